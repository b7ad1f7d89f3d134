/*
 * Wires the six views of a MyCollectDesignViewHolder by id from the row view and nulls them in
 * unbind, which may run only once per binding.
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

public class MyCollectDesignViewHolder_ViewBinding implements Unbinder {
  private MyCollectDesignViewHolder target;

  @UiThread
  public MyCollectDesignViewHolder_ViewBinding(MyCollectDesignViewHolder target, View source) {
    // @UiThread marks this constructor for the main thread, where the row views are read.
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvThem = Utils.findRequiredViewAsType(source, R.id.tv_them, "field 'tvThem'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check; only its
    // presence is required.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlArticleItem = Utils.findRequiredViewAsType(source, R.id.rl_article_item, "field 'rlArticleItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectDesignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the already-cleared check
    // and throws.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvThem = null;
    target.tvTime = null;
    target.vLine = null;
    target.rlArticleItem = null;
  }
}
