/*
 * Assigns the four row views of a MsgListViewHolder from the source view by id and clears them
 * again in unbind. A binding can be unbound only once, after which it holds no holder.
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

public class MsgListViewHolder_ViewBinding implements Unbinder {
  private MsgListViewHolder target;

  @UiThread
  public MsgListViewHolder_ViewBinding(MsgListViewHolder target, View source) {
    this.target = target;

    // The row container is requested as a RelativeLayout, so the layout must use that type for
    // R.id.rv_documentary_item or the lookup fails.
    target.mRvDocumentaryItem = Utils.findRequiredViewAsType(source, R.id.rv_documentary_item, "field 'mRvDocumentaryItem'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'mTvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDocumentaryItem = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCreatedAt = null;
  }
}
