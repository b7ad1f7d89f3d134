/*
 * Attaches the nine views of a MyCommentViewHolder, including rlArticleItem and ivHeadImg, by
 * looking each one up by id in the row view, and releases them in unbind. Each field is set
 * independently, so the order of these assignments does not affect the result.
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

public class MyCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; a null value means the bindings are gone.
   */
  private MyCommentViewHolder target;

  @UiThread
  public MyCommentViewHolder_ViewBinding(MyCommentViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThem = Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'tvThem'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivReviewAmount must be an ImageView in the layout; a different view class under
    // R.id.iv_review_amount makes this lookup throw.
    target.ivReviewAmount = Utils.findRequiredViewAsType(source, R.id.iv_review_amount, "field 'ivReviewAmount'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlArticleItem = Utils.findRequiredViewAsType(source, R.id.rl_article_item, "field 'rlArticleItem'", RelativeLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvThem = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivReviewAmount = null;
    target.vLine = null;
    target.rlArticleItem = null;
    target.ivHeadImg = null;
  }
}
