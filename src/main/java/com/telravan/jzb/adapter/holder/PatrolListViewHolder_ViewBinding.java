/*
 * Finds the three view fields of a PatrolListViewHolder by id in the item view, and clears them in
 * unbind. The photo grid is not bound here, because bindData looks it up in each inflated item
 * view.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class PatrolListViewHolder_ViewBinding implements Unbinder {
    private PatrolListViewHolder target;

    @UiThread
    public PatrolListViewHolder_ViewBinding(PatrolListViewHolder target, View source) {
        this.target = target;

        // A missing id or a mismatched view class makes this lookup throw, so the failure happens
        // when the binding is built.
        target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
        target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
        target.mRlNotAddBuilders = Utils.findRequiredViewAsType(source, R.id.rl_not_add_builders, "field 'mRlNotAddBuilders'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatrolListViewHolder target = this.target;
        // Once target is cleared, a repeat unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDailyStageName = null;
        target.mLlDailyStageInfo = null;
        target.mRlNotAddBuilders = null;
    }
}
