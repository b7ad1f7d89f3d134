/*
 * Connects ComplaintDetailsActivity's fields and click handler to views in its layout. The
 * constructor looks up each id in the source view and assigns it to the activity field, throwing
 * if the view is missing or has the wrong type. It attaches debouncing click listeners that
 * forward to the activity's onClick. unbind reverses all of this: it clears the fields and
 * listeners and makes any second call fail.
 */
package com.telravan.jzb.ui.complaint_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  private ComplaintDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewBtnUp;

  private View viewCommunityName;

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'",
        TopBar.class);
    target.mTvStandbyProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_standby_project_code, "field 'mTvStandbyProjectCode'", TextView.class);
    target.mTvStandbyCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_standby_community_name, "field 'mTvStandbyCommunityName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDailyTextContent = Utils.findRequiredViewAsType(source, R.id.tv_daily_text_content, "field 'mTvDailyTextContent'", TextView.class);
    target.mPlMeasurePic = Utils.findRequiredViewAsType(source, R.id.pl_measure_pic, "field 'mPlMeasurePic'", BGANinePhotoLayout.class);
    target.mRvWorkerInfo = Utils.findRequiredViewAsType(source, R.id.rv_worker_info, "field 'mRvWorkerInfo'", RecyclerView.class);
    target.mRbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'mRbStart'", RatingBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    // btn_up is both a field and a click target. It is looked up once as a View, then cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'mBtnUp' and method 'onClick'");
    target.mBtnUp = Utils.castView(view, R.id.btn_up, "field 'mBtnUp'", TextView.class);
    viewBtnUp = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    // The community row has no field, only a click handler. It is still kept in viewCommunityName
    // so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_standby_community_name, "method 'onClick'");
    viewCommunityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvStandbyProjectCode = null;
    target.mTvStandbyCommunityName = null;
    target.mTvType = null;
    target.mTvDailyTextContent = null;
    target.mPlMeasurePic = null;
    target.mRvWorkerInfo = null;
    target.mRbStart = null;
    target.mEtContent = null;
    target.mLlScore = null;
    target.mBtnUp = null;
    target.mLlStatus = null;
    target.mScrollView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbind.
    viewBtnUp.setOnClickListener(null);
    viewBtnUp = null;
    viewCommunityName.setOnClickListener(null);
    viewCommunityName = null;
  }
}
