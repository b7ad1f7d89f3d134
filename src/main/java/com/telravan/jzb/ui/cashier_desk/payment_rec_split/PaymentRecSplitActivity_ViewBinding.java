/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor looks views up from the window's decor view, and the two-argument one from any given
 * root. unbind nulls the same fields. A binding object serves one bind followed by one unbind.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class PaymentRecSplitActivity_ViewBinding implements Unbinder {
    private PaymentRecSplitActivity target;

    @UiThread
    public PaymentRecSplitActivity_ViewBinding(PaymentRecSplitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentRecSplitActivity_ViewBinding(PaymentRecSplitActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that message. mTvMainOrderNum takes the view with id
        // tv_sub_value_order_num.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mTvMainOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_value_order_num, "field 'mTvMainOrderNum'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvPayFund = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_fund, "field 'mTvPayFund'", TextView.class);
        target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_value_paid, "field 'mTvPaidAmount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentRecSplitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // instead of running again.
        this.target = null;

        target.mTopBar = null;
        target.mTvMainOrderNum = null;
        target.mTvPayStatus = null;
        target.mTvPayType = null;
        target.mTvPayFund = null;
        target.mTvPaidAmount = null;
        target.mRecyclerView = null;
    }
}
