/*
 * Connects HomeSearchActivity to its layout by looking up the refresh layout, recycler view and
 * search field and storing them in the activity's fields. It routes clicks on the left button
 * through a DebouncingOnClickListener to the activity's onClick. unbind reverses all of this: it
 * nulls the three fields and removes the click listener. A missing view makes the lookups fail
 * with the description given in each call.
 */
package com.telravan.jzb.ui.main.home.home_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View viewFirstBtnLeft;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the activity's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mEtBuildersSearch = Utils.findRequiredViewAsType(source, R.id.et_builders_search, "field 'mEtBuildersSearch'", EditText.class);
    View view;
    // The view is kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_first_btn_left, "method 'onClick'");
    viewFirstBtnLeft = view;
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
    HomeSearchActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtBuildersSearch = null;

    viewFirstBtnLeft.setOnClickListener(null);
    viewFirstBtnLeft = null;
  }
}
