/*
 * Binds the refresh layout, list and menu icon of MyDiaryActivity's layout to its fields, and
 * sends clicks on the menu icon and the back button to its onClick. unbind undoes all of this and
 * may run only once.
 */
package com.telravan.jzb.ui.my_diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyDiaryActivity_ViewBinding implements Unbinder {
  private MyDiaryActivity target;

  private View viewIvMenu;

  private View viewIvFirstBtnLeft;

  @UiThread
  public MyDiaryActivity_ViewBinding(MyDiaryActivity target) {
    // Uses the window's decor view as the root when searching for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryActivity_ViewBinding(final MyDiaryActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    // The description string only appears in the error raised when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    viewIvMenu = view;
    // The debouncing listener drops rapid repeat clicks before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_btn_left, "method 'onClick'");
    viewIvFirstBtnLeft = view;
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
    MyDiaryActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvMenu = null;

    // Detaching the listeners keeps the views from holding on to the activity through target.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvFirstBtnLeft.setOnClickListener(null);
    viewIvFirstBtnLeft = null;
  }
}
