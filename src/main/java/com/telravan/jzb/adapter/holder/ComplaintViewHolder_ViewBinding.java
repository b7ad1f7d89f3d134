/*
 * Wires the three views of a complaint list row into the fields of the holder it is given, and
 * clears them again on unbind. The constructor must run before unbind, and a second unbind call
 * throws because the first one drops the target reference.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class ComplaintViewHolder_ViewBinding implements Unbinder {
  private ComplaintViewHolder target;

  @UiThread
  public ComplaintViewHolder_ViewBinding(ComplaintViewHolder target, View source) {
    this.target = target;

    target.mRvDocumentaryItem = Utils.findRequiredViewAsType(source, R.id.rv_documentary_item, "field 'mRvDocumentaryItem'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before its fields makes unbind one-shot, so a repeated call is caught by
    // the check above.
    this.target = null;

    target.mRvDocumentaryItem = null;
    target.tv_time = null;
    target.tv_status = null;
  }
}
