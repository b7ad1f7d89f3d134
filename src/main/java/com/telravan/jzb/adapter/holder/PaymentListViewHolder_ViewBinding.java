/*
 * Connects PaymentListViewHolder to its row layout. The constructor finds six views by id and
 * stores them in the holder's fields, and unbind clears them again. Binding must happen before
 * bindPayment runs, and unbind is allowed only once.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class PaymentListViewHolder_ViewBinding implements Unbinder {
    private PaymentListViewHolder target;

    /**
     * Each required lookup throws, naming the field, if the id is missing or the view has another
     * class. A mismatched layout therefore fails when the row is created.
     */
    @UiThread
    public PaymentListViewHolder_ViewBinding(PaymentListViewHolder target, View source) {
        this.target = target;

        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
        target.tvPayJump = Utils.findRequiredViewAsType(source, R.id.tv_pay_jump, "field 'tvPayJump'", TextView.class);
        target.llPayJump = Utils.findRequiredViewAsType(source, R.id.ll_pay_jump, "field 'llPayJump'", LinearLayout.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPayFund = Utils.findRequiredViewAsType(source, R.id.tv_pay_fund, "field 'tvPayFund'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentListViewHolder target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayType = null;
        target.tvPayFee = null;
        target.tvPayJump = null;
        target.llPayJump = null;
        target.tvOrderNum = null;
        target.tvPayFund = null;
    }
}
