/*
 * Binds the own-comment holder's eight view fields from the row view and clears them on unbind. A
 * missing id, or a view of the wrong class, makes the lookup fail here, before any row data is
 * set. Only the divider is fetched untyped, as a plain View. A second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  @UiThread
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThem = Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'tvThem'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivReviewAmount = Utils.findRequiredViewAsType(source, R.id.iv_review_amount, "field 'ivReviewAmount'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlArticleItem = Utils.findRequiredViewAsType(source, R.id.rl_article_item, "field 'rlArticleItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so bindMyComment must not be called on it
    // again.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvThem = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivReviewAmount = null;
    target.vLine = null;
    target.rlArticleItem = null;
  }
}
