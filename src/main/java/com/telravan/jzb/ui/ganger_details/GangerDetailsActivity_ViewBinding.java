/*
 * Binds GangerDetailsActivity's annotated view fields by resource id from a root view, which by
 * default is the window's decor view. Clicks on the decorate button and on the content row are
 * routed to the activity's onClick through debouncing listeners. unbind clears the fields and
 * removes both listeners, and it can run only once per binding.
 */
package com.telravan.jzb.ui.ganger_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class GangerDetailsActivity_ViewBinding implements Unbinder {
  private GangerDetailsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBtnDecorate;

  private View viewRlContent;

  @UiThread
  public GangerDetailsActivity_ViewBinding(GangerDetailsActivity target) {
    // With no source view given, binding searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GangerDetailsActivity_ViewBinding(final GangerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the exception message uses the description string given here.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mIvMeasurePic = Utils.findRequiredViewAsType(source, R.id.iv_measure_pic, "field 'mIvMeasurePic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvWorkingYears = Utils.findRequiredViewAsType(source, R.id.tv_working_years, "field 'mTvWorkingYears'", TextView.class);
    target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
    target.mRbStartScore = Utils.findRequiredViewAsType(source, R.id.rb_start_score, "field 'mRbStartScore'", RatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvEvaluatesNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluates_num, "field 'mTvEvaluatesNum'", TextView.class);
    target.mRvProjectDuration = Utils.findRequiredViewAsType(source, R.id.rv_ganger_details, "field 'mRvProjectDuration'", RecyclerView.class);
    target.mLlStartScore = Utils.findRequiredViewAsType(source, R.id.ll_start_score, "field 'mLlStartScore'", LinearLayout.class);
    target.mSvGangerDetails = Utils.findRequiredViewAsType(source, R.id.sv_ganger_details, "field 'mSvGangerDetails'", ScrollView.class);
    // The decorate button is looked up once and serves both as a field and as a click source, so
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_decorate, "field 'mBtnDecorate' and method 'onClick'");
    target.mBtnDecorate = Utils.castView(view, R.id.btn_decorate, "field 'mBtnDecorate'", Button.class);
    viewBtnDecorate = view;
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The content row has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GangerDetailsActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvMeasurePic = null;
    target.mTvName = null;
    target.mTvCity = null;
    target.mTvWorkingYears = null;
    target.mTvProjectNum = null;
    target.mRbStartScore = null;
    target.mTvScore = null;
    target.mTvEvaluatesNum = null;
    target.mRvProjectDuration = null;
    target.mLlStartScore = null;
    target.mSvGangerDetails = null;
    target.mBtnDecorate = null;

    // Removing the listeners drops the views' references to the activity, whose onClick they call.
    viewBtnDecorate.setOnClickListener(null);
    viewBtnDecorate = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
  }
}
