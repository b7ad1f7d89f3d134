/*
 * Attaches the offer fragment's views. Eight price text views are looked up in the given root view
 * and assigned to its fields. Four rows get click listeners that all forward to onViewClicked,
 * which tells them apart by view id. The rows are also kept in fields so unbind can detach their
 * listeners. unbind then clears every field, and the binding can be unbound only once.
 */
package com.telravan.jzb.ui.offer_details.main.offer_money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class OfferMoneyFragment_ViewBinding implements Unbinder {
  private OfferMoneyFragment target;

  /**
   * These four row fields are held only so unbind can remove the listeners set on them.
   */
  private View rlRoutineOfferView;
  private View rlFreedomOfferView;
  private View rlIncAndDecPriceTitleView;
  private View rlDeferredCompensationView;

  @UiThread
  public OfferMoneyFragment_ViewBinding(final OfferMoneyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout lacking any of these views fails at bind
    // time rather than at first use.
    target.mTvContractSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_sum_price, "field 'mTvContractSumPrice'", TextView.class);
    target.mTvIncPrice = Utils.findRequiredViewAsType(source, R.id.tv_inc_price, "field 'mTvIncPrice'", TextView.class);
    target.mTvDecPrice = Utils.findRequiredViewAsType(source, R.id.tv_dec_price, "field 'mTvDecPrice'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mTvRoutineOffer = Utils.findRequiredViewAsType(source, R.id.tv_routine_offer, "field 'mTvRoutineOffer'", TextView.class);
    target.mTvFreedomOffer = Utils.findRequiredViewAsType(source, R.id.tv_freedom_offer, "field 'mTvFreedomOffer'", TextView.class);
    target.mTvIncAndDecPriceDetails = Utils.findRequiredViewAsType(source, R.id.tv_inc_and_dec_price_details, "field 'mTvIncAndDecPriceDetails'", TextView.class);
    target.mTvDeferredCompensation = Utils.findRequiredViewAsType(source, R.id.tv_deferred_compensation, "field 'mTvDeferredCompensation'", TextView.class);
    // The method description is used only in the error raised when this row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_routine_offer, "method 'onViewClicked'");
    rlRoutineOfferView = view;
    // DebouncingOnClickListener ignores further clicks that come immediately after one it has
    // handled, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freedom_offer, "method 'onViewClicked'");
    rlFreedomOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inc_and_dec_price_title, "method 'onViewClicked'");
    rlIncAndDecPriceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deferred_compensation, "method 'onViewClicked'");
    rlDeferredCompensationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferMoneyFragment target = this.target;
    // Calling unbind a second time throws rather than touching the already cleared rows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContractSumPrice = null;
    target.mTvIncPrice = null;
    target.mTvDecPrice = null;
    target.mTvSumPrice = null;
    target.mTvRoutineOffer = null;
    target.mTvFreedomOffer = null;
    target.mTvIncAndDecPriceDetails = null;
    target.mTvDeferredCompensation = null;

    // Removing each listener drops its reference to the fragment, so the rows no longer call into
    // it after unbinding.
    rlRoutineOfferView.setOnClickListener(null);
    rlRoutineOfferView = null;
    rlFreedomOfferView.setOnClickListener(null);
    rlFreedomOfferView = null;
    rlIncAndDecPriceTitleView.setOnClickListener(null);
    rlIncAndDecPriceTitleView = null;
    rlDeferredCompensationView.setOnClickListener(null);
    rlDeferredCompensationView = null;
  }
}
