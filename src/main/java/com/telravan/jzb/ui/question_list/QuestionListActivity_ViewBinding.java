/*
 * Sets the four QuestionListActivity view fields to views found by id under a source view, and
 * sets them back to null in unbind. The one-argument constructor uses the activity window's decor
 * view as the source; each lookup fails if its id is missing or the view has another type.
 */
package com.telravan.jzb.ui.question_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // unbind works only once per binding; the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTbQuote = null;
  }
}
