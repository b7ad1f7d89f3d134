/*
 * Butter Knife view binding for CashierDeskActivity: finds the top bar, tab layout, list and
 * refresh layout in a view tree and assigns them to the activity's fields, then nulls them again
 * on unbind.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
  private CashierDeskActivity target;

  @UiThread
  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierDeskActivity_ViewBinding(CashierDeskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name goes into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierDeskActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTbQuote = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
