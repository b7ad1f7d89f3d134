/*
 * Connects the view fields of ArticleListViewHolder to the views of one inflated row, and
 * disconnects them later. The constructor looks up each field by resource id inside the source
 * view and casts it to the field's type. unbind sets every field to null and drops the holder
 * reference. Construct the binding once per holder, and call unbind at most once.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class ArticleListViewHolder_ViewBinding implements Unbinder {
  private ArticleListViewHolder target;

  @UiThread
  public ArticleListViewHolder_ViewBinding(ArticleListViewHolder target, View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHotStatus = Utils.findRequiredViewAsType(source, R.id.iv_hot_status, "field 'ivHotStatus'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
    target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
    target.llArticleItem = Utils.findRequiredViewAsType(source, R.id.ll_article_item, "field 'llArticleItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvTopic = null;
    target.tvTitle = null;
    target.ivHotStatus = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvReviewAmount = null;
    target.tvCommitAmount = null;
    target.llArticleItem = null;
  }
}
