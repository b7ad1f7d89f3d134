/*
 * Connects DelayPayActivity's three view fields to the views with matching ids, and clears them
 * again in unbind.
 */
package com.telravan.jzb.ui.offer_details.delay_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class DelayPayActivity_ViewBinding implements Unbinder {
  private DelayPayActivity target;

  @UiThread
  public DelayPayActivity_ViewBinding(DelayPayActivity target) {
    // When no root view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayPayActivity_ViewBinding(DelayPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the given type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvTotalDelayDays = Utils.findRequiredViewAsType(source, R.id.tv_total_delay_days, "field 'mTvTotalDelayDays'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.mTopBar = null;
    target.mTvTotalDelayDays = null;
    target.mTvSumPrice = null;
  }
}
