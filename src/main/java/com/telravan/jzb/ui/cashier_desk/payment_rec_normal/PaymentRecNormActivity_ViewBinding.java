/*
 * Connects PaymentRecNormActivity's annotated view fields to the views in its layout and clears
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching field. unbind nulls every field and the stored target, so each binding can be unbound
 * only once.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class PaymentRecNormActivity_ViewBinding implements Unbinder {
  private PaymentRecNormActivity target;

  @UiThread
  public PaymentRecNormActivity_ViewBinding(PaymentRecNormActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecNormActivity_ViewBinding(PaymentRecNormActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from source or
    // the view has another type, so the layout ids and these fields must stay in step.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvMainOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_value_order_num, "field 'mTvMainOrderNum'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayFund = Utils.findRequiredViewAsType(source, R.id.tv_sub_pay_fund, "field 'mTvPayFund'", TextView.class);
    target.mTvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'mTvPayFee'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'tvPayOrderNum'", TextView.class);
    target.tvPayReal = Utils.findRequiredViewAsType(source, R.id.tv_pay_real, "field 'tvPayReal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecNormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.mTopBar = null;
    target.mTvMainOrderNum = null;
    target.mTvPayStatus = null;
    target.mTvPayType = null;
    target.mTvPayFund = null;
    target.mTvPayFee = null;
    target.tvPayWay = null;
    target.tvPayOrderNum = null;
    target.tvPayReal = null;
    target.tvDate = null;
  }
}
