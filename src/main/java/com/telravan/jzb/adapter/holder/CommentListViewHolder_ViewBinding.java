/*
 * Binds the comment-list holder's ten view fields from the row view and clears them on unbind.
 * Each typed lookup fails if its id is missing or the view belongs to another class. The divider
 * is looked up with findRequiredView and kept as a plain View, since only its visibility is used.
 * Because unbind clears target first, a second call throws IllegalStateException.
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

public class CommentListViewHolder_ViewBinding implements Unbinder {
  private CommentListViewHolder target;

  @UiThread
  public CommentListViewHolder_ViewBinding(CommentListViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivReviewAmount = Utils.findRequiredViewAsType(source, R.id.iv_review_amount, "field 'ivReviewAmount'", ImageView.class);
    target.ivLikesAmount = Utils.findRequiredViewAsType(source, R.id.iv_likes_amount, "field 'ivLikesAmount'", ImageView.class);
    target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlArticleItem = Utils.findRequiredViewAsType(source, R.id.rl_article_item, "field 'rlArticleItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder drops its references to the row's views. bindComment
    // must not run on this holder after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvUserGrade = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivReviewAmount = null;
    target.ivLikesAmount = null;
    target.tvCommitAmount = null;
    target.vLine = null;
    target.rlArticleItem = null;
  }
}
