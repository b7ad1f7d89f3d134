/*
 * Binds the @BindView fields of PaymentInfoSplitActivity. The constructor finds each required view
 * by id in source and assigns it, and unbind nulls those fields again. No listeners are attached,
 * so unbind has nothing to detach. A second unbind call throws IllegalStateException.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info_split;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class PaymentInfoSplitActivity_ViewBinding implements Unbinder {
  private PaymentInfoSplitActivity target;

  @UiThread
  public PaymentInfoSplitActivity_ViewBinding(PaymentInfoSplitActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInfoSplitActivity_ViewBinding(PaymentInfoSplitActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType fail, with the quoted
    // field name in its message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvMainOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_value_order_num, "field 'mTvMainOrderNum'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayFund = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_fund, "field 'mTvPayFund'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_sub_value_paid, "field 'mTvPaidAmount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInfoSplitActivity target = this.target;
    // target is cleared before the fields, so any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
