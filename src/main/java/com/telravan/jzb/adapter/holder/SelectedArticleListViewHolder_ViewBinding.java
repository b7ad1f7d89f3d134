/*
 * Fills SelectedArticleListViewHolder's four view fields from the item view. Each lookup requires
 * the id to exist and to have the expected class, and the quoted field name appears in the failure
 * message. unbind can be called only once, and it nulls the same four fields.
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

public class SelectedArticleListViewHolder_ViewBinding implements Unbinder {
  private SelectedArticleListViewHolder target;

  @UiThread
  public SelectedArticleListViewHolder_ViewBinding(SelectedArticleListViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHotStatus = Utils.findRequiredViewAsType(source, R.id.iv_hot_status, "field 'ivHotStatus'", ImageView.class);
    target.llArticleItem = Utils.findRequiredViewAsType(source, R.id.ll_article_item, "field 'llArticleItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedArticleListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind sees null and throws instead of running again.
    this.target = null;

    target.ivHeadImg = null;
    target.tvTitle = null;
    target.ivHotStatus = null;
    target.llArticleItem = null;
  }
}
