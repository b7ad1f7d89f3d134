/*
 * Assigns the seven views of a MyCollectDiaryViewHolder from the row view by id, and sets each of
 * them back to null in unbind, along with the stored holder.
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

public class MyCollectDiaryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a repeated unbind is detected.
   */
  private MyCollectDiaryViewHolder target;

  @UiThread
  public MyCollectDiaryViewHolder_ViewBinding(MyCollectDiaryViewHolder target, View source) {
    this.target = target;

    // Each typed lookup requires a view with that id and class in the row. The quoted field name
    // appears in the exception raised when a view is missing or of another type.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThem = Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'tvThem'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // vLine is fetched untyped because its field is declared as View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlArticleItem = Utils.findRequiredViewAsType(source, R.id.rl_article_item, "field 'rlArticleItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectDiaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvThem = null;
    target.tvTime = null;
    target.vLine = null;
    target.rlArticleItem = null;
  }
}
