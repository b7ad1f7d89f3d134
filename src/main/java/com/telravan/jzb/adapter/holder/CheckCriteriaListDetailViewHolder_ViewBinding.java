/*
 * Connects the two TextView fields of CheckCriteriaListDetailViewHolder to the views of an
 * inflated row, and sets them to null again on unbind. The binding must be constructed before the
 * holder's fillItem is used.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class CheckCriteriaListDetailViewHolder_ViewBinding implements Unbinder {
  private CheckCriteriaListDetailViewHolder target;

  @UiThread
  public CheckCriteriaListDetailViewHolder_ViewBinding(CheckCriteriaListDetailViewHolder target,
      View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.tv_add_work_daily, "field 'mTvAddWorkDaily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCriteriaListDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvAddWorkDaily = null;
  }
}
