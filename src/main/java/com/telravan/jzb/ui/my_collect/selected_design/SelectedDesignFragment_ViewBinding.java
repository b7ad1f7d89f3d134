/*
 * Binds SelectedDesignFragment's two view fields to views found in the inflated layout, and clears
 * them again on unbind. The constructor looks up the refresh layout and the recycler view by id.
 * unbind nulls both fields and may run only once.
 */
package com.telravan.jzb.ui.my_collect.selected_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectedDesignFragment_ViewBinding implements Unbinder {
  private SelectedDesignFragment target;

  @UiThread
  public SelectedDesignFragment_ViewBinding(SelectedDesignFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong class throws, and the field name in quotes appears in
    // that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedDesignFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
