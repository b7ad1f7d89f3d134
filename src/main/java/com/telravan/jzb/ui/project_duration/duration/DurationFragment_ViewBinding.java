/*
 * Connects a DurationFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches click listeners on the agree and
 * disagree buttons that forward to the fragment's onClick. unbind reverses this by nulling the
 * fragment's view fields and removing both listeners, and it may run only once per binding. The
 * constructor must run before the fragment touches any of those fields.
 */
package com.telravan.jzb.ui.project_duration.duration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class DurationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a repeated unbind is detected.
     */
    private DurationFragment target;

    /**
     * These two fields hold the disagree and agree buttons so that unbind can remove the listeners
     * set on them.
     */
    private View view2131296347;
    private View view2131296343;

    @UiThread
    public DurationFragment_ViewBinding(final DurationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the message names the field, so a layout mismatch fails here rather
        // than later as a null view.
        target.mRvProjectDuration = Utils.findRequiredViewAsType(source, R.id.rv_project_duration, "field 'mRvProjectDuration'", RecyclerView.class);
        target.mTvContractSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_sum_price, "field 'mTvContractSumPrice'", TextView.class);
        target.mTvPlannedConstructionDay = Utils.findRequiredViewAsType(source, R.id.tv_planned_construction_day, "field 'mTvPlannedConstructionDay'", TextView.class);
        target.mRlNoPlannedConstruction = Utils.findRequiredViewAsType(source, R.id.rl_no_planned_construction, "field 'mRlNoPlannedConstruction'", RelativeLayout.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mTvDelayDays = Utils.findRequiredViewAsType(source, R.id.tv_delay_days, "field 'mTvDelayDays'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvApplyStart = Utils.findRequiredViewAsType(source, R.id.tv_apply_start, "field 'mTvApplyStart'", TextView.class);
        target.mTvApplyEnd = Utils.findRequiredViewAsType(source, R.id.tv_apply_end, "field 'mTvApplyEnd'", TextView.class);
        target.mTvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTvTotalDays'", TextView.class);
        target.mLlDelayApply = Utils.findRequiredViewAsType(source, R.id.ll_delay_apply, "field 'mLlDelayApply'", LinearLayout.class);
        target.mSvSuration = Utils.findRequiredViewAsType(source, R.id.sv_duration, "field 'mSvSuration'", ScrollView.class);
        // The button lookups name the click method in the failure message because they back a
        // handler rather than a field.
        view = Utils.findRequiredView(source, R.id.btn_disagreen, "method 'onClick'");
        view2131296347 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, which limits duplicate approval
        // requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClick'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DurationFragment target = this.target;
        // A second call throws rather than clearing the same bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvProjectDuration = null;
        target.mTvContractSumPrice = null;
        target.mTvPlannedConstructionDay = null;
        target.mRlNoPlannedConstruction = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mTvDelayDays = null;
        target.mTvRemark = null;
        target.mTvApplyStart = null;
        target.mTvApplyEnd = null;
        target.mTvTotalDays = null;
        target.mLlDelayApply = null;
        target.mSvSuration = null;

        // Removing the listeners drops the buttons' references to the fragment held by the
        // anonymous listener classes.
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
