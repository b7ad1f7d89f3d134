/*
 * Fills the holder's stage name, fine container and no-fines placeholder fields from the row view,
 * and clears them on unbind. The placeholder is fetched as a RelativeLayout, so the layout must
 * declare it as one. unbind is single use, and a second call throws.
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

public class FineListViewHolder_ViewBinding implements Unbinder {
    private FineListViewHolder target;

    @UiThread
    public FineListViewHolder_ViewBinding(FineListViewHolder target, View source) {
        this.target = target;

        target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
        target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
        target.mRlNotAddBuilders = Utils.findRequiredViewAsType(source, R.id.rl_not_add_builders, "field 'mRlNotAddBuilders'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FineListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first lets a repeated unbind be detected by the null
        // check.
        this.target = null;

        target.mTvDailyStageName = null;
        target.mLlDailyStageInfo = null;
        target.mRlNotAddBuilders = null;
    }
}
