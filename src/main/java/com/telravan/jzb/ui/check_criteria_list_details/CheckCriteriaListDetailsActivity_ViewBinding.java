/*
 * Binds the screen's top bar, list and item-name label to the activity's fields, and clears those
 * fields again on unbind.
 */
package com.telravan.jzb.ui.check_criteria_list_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class CheckCriteriaListDetailsActivity_ViewBinding implements Unbinder {
  private CheckCriteriaListDetailsActivity target;

  @UiThread
  public CheckCriteriaListDetailsActivity_ViewBinding(CheckCriteriaListDetailsActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCriteriaListDetailsActivity_ViewBinding(CheckCriteriaListDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // appears in the error message when the required view is missing.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mRvWorkDaily = Utils.findRequiredViewAsType(source, R.id.rv_work_daily, "field 'mRvWorkDaily'", RecyclerView.class);
    target.mTvOneItemName = Utils.findRequiredViewAsType(source, R.id.tv_one_item_name, "field 'mTvOneItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCriteriaListDetailsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRvWorkDaily = null;
    target.mTvOneItemName = null;
  }
}
