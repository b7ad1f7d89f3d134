/*
 * Assigns the stage name, the detail container and the no-items placeholder of a price change row
 * into the holder, and clears them on unbind. Each lookup is typed, so a missing id or a wrong
 * view class fails at bind time. unbind works once, and any later call throws.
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

public class DFIncAndDecPriceViewHolder_ViewBinding implements Unbinder {
    private DFIncAndDecPriceViewHolder target;

    @UiThread
    public DFIncAndDecPriceViewHolder_ViewBinding(DFIncAndDecPriceViewHolder target, View source) {
        this.target = target;

        target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
        target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
        target.mTvNoDfIncAndDecPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_df_inc_and_dec_price, "field 'mTvNoDfIncAndDecPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DFIncAndDecPriceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its fields so that a repeat call is caught by the check
        // above.
        this.target = null;

        target.mTvDailyStageName = null;
        target.mLlDailyStageInfo = null;
        target.mTvNoDfIncAndDecPrice = null;
    }
}
