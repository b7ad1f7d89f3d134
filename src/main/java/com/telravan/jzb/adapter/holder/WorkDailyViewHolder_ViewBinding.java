/*
 * Assigns WorkDailyViewHolder's three view fields, a TextView, a LinearLayout and a
 * RelativeLayout, from the item view by id. Each lookup checks the class, and the quoted field
 * name appears in the failure message. unbind nulls the same three fields and can run only once.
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

public class WorkDailyViewHolder_ViewBinding implements Unbinder {
    private WorkDailyViewHolder target;

    @UiThread
    public WorkDailyViewHolder_ViewBinding(WorkDailyViewHolder target, View source) {
        this.target = target;

        target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
        target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
        target.mRlNotAddBuilders = Utils.findRequiredViewAsType(source, R.id.rl_not_add_builders, "field 'mRlNotAddBuilders'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDailyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releasing target before the fields marks the binding as spent, so a later unbind throws
        // instead of clearing again.
        this.target = null;

        target.mTvDailyStageName = null;
        target.mLlDailyStageInfo = null;
        target.mRlNotAddBuilders = null;
    }
}
