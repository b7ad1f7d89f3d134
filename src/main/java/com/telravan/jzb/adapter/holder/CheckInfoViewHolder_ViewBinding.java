/*
 * Binds the holder's two view fields from the row view and clears them on unbind.
 * findRequiredViewAsType fails if an id is missing or points to another view class. unbind works
 * once only: a second call throws IllegalStateException because target is already null.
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

public class CheckInfoViewHolder_ViewBinding implements Unbinder {
  private CheckInfoViewHolder target;

  @UiThread
  public CheckInfoViewHolder_ViewBinding(CheckInfoViewHolder target, View source) {
    this.target = target;

    target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
    target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDailyStageName = null;
    target.mLlDailyStageInfo = null;
  }
}
