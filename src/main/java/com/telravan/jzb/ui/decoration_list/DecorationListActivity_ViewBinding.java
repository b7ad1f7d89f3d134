/*
 * Butter Knife binding for DecorationListActivity. The constructor fills the three @BindView
 * fields from a view tree, the one-argument form using the window's decor view, and unbind clears
 * them.
 */
package com.telravan.jzb.ui.decoration_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DecorationListActivity_ViewBinding implements Unbinder {
  private DecorationListActivity target;

  @UiThread
  public DecorationListActivity_ViewBinding(DecorationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationListActivity_ViewBinding(DecorationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is missing
    // or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DecorationListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
