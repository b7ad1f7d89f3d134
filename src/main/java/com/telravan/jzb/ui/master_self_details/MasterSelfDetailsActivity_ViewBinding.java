/*
 * Assigns each view field of the self-check screen from the inflated layout by id, and attaches a
 * click handler on the acceptance-criteria label that calls onViewClicked. unbind clears those
 * fields and the listener, and works only once.
 */
package com.telravan.jzb.ui.master_self_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class MasterSelfDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the "already cleared" marker.
   */
  private MasterSelfDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View viewAcceptanceCriteria;

  @UiThread
  public MasterSelfDetailsActivity_ViewBinding(MasterSelfDetailsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSelfDetailsActivity_ViewBinding(final MasterSelfDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvDailyName = Utils.findRequiredViewAsType(source, R.id.tv_daily_name, "field 'mTvDailyName'", TextView.class);
    target.mTvDailyTime = Utils.findRequiredViewAsType(source, R.id.tv_daily_time, "field 'mTvDailyTime'", TextView.class);
    target.mTvDailyTextContent = Utils.findRequiredViewAsType(source, R.id.tv_daily_text_content, "field 'mTvDailyTextContent'", TextView.class);
    target.mPlMeasurePic = Utils.findRequiredViewAsType(source, R.id.pl_measure_pic, "field 'mPlMeasurePic'", BGANinePhotoLayout.class);
    // One lookup serves both the field and the click binding; the description names both so a
    // failure message points to each.
    view = Utils.findRequiredView(source, R.id.tv_acceptance_criteria, "field 'mTvAcceptanceCriteria' and method 'onViewClicked'");
    target.mTvAcceptanceCriteria = Utils.castView(view, R.id.tv_acceptance_criteria, "field 'mTvAcceptanceCriteria'", TextView.class);
    viewAcceptanceCriteria = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSelfDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvDailyName = null;
    target.mTvDailyTime = null;
    target.mTvDailyTextContent = null;
    target.mPlMeasurePic = null;
    target.mTvAcceptanceCriteria = null;

    // Removing the listener stops the label from holding a reference to the activity through the
    // callback.
    viewAcceptanceCriteria.setOnClickListener(null);
    viewAcceptanceCriteria = null;
  }
}
