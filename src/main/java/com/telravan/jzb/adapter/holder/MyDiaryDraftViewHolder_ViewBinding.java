/*
 * Assigns the five views of a MyDiaryDraftViewHolder from its row view by id and clears them in
 * unbind, which may be called only once.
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

public class MyDiaryDraftViewHolder_ViewBinding implements Unbinder {
  private MyDiaryDraftViewHolder target;

  @UiThread
  public MyDiaryDraftViewHolder_ViewBinding(MyDiaryDraftViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if any of these ids is missing from the row layout, or holds
    // another view type, construction fails with an exception naming the field.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlMyDiary = Utils.findRequiredViewAsType(source, R.id.rl_my_diary, "field 'rlMyDiary'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiaryDraftViewHolder target = this.target;
    // target is nulled before the view fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.rlMyDiary = null;
  }
}
