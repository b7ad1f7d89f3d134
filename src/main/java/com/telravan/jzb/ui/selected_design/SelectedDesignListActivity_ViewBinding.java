/*
 * Copies the three @BindView views from a root view into the activity's fields and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType takes the id, a field description for its error message and the expected
 * type. target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.telravan.jzb.ui.selected_design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectedDesignListActivity_ViewBinding implements Unbinder {
  private SelectedDesignListActivity target;

  @UiThread
  public SelectedDesignListActivity_ViewBinding(SelectedDesignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedDesignListActivity_ViewBinding(SelectedDesignListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedDesignListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
