/*
 * Binds the four text views and the separator line of a delay record row into the holder's fields,
 * and nulls all five on unbind. The text views are fetched with a typed lookup and the line as a
 * plain View. Calling unbind twice throws IllegalStateException.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class DurationViewHolder_ViewBinding implements Unbinder {
  private DurationViewHolder target;

  @UiThread
  public DurationViewHolder_ViewBinding(DurationViewHolder target, View source) {
    this.target = target;

    target.mTvPostponementApproval = Utils.findRequiredViewAsType(source, R.id.tv_postponement_approval, "field 'mTvPostponementApproval'", TextView.class);
    target.mTvDeferredConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_deferred_construction_period, "field 'mTvDeferredConstructionPeriod'", TextView.class);
    target.mTvDailyTextContent = Utils.findRequiredViewAsType(source, R.id.tv_daily_text_content, "field 'mTvDailyTextContent'", TextView.class);
    target.mTvRemakeInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_remake_info_date, "field 'mTvRemakeInfoDate'", TextView.class);
    // A plain View needs no cast, so the untyped required lookup is enough.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DurationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target marks the binding as cleared for the check above.
    this.target = null;

    target.mTvPostponementApproval = null;
    target.mTvDeferredConstructionPeriod = null;
    target.mTvDailyTextContent = null;
    target.mTvRemakeInfoDate = null;
    target.mVLine = null;
  }
}
