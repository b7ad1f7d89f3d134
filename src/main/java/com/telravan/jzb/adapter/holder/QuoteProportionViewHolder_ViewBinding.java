/*
 * Binds QuoteProportionViewHolder's view fields to views found by id in the item view, and clears
 * them again on unbind. The constructor does one required lookup per field. Each lookup checks
 * that the id exists and, except for one, that the view has the stated class. The quoted field
 * name is the text Butter Knife's Utils puts in its failure message. unbind works only once,
 * because it nulls target before clearing the fields.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class QuoteProportionViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private QuoteProportionViewHolder target;

    @UiThread
    public QuoteProportionViewHolder_ViewBinding(QuoteProportionViewHolder target, View source) {
        this.target = target;

        target.mTvStageName = Utils.findRequiredViewAsType(source, R.id.tv_stage_name, "field 'mTvStageName'", TextView.class);
        target.mTvPayProportion = Utils.findRequiredViewAsType(source, R.id.tv_pay_proportion, "field 'mTvPayProportion'", TextView.class);
        target.mTvProportionMoney = Utils.findRequiredViewAsType(source, R.id.tv_proportion_money, "field 'mTvProportionMoney'", TextView.class);
        target.mTvIncAndDecPrice = Utils.findRequiredViewAsType(source, R.id.tv_inc_and_dec_price, "field 'mTvIncAndDecPrice'", TextView.class);
        target.mTvIncDec = Utils.findRequiredViewAsType(source, R.id.tv_inc_dec, "field 'mTvIncDec'", TextView.class);
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
        target.mTvPayCondition = Utils.findRequiredViewAsType(source, R.id.tv_pay_condition, "field 'mTvPayCondition'", TextView.class);
        target.mLlDelayPrice = Utils.findRequiredViewAsType(source, R.id.ll_delay_price, "field 'mLlDelayPrice'", LinearLayout.class);
        // mVDelayPrice is declared as a plain View, so it is looked up without a class check.
        target.mVDelayPrice = Utils.findRequiredView(source, R.id.v_delay_price, "field 'mVDelayPrice'");
        target.mTvDelayPrice = Utils.findRequiredViewAsType(source, R.id.tv_delay_price, "field 'mTvDelayPrice'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuoteProportionViewHolder target = this.target;
        // A repeated unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, which marks this binding as spent before the holder's
        // own fields are nulled.
        this.target = null;

        target.mTvStageName = null;
        target.mTvPayProportion = null;
        target.mTvProportionMoney = null;
        target.mTvIncAndDecPrice = null;
        target.mTvIncDec = null;
        target.mTvPayPrice = null;
        target.mTvPayCondition = null;
        target.mLlDelayPrice = null;
        target.mVDelayPrice = null;
        target.mTvDelayPrice = null;
        target.mTvPayTime = null;
    }
}
