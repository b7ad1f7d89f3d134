/*
 * Connects MyCommentActivity's annotated view fields and its commit-button click. It looks each
 * view up by id under the window's decor view and clears the references again in unbind. Each
 * lookup names the field, so a missing or mistyped view fails with a message saying which one.
 */
package com.telravan.jzb.ui.my_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  private View viewCommitComment;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    target.mEtAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.et_add_work_daily, "field 'mEtAddWorkDaily'", EditText.class);
    target.mRlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'mRlWriteComment'", RelativeLayout.class);
    target.mLlAllComment = Utils.findRequiredViewAsType(source, R.id.ll_all_comment, "field 'mLlAllComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "method 'onClick'");
    viewCommitComment = view;
    // The debouncing listener collapses rapid repeated taps, so the commit button reaches onClick
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTbQuote = null;
    target.mEtAddWorkDaily = null;
    target.mRlWriteComment = null;
    target.mLlAllComment = null;

    // Removes the click listener so the button no longer holds a reference to the activity.
    viewCommitComment.setOnClickListener(null);
    viewCommitComment = null;
  }
}
