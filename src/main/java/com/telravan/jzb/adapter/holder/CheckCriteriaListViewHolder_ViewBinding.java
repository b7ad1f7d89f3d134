/*
 * Connects the stage title TextView and the sub-row container of CheckCriteriaListViewHolder to an
 * inflated row, and releases both on unbind. Construction must come before fillItem, and unbind
 * may be called once.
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

public class CheckCriteriaListViewHolder_ViewBinding implements Unbinder {
  private CheckCriteriaListViewHolder target;

  @UiThread
  public CheckCriteriaListViewHolder_ViewBinding(CheckCriteriaListViewHolder target, View source) {
    this.target = target;

    target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
    target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCriteriaListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDailyStageName = null;
    target.mLlDailyStageInfo = null;
  }
}
