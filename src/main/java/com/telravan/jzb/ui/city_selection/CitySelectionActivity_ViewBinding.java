/*
 * Connects CitySelectionActivity's three view fields to views found in its window's decor view,
 * and clears them again on unbind. The one-argument constructor passes the decor view to the
 * two-argument one as the lookup source.
 */
package com.telravan.jzb.ui.city_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class CitySelectionActivity_ViewBinding implements Unbinder {
  private CitySelectionActivity target;

  @UiThread
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectionActivity_ViewBinding(CitySelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all three views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRvWorkerInfo = Utils.findRequiredViewAsType(source, R.id.rv_worker_info, "field 'mRvWorkerInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvCity = null;
    target.mRvWorkerInfo = null;
  }
}
