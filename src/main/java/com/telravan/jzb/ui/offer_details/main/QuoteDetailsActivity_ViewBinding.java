/*
 * Looks up the activity's top bar, tab layout and pager by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.telravan.jzb.ui.offer_details.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class QuoteDetailsActivity_ViewBinding implements Unbinder {
  private QuoteDetailsActivity target;

  @UiThread
  public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    target.mVpQuote = Utils.findRequiredViewAsType(source, R.id.vp_quote, "field 'mVpQuote'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTbQuote = null;
    target.mVpQuote = null;
  }
}
