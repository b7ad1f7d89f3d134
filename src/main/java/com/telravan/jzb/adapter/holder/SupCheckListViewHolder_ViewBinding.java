/*
 * Looks up SupCheckListViewHolder's two view fields by id, a TextView and a LinearLayout, each
 * with a required class check. It keeps the holder so that unbind can null both fields once. A
 * second unbind throws.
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

public class SupCheckListViewHolder_ViewBinding implements Unbinder {
    private SupCheckListViewHolder target;

    @UiThread
    public SupCheckListViewHolder_ViewBinding(SupCheckListViewHolder target, View source) {
        this.target = target;

        target.mTvDailyStageName = Utils.findRequiredViewAsType(source, R.id.tv_daily_stage_name, "field 'mTvDailyStageName'", TextView.class);
        target.mLlDailyStageInfo = Utils.findRequiredViewAsType(source, R.id.ll_daily_stage_info, "field 'mLlDailyStageInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupCheckListViewHolder target = this.target;
        // A null target means this binding was already released, so the call fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDailyStageName = null;
        target.mLlDailyStageInfo = null;
    }
}
