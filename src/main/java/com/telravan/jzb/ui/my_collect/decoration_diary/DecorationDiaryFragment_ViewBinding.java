/*
 * Finds the fragment's refresh layout and swipe list in the given root view, assigns them to its
 * fields, and clears them on unbind.
 */
package com.telravan.jzb.ui.my_collect.decoration_diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DecorationDiaryFragment_ViewBinding implements Unbinder {
  private DecorationDiaryFragment target;

  @UiThread
  public DecorationDiaryFragment_ViewBinding(DecorationDiaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class,
    // naming the field in the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationDiaryFragment target = this.target;
    // A second unbind throws; the fields are cleared so the fragment no longer refers to its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
