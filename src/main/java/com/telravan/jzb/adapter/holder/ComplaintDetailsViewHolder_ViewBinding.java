/*
 * Binds the complaint-detail holder's three text fields (content, operator and time) from the row
 * view. It fails at once if any id is missing or is not a TextView, and it nulls the fields again
 * on unbind.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class ComplaintDetailsViewHolder_ViewBinding implements Unbinder {
  private ComplaintDetailsViewHolder target;

  @UiThread
  public ComplaintDetailsViewHolder_ViewBinding(ComplaintDetailsViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, any later unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.tvContent = null;
    target.tvOperator = null;
    target.tvTime = null;
  }
}
