/*
 * Binds LookNoteActivity's annotated view fields by looking up each id under a root view, the
 * window's decor view by default, and clears them again on unbind.
 */
package com.telravan.jzb.ui.look_note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LookNoteActivity_ViewBinding implements Unbinder {
  private LookNoteActivity activity;

  @UiThread
  public LookNoteActivity_ViewBinding(LookNoteActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LookNoteActivity_ViewBinding(LookNoteActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails when an id is absent or its view has the wrong type, naming the
    // field in its message.
    activity.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    activity.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    activity.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookNoteActivity activity = this.activity;
    // A second unbind throws, because the first call clears the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is dropped first, then every bound field is set to null.
    this.activity = null;

    activity.mTopBar = null;
    activity.mSmartRefreshLayout = null;
    activity.mRecyclerView = null;
    activity.mTbQuote = null;
    activity.button = null;
  }
}
