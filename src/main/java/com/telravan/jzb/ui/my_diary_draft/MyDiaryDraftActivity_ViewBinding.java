/*
 * Binds the refresh layout, the list and the add button to MyDiaryDraftActivity's fields. It
 * routes clicks on the add button and the left top button to the activity's onClick.
 */
package com.telravan.jzb.ui.my_diary_draft;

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

public class MyDiaryDraftActivity_ViewBinding implements Unbinder {
  private MyDiaryDraftActivity target;

  private View ivAddView;

  private View ivFirstBtnLeftView;

  /**
   * Searches the window's decor view for the views, so the layout must already be set.
   */
  @UiThread
  public MyDiaryDraftActivity_ViewBinding(MyDiaryDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryDraftActivity_ViewBinding(final MyDiaryDraftActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_btn_left, "method 'onClick'");
    ivFirstBtnLeftView = view;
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
    MyDiaryDraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivFirstBtnLeftView.setOnClickListener(null);
    ivFirstBtnLeftView = null;
  }
}
