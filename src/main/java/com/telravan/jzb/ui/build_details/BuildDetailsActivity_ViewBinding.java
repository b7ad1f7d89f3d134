/*
 * Binds the build details screen's layout views into fields of BuildDetailsActivity and wires nine
 * of them to its single onViewClicked handler, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. Construction looks up every view by id in the given root and fails at
 * once if any is missing or of the wrong type. It also keeps each clickable view in a private
 * field of this binding. unbind may run once: it nulls the activity's view fields, then detaches
 * the listeners from the stored views so they no longer reference the activity.
 */
package com.telravan.jzb.ui.build_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class BuildDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks a binding that has already been released.
   */
  private BuildDetailsActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener; the view stored in
   * standbyCommunityNameView has no matching activity field, so this is its only reference.
   */
  private View standbyWorkTimeTitleView;
  private View workDailyView;
  private View patrolInfoView;
  private View acceptanceInfoView;
  private View checkOutView;
  private View payView;
  private View seeQualityAssuranceView;
  private View userInfoRetractView;
  private View standbyCommunityNameView;

  @UiThread
  public BuildDetailsActivity_ViewBinding(BuildDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildDetailsActivity_ViewBinding(final BuildDetailsActivity target, View source) {
    // Every id below must resolve inside source: Utils.findRequiredViewAsType throws an
    // IllegalStateException naming the field when the view is absent or not of the requested
    // class. A layout change that drops or retypes one of these ids therefore breaks the screen
    // here, at construction, rather than later.
    this.target = target;

    // Reused for each click-bound lookup; its value is copied into a per-view field before the
    // next lookup overwrites it.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvStageName = Utils.findRequiredViewAsType(source, R.id.tv_stage_name, "field 'mTvStageName'", TextView.class);
    target.mTvStandbyProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_standby_project_code, "field 'mTvStandbyProjectCode'", TextView.class);
    target.mTvStandbyProjectCodeRetract = Utils.findRequiredViewAsType(source, R.id.tv_standby_project_code_retract, "field 'mTvStandbyProjectCodeRetract'", TextView.class);
    target.mTvStandbyCommunityNameRetract = Utils.findRequiredViewAsType(source, R.id.tv_standby_communityName_retract, "field 'mTvStandbyCommunityNameRetract'", TextView.class);
    target.mTvStandbyProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_standby_project_status, "field 'mTvStandbyProjectStatus'", TextView.class);
    target.mTvStandbyName = Utils.findRequiredViewAsType(source, R.id.tv_standby_name, "field 'mTvStandbyName'", TextView.class);
    target.mTvStandbyCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_standby_community_name, "field 'mTvStandbyCommunityName'", TextView.class);
    target.mTvStandbyPlanWork = Utils.findRequiredViewAsType(source, R.id.tv_standby_plan_work, "field 'mTvStandbyPlanWork'", TextView.class);
    target.mTvStandbyRealityWork = Utils.findRequiredViewAsType(source, R.id.tv_standby_reality_work, "field 'mTvStandbyRealityWork'", TextView.class);
    target.mRvWorkerInfo = Utils.findRequiredViewAsType(source, R.id.rv_worker_info, "field 'mRvWorkerInfo'", RecyclerView.class);
    target.mRlWorkDailyNameTitle = Utils.findRequiredViewAsType(source, R.id.rl_work_daily_name_title, "field 'mRlWorkDailyNameTitle'", RelativeLayout.class);
    target.mTvDailyName = Utils.findRequiredViewAsType(source, R.id.tv_daily_name, "field 'mTvDailyName'", TextView.class);
    target.mTvDailyTime = Utils.findRequiredViewAsType(source, R.id.tv_daily_time, "field 'mTvDailyTime'", TextView.class);
    target.mTvDailyTextContent = Utils.findRequiredViewAsType(source, R.id.tv_daily_text_content, "field 'mTvDailyTextContent'", TextView.class);
    target.mRlMeasured = Utils.findRequiredViewAsType(source, R.id.rl_measured, "field 'mRlMeasured'", RelativeLayout.class);
    target.mPlMeasurePic = Utils.findRequiredViewAsType(source, R.id.pl_measure_pic, "field 'mPlMeasurePic'", BGANinePhotoLayout.class);
    target.mRlPatrolInfoNameTitle = Utils.findRequiredViewAsType(source, R.id.rl_patrol_info_name_title, "field 'mRlPatrolInfoNameTitle'", RelativeLayout.class);
    target.mTvPatrolInfoName = Utils.findRequiredViewAsType(source, R.id.tv_patrol_info_name, "field 'mTvPatrolInfoName'", TextView.class);
    target.mTvPatrolInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_patrol_info_time, "field 'mTvPatrolInfoTime'", TextView.class);
    target.mTvPatrolInfoTextContent = Utils.findRequiredViewAsType(source, R.id.tv_patrol_info_text_content, "field 'mTvPatrolInfoTextContent'", TextView.class);
    target.mRlMeasuredPatrolInfo = Utils.findRequiredViewAsType(source, R.id.rl_measured_patrol_info, "field 'mRlMeasuredPatrolInfo'", RelativeLayout.class);
    target.mPlMeasurePicPatrolInfo = Utils.findRequiredViewAsType(source, R.id.pl_measure_pic_patrol_info, "field 'mPlMeasurePicPatrolInfo'", BGANinePhotoLayout.class);
    target.mRlNoAcceptanceInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_acceptance_info, "field 'mRlNoAcceptanceInfo'", RelativeLayout.class);
    target.mRlAcceptanceInfoQuotation = Utils.findRequiredViewAsType(source, R.id.rl_acceptance_info_quotation, "field 'mRlAcceptanceInfoQuotation'", RelativeLayout.class);
    target.mTvAcceptanceInfoRole = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_info_role, "field 'mTvAcceptanceInfoRole'", TextView.class);
    target.mTvAcceptanceInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_info_status, "field 'mTvAcceptanceInfoStatus'", TextView.class);
    target.mTvAcceptanceInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_info_time, "field 'mTvAcceptanceInfoTime'", TextView.class);
    // Clickable views are found as a plain View first so the listener can be set on them, then
    // cast for the activity field; the description names both the field and onViewClicked so a
    // failure points at either binding.
    view = Utils.findRequiredView(source, R.id.rl_standby_work_time_title, "field 'mRlStandbyWorkTimeTitle' and method 'onViewClicked'");
    target.mRlStandbyWorkTimeTitle = Utils.castView(view, R.id.rl_standby_work_time_title, "field 'mRlStandbyWorkTimeTitle'", RelativeLayout.class);
    standbyWorkTimeTitleView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same handler with the clicked view, so the view passed in is
        // the only thing that tells the clicks apart.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen sequence as above; the stored field is what lets unbind
    // clear exactly this listener.
    view = Utils.findRequiredView(source, R.id.rl_work_daily, "field 'mRlWorkDaily' and method 'onViewClicked'");
    target.mRlWorkDaily = Utils.castView(view, R.id.rl_work_daily, "field 'mRlWorkDaily'", RelativeLayout.class);
    workDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patrol_info, "field 'mRlPatrolInfo' and method 'onViewClicked'");
    target.mRlPatrolInfo = Utils.castView(view, R.id.rl_patrol_info, "field 'mRlPatrolInfo'", RelativeLayout.class);
    patrolInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_acceptance_info, "field 'mRlAcceptanceInfo' and method 'onViewClicked'");
    target.mRlAcceptanceInfo = Utils.castView(view, R.id.rl_acceptance_info, "field 'mRlAcceptanceInfo'", RelativeLayout.class);
    acceptanceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field lookups resume here; their order relative to the click bindings does not matter,
    // since each lookup reads source independently.
    target.mTvStandbyPhone = Utils.findRequiredViewAsType(source, R.id.tv_standby_phone, "field 'mTvStandbyPhone'", TextView.class);
    target.mTvStandbyCity = Utils.findRequiredViewAsType(source, R.id.tv_standby_city, "field 'mTvStandbyCity'", TextView.class);
    target.mTvStandbyDistrict = Utils.findRequiredViewAsType(source, R.id.tv_standby_district, "field 'mTvStandbyDistrict'", TextView.class);
    target.mTvStandbyDoorNumber = Utils.findRequiredViewAsType(source, R.id.tv_standby_door_number, "field 'mTvStandbyDoorNumber'", TextView.class);
    target.mTvStandbyCommunityAddr = Utils.findRequiredViewAsType(source, R.id.tv_standby_community_addr, "field 'mTvStandbyCommunityAddr'", TextView.class);
    target.mTvBuiltUp = Utils.findRequiredViewAsType(source, R.id.tv_built_up, "field 'mTvBuiltUp'", TextView.class);
    target.mSvBuildDetails = Utils.findRequiredViewAsType(source, R.id.sv_build_details, "field 'mSvBuildDetails'", ScrollView.class);
    target.mTvApplicationDelay = Utils.findRequiredViewAsType(source, R.id.tv_application_delay, "field 'mTvApplicationDelay'", TextView.class);
    // The three action buttons are bound the same way; because they share the debounce, a tap on
    // one right after a tap on another, before clicks are re-enabled, is dropped.
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'mBtnCheckOut' and method 'onViewClicked'");
    target.mBtnCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'mBtnCheckOut'", Button.class);
    checkOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_quality_assurance, "field 'mBtnSeeQualityAssurance' and method 'onViewClicked'");
    target.mBtnSeeQualityAssurance = Utils.castView(view, R.id.btn_see_quality_assurance, "field 'mBtnSeeQualityAssurance'", Button.class);
    seeQualityAssuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuildOperation = Utils.findRequiredViewAsType(source, R.id.ll_build_operation, "field 'mLlBuildOperation'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Wired for clicks like the others; mLlUserInfoDetails, found right after, is only a field and
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_user_info_retract, "field 'mLlUserInfoRetract' and method 'onViewClicked'");
    target.mLlUserInfoRetract = Utils.castView(view, R.id.ll_user_info_retract, "field 'mLlUserInfoRetract'", LinearLayout.class);
    userInfoRetractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlUserInfoDetails = Utils.findRequiredViewAsType(source, R.id.ll_user_info_details, "field 'mLlUserInfoDetails'", LinearLayout.class);
    // Only a click handler is bound here; the activity gets no field for this view, so a lookup
    // failure names just the method.
    view = Utils.findRequiredView(source, R.id.rl_standby_community_name, "method 'onViewClicked'");
    standbyCommunityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding once: target is cleared first, so a second call sees null and throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuildDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object
    // stays reachable; any code reading them after unbind sees null.
    target.mTopBar = null;
    target.mTvStageName = null;
    target.mTvStandbyProjectCode = null;
    target.mTvStandbyProjectCodeRetract = null;
    target.mTvStandbyCommunityNameRetract = null;
    target.mTvStandbyProjectStatus = null;
    target.mTvStandbyName = null;
    target.mTvStandbyCommunityName = null;
    target.mTvStandbyPlanWork = null;
    target.mTvStandbyRealityWork = null;
    target.mRvWorkerInfo = null;
    target.mRlWorkDailyNameTitle = null;
    target.mTvDailyName = null;
    target.mTvDailyTime = null;
    target.mTvDailyTextContent = null;
    target.mRlMeasured = null;
    target.mPlMeasurePic = null;
    target.mRlPatrolInfoNameTitle = null;
    target.mTvPatrolInfoName = null;
    target.mTvPatrolInfoTime = null;
    target.mTvPatrolInfoTextContent = null;
    target.mRlMeasuredPatrolInfo = null;
    target.mPlMeasurePicPatrolInfo = null;
    target.mRlNoAcceptanceInfo = null;
    target.mRlAcceptanceInfoQuotation = null;
    target.mTvAcceptanceInfoRole = null;
    target.mTvAcceptanceInfoStatus = null;
    target.mTvAcceptanceInfoTime = null;
    target.mRlStandbyWorkTimeTitle = null;
    target.mRlWorkDaily = null;
    target.mRlPatrolInfo = null;
    target.mRlAcceptanceInfo = null;
    target.mTvStandbyPhone = null;
    target.mTvStandbyCity = null;
    target.mTvStandbyDistrict = null;
    target.mTvStandbyDoorNumber = null;
    target.mTvStandbyCommunityAddr = null;
    target.mTvBuiltUp = null;
    target.mSvBuildDetails = null;
    target.mTvApplicationDelay = null;
    target.mBtnCheckOut = null;
    target.mBtnPay = null;
    target.mBtnSeeQualityAssurance = null;
    target.mLlBuildOperation = null;
    target.mSmartRefreshLayout = null;
    target.mLlUserInfoRetract = null;
    target.mLlUserInfoDetails = null;

    // Listeners are removed through this binding's own fields, because the activity fields were
    // just nulled and one view never had one. Each anonymous listener holds target, so leaving it
    // in place would keep the activity reachable through the view.
    standbyWorkTimeTitleView.setOnClickListener(null);
    standbyWorkTimeTitleView = null;
    workDailyView.setOnClickListener(null);
    workDailyView = null;
    patrolInfoView.setOnClickListener(null);
    patrolInfoView = null;
    acceptanceInfoView.setOnClickListener(null);
    acceptanceInfoView = null;
    checkOutView.setOnClickListener(null);
    checkOutView = null;
    payView.setOnClickListener(null);
    payView = null;
    seeQualityAssuranceView.setOnClickListener(null);
    seeQualityAssuranceView = null;
    userInfoRetractView.setOnClickListener(null);
    userInfoRetractView = null;
    standbyCommunityNameView.setOnClickListener(null);
    standbyCommunityNameView = null;
  }
}
