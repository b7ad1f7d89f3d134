/*
 * Connects an InspectorListViewHolder to the views of its row and later releases them. The
 * constructor looks up each of the eight views in the source view by id and stores it in the
 * matching holder field. unbind clears those fields and the stored holder, so the holder no longer
 * refers to the row views.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class InspectorListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and nulled by unbind, which
   * makes it the marker for whether the bindings are still live.
   */
  private InspectorListViewHolder target;

  @UiThread
  public InspectorListViewHolder_ViewBinding(InspectorListViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a view under that id with the requested type. The quoted field name is the
    // description ButterKnife puts in the error it raises when a lookup fails.
    target.mLlAddBuildersItem = Utils.findRequiredViewAsType(source, R.id.ll_add_builders_item, "field 'mLlAddBuildersItem'", LinearLayout.class);
    target.mIvBuildersIcon = Utils.findRequiredViewAsType(source, R.id.iv_builders_icon, "field 'mIvBuildersIcon'", ImageView.class);
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_builders_name, "field 'mTvCustomName'", TextView.class);
    target.mTvConstructionCount = Utils.findRequiredViewAsType(source, R.id.tv_construction_count, "field 'mTvConstructionCount'", TextView.class);
    target.mTvUnderConstruction = Utils.findRequiredViewAsType(source, R.id.tv_under_construction, "field 'mTvUnderConstruction'", TextView.class);
    target.mBtnUnderConstruction = Utils.findRequiredViewAsType(source, R.id.btn_under_construction, "field 'mBtnUnderConstruction'", Button.class);
    target.mBtnPatrolling = Utils.findRequiredViewAsType(source, R.id.btn_patrolling, "field 'mBtnPatrolling'", Button.class);
    target.mBtnAcceptance = Utils.findRequiredViewAsType(source, R.id.btn_acceptance, "field 'mBtnAcceptance'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectorListViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAddBuildersItem = null;
    target.mIvBuildersIcon = null;
    target.mTvCustomName = null;
    target.mTvConstructionCount = null;
    target.mTvUnderConstruction = null;
    target.mBtnUnderConstruction = null;
    target.mBtnPatrolling = null;
    target.mBtnAcceptance = null;
  }
}
