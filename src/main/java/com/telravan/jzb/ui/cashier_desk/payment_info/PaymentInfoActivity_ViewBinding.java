/*
 * Connects PaymentInfoActivity to its layout. The constructor looks up each required view by id,
 * assigns it to an activity field, and gives the six clickable views a debouncing listener that
 * forwards to the activity's single onClick. Those six views are also kept here so that unbind can
 * detach their listeners. unbind works once after construction; a second call throws
 * IllegalStateException because target is already cleared. Both constructors touch views, so they
 * run on the UI thread.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class PaymentInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, which treats null as
   * "bindings already cleared".
   */
  private PaymentInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. The split-two and
   * split-three rows have no activity field of their own and exist only here.
   */
  private View viewBtnPayWeichat;

  private View viewBtnPayAlipay;

  private View viewBtnSplit;

  private View viewRlLabelSplit;

  private View viewRlCheckSplitTwo;

  private View viewRlCheckSplitThree;

  @UiThread
  public PaymentInfoActivity_ViewBinding(PaymentInfoActivity target) {
    // Searches the whole window decor view, so it only finds views after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if source lacks the id or the view has another type. The quoted
    // string names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_value_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayFund = Utils.findRequiredViewAsType(source, R.id.tv_pay_fund, "field 'mTvPayFund'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_value_paid, "field 'mTvPaidAmount'", TextView.class);
    // Finding and casting are separate steps so the same View can be kept for unbinding and given
    // a listener. The description string names both the field and onClick for error text.
    view = Utils.findRequiredView(source, R.id.btn_pay_weichat, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay_weichat, "field 'mBtnPay'", Button.class);
    viewBtnPayWeichat = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a pay button reaches
    // onClick once. All six listeners pass the tapped View, so onClick has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_alipay, "field 'mBtnPayAlipay' and method 'onClick'");
    target.mBtnPayAlipay = Utils.castView(view, R.id.btn_pay_alipay, "field 'mBtnPayAlipay'", Button.class);
    viewBtnPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbSplitTwo = Utils.findRequiredViewAsType(source, R.id.cb_check_split_two, "field 'mCbSplitTwo'", CheckBox.class);
    target.mCbSplitThree = Utils.findRequiredViewAsType(source, R.id.cb_check_split_three, "field 'mCbSplitThree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_split, "field 'mBtnSplit' and method 'onClick'");
    target.mBtnSplit = Utils.castView(view, R.id.btn_split, "field 'mBtnSplit'", Button.class);
    viewBtnSplit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLableSplite = Utils.findRequiredViewAsType(source, R.id.tv_label_split, "field 'mTvLableSplite'", TextView.class);
    target.mLlSplite = Utils.findRequiredViewAsType(source, R.id.ll_label_split, "field 'mLlSplite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_label_split, "field 'mRlLabelSplit' and method 'onClick'");
    target.mRlLabelSplit = Utils.castView(view, R.id.rl_label_split, "field 'mRlLabelSplit'", RelativeLayout.class);
    viewRlLabelSplit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvLabelSplitArrow = Utils.findRequiredViewAsType(source, R.id.iv_label_split_arrow, "field 'mIvLabelSplitArrow'", ImageView.class);
    // These two rows are bound only for clicks, so the activity holds no reference to them.
    view = Utils.findRequiredView(source, R.id.rl_check_split_two, "method 'onClick'");
    viewRlCheckSplitTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_split_three, "method 'onClick'");
    viewRlCheckSplitThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInfoActivity target = this.target;
    // The target is cleared right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvOrderNum = null;
    target.mTvPayStatus = null;
    target.mTvPayType = null;
    target.mTvPayFund = null;
    target.mTvPaidAmount = null;
    target.mBtnPay = null;
    target.mBtnPayAlipay = null;
    target.mCbSplitTwo = null;
    target.mCbSplitThree = null;
    target.mBtnSplit = null;
    target.mTvLableSplite = null;
    target.mLlSplite = null;
    target.mRlLabelSplit = null;
    target.mIvLabelSplitArrow = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewBtnPayWeichat.setOnClickListener(null);
    viewBtnPayWeichat = null;
    viewBtnPayAlipay.setOnClickListener(null);
    viewBtnPayAlipay = null;
    viewBtnSplit.setOnClickListener(null);
    viewBtnSplit = null;
    viewRlLabelSplit.setOnClickListener(null);
    viewRlLabelSplit = null;
    viewRlCheckSplitTwo.setOnClickListener(null);
    viewRlCheckSplitTwo = null;
    viewRlCheckSplitThree.setOnClickListener(null);
    viewRlCheckSplitThree = null;
  }
}
