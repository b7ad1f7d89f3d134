/*
 * Connects OrderFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each required id in source and fills the eight view fields. It
 * also installs a debouncing click listener on five views, each forwarding to target.onClick.
 * Those five views are kept so that unbind can detach their listeners. unbind clears the
 * fragment's view fields and the listeners, and only the first call succeeds; a second call throws
 * IllegalStateException.
 */
package com.telravan.jzb.ui.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OrderFragment fragment;

  /**
   * These five references exist only so that unbind can remove their click listeners.
   */
  private View llOrderStatusView;
  private View llDecorateOrderView;
  private View ivBtnSignUpView;
  private View ivBtnUnderConstructionView;
  private View ivBtnCompletionView;

  /**
   * Any required id missing from source makes the lookup throw. The quoted description names the
   * field or method, so the error says what could not be bound.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target,
      View source) {
    this.fragment = target;

    View view;
    target.mTvEnrollQuantity = Utils.findRequiredViewAsType(source, R.id.tv_enroll_quantity, "field 'mTvEnrollQuantity'", TextView.class);
    target.mTvBuildQuantity = Utils.findRequiredViewAsType(source, R.id.tv_build_quantity, "field 'mTvBuildQuantity'", TextView.class);
    target.mTvCompletionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_completion_quantity, "field 'mTvCompletionQuantity'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'mLlOrderStatus' and method 'onClick'");
    target.mLlOrderStatus = Utils.castView(view, R.id.ll_order_status, "field 'mLlOrderStatus'", LinearLayout.class);
    llOrderStatusView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mTvCommunityName'", TextView.class);
    target.mTvPhase = Utils.findRequiredViewAsType(source, R.id.tv_phase, "field 'mTvPhase'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // This view only has a click binding and no field, so it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_decorate_order, "method 'onClick'");
    llDecorateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_sign_up, "method 'onClick'");
    ivBtnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_under_construction, "method 'onClick'");
    ivBtnUnderConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_completion, "method 'onClick'");
    ivBtnCompletionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.fragment;
    // A second unbind call fails here instead of clearing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.fragment = null;

    target.mTvEnrollQuantity = null;
    target.mTvBuildQuantity = null;
    target.mTvCompletionQuantity = null;
    target.mLlOrderStatus = null;
    target.mTvCommunityName = null;
    target.mTvPhase = null;
    target.mTvState = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    llOrderStatusView.setOnClickListener(null);
    llOrderStatusView = null;
    llDecorateOrderView.setOnClickListener(null);
    llDecorateOrderView = null;
    ivBtnSignUpView.setOnClickListener(null);
    ivBtnSignUpView = null;
    ivBtnUnderConstructionView.setOnClickListener(null);
    ivBtnUnderConstructionView = null;
    ivBtnCompletionView.setOnClickListener(null);
    ivBtnCompletionView = null;
  }
}
