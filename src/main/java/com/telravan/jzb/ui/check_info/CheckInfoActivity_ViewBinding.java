/*
 * Binds the list and top bar to the check-info screen's fields and releases them on unbind.
 */
package com.telravan.jzb.ui.check_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class CheckInfoActivity_ViewBinding implements Unbinder {
  private CheckInfoActivity target;

  @UiThread
  public CheckInfoActivity_ViewBinding(CheckInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInfoActivity_ViewBinding(CheckInfoActivity target, View source) {
    this.target = target;

    // A view missing from the layout makes the lookup fail, with the quoted field name in the
    // message.
    target.mRvWorkDaily = Utils.findRequiredViewAsType(source, R.id.rv_work_daily, "field 'mRvWorkDaily'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWorkDaily = null;
    target.mTopBar = null;
  }
}
