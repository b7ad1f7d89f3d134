/*
 * Binds CommentListActivity's view fields from its window's decor view and routes clicks on the
 * add-comment bar and the send button to the activity's onClick. The two click views are kept in
 * their own fields so unbind can detach their listeners; unbind also nulls every bound field and
 * the target, after which a second call throws.
 */
package com.telravan.jzb.ui.comment_list;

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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View addCommentView;

  private View commitCommentView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    target.mEtAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.et_add_work_daily, "field 'mEtAddWorkDaily'", EditText.class);
    // The add-comment bar is both a bound field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_add_comment, "field 'mRlAddComment' and method 'onClick'");
    target.mRlAddComment = Utils.castView(view, R.id.rl_add_comment, "field 'mRlAddComment'", RelativeLayout.class);
    addCommentView = view;
    // Both click listeners call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'mRlWriteComment'", RelativeLayout.class);
    target.mLlAllComment = Utils.findRequiredViewAsType(source, R.id.ll_all_comment, "field 'mLlAllComment'", LinearLayout.class);
    // The send button has no field; only its click listener is installed.
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "method 'onClick'");
    commitCommentView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap does not submit the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTbQuote = null;
    target.mEtAddWorkDaily = null;
    target.mRlAddComment = null;
    target.mRlWriteComment = null;
    target.mLlAllComment = null;

    // Listeners are removed so the views no longer call into the activity.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    commitCommentView.setOnClickListener(null);
    commitCommentView = null;
  }
}
