/*
 * Connects PaymentInfoSplitViewHolder to its row layout. The constructor looks up nine views by id
 * in the source view and stores each in the matching holder field, and unbind releases them. The
 * constructor must run before the holder binds data. unbind works once per instance, because the
 * first call clears the stored target.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class PaymentInfoSplitViewHolder_ViewBinding implements Unbinder {
    private PaymentInfoSplitViewHolder target;

    /**
     * Each lookup is required: findRequiredViewAsType throws when the id is absent from the layout
     * or the view is not of the given class, and it names the field in the message. A layout
     * change therefore fails here, not later as a null pointer inside bindSubOrder.
     */
    @UiThread
    public PaymentInfoSplitViewHolder_ViewBinding(PaymentInfoSplitViewHolder target,
                                                  View source) {
        this.target = target;

        target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.btnWxPay = Utils.findRequiredViewAsType(source, R.id.btn_pay_wx, "field 'btnWxPay'", TextView.class);
        target.btnAlipayPay = Utils.findRequiredViewAsType(source, R.id.btn_pay_alipay, "field 'btnAlipayPay'", TextView.class);
        target.rvPaymentInfoSplitItem = Utils.findRequiredViewAsType(source, R.id.rv_payment_info_split_item, "field 'rvPaymentInfoSplitItem'", RelativeLayout.class);
        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        target.rvAlreadyPaymentInfoSplitItem = Utils.findRequiredViewAsType(source, R.id.rv_already_payment_info_split_item, "field 'rvAlreadyPaymentInfoSplitItem'", RelativeLayout.class);
        target.tvAlreadyPayFee = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_fee, "field 'tvAlreadyPayFee'", TextView.class);
        target.tvAlreadyPayMode = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_mode, "field 'tvAlreadyPayMode'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentInfoSplitViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind fails at once with this
        // exception instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so the holder no
        // longer reaches that view tree through them.
        target.tvPayFee = null;
        target.tvPayStatus = null;
        target.btnWxPay = null;
        target.btnAlipayPay = null;
        target.rvPaymentInfoSplitItem = null;
        target.rlPay = null;
        target.rvAlreadyPaymentInfoSplitItem = null;
        target.tvAlreadyPayFee = null;
        target.tvAlreadyPayMode = null;
    }
}
