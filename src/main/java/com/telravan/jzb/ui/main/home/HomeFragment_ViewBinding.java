package com.telravan.jzb.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewUnreadAmount;

  private View viewSearch;

  private View viewMessageBell;

  private View viewCityButton;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unread_amount, "field 'mRlUnreadAmount' and method 'onClick'");
    target.mRlUnreadAmount = Utils.castView(view, R.id.rl_unread_amount, "field 'mRlUnreadAmount'", RelativeLayout.class);
    viewUnreadAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnreadAmount = Utils.findRequiredViewAsType(source, R.id.tv_unread_amount, "field 'mTvUnreadAmount'", TextView.class);
    target.mRlNavigationHead = Utils.findRequiredViewAsType(source, R.id.rl_navigation_head, "field 'mRlNavigationHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_bell, "method 'onClick'");
    viewMessageBell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_ctiy, "method 'onClick'");
    viewCityButton = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvCity = null;
    target.mRlUnreadAmount = null;
    target.mTvUnreadAmount = null;
    target.mRlNavigationHead = null;

    viewUnreadAmount.setOnClickListener(null);
    viewUnreadAmount = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMessageBell.setOnClickListener(null);
    viewMessageBell = null;
    viewCityButton.setOnClickListener(null);
    viewCityButton = null;
  }
}
