/*
 * Binds DF_CustomOfferActivity's five view fields to the views with matching ids and releases them
 * in unbind, which may run only once per binding.
 */
package com.telravan.jzb.ui.offer_details.df_custom_offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class DF_CustomOfferActivity_ViewBinding implements Unbinder {
  private DF_CustomOfferActivity target;

  @UiThread
  public DF_CustomOfferActivity_ViewBinding(DF_CustomOfferActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DF_CustomOfferActivity_ViewBinding(DF_CustomOfferActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message
    // includes the quoted field name.
    target.mRvCustomOffer = Utils.findRequiredViewAsType(source, R.id.rv_custom_offer, "field 'mRvCustomOffer'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSvCustomOffer = Utils.findRequiredViewAsType(source, R.id.sv_custom_offer, "field 'mSvCustomOffer'", ScrollView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mRlCustomOffer = Utils.findRequiredViewAsType(source, R.id.rl_custom_offer, "field 'mRlCustomOffer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DF_CustomOfferActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mRvCustomOffer = null;
    target.mTopBar = null;
    target.mSvCustomOffer = null;
    target.mTvSumPrice = null;
    target.mRlCustomOffer = null;
  }
}
