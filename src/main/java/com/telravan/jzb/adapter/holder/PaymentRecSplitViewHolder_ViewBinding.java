/*
 * Connects PaymentRecSplitViewHolder to its row layout. The constructor looks up four text views
 * by id and stores them in the holder, and unbind releases them exactly once. Note that the
 * tv_pay_real view feeds the field named tvPayFee.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class PaymentRecSplitViewHolder_ViewBinding implements Unbinder {
    private PaymentRecSplitViewHolder target;

    /**
     * A missing id or a wrong view class makes the required lookup throw, and the message names
     * the field.
     */
    @UiThread
    public PaymentRecSplitViewHolder_ViewBinding(PaymentRecSplitViewHolder target, View source) {
        this.target = target;

        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvPayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'tvPayOrderNum'", TextView.class);
        target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_real, "field 'tvPayFee'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentRecSplitViewHolder target = this.target;
        // Because the target is nulled first, a second unbind throws this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayWay = null;
        target.tvPayOrderNum = null;
        target.tvPayFee = null;
        target.tvDate = null;
    }
}
