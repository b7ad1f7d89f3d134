/*
 * Binds the four views of DF_FreedomOfferSingleActivity by id into its fields and clears them on
 * unbind. No click listeners are bound here, because the item events come through the adapter's
 * listener.
 */
package com.telravan.jzb.ui.offer_details.freedom_offer_single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class DF_FreedomOfferSingleActivity_ViewBinding implements Unbinder {
  private DF_FreedomOfferSingleActivity target;

  @UiThread
  public DF_FreedomOfferSingleActivity_ViewBinding(DF_FreedomOfferSingleActivity target) {
    // Looks views up in the window's decor view, which is the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DF_FreedomOfferSingleActivity_ViewBinding(DF_FreedomOfferSingleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mRvFreedomOfferSingle = Utils.findRequiredViewAsType(source, R.id.rv_freedom_offer_single, "field 'mRvFreedomOfferSingle'", RecyclerView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DF_FreedomOfferSingleActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRvFreedomOfferSingle = null;
    target.mTvSumPrice = null;
    target.mTvNameTitle = null;
  }
}
