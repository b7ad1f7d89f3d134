/*
 * Looks up the six views of a custom offer row in the source view and stores them in the holder's
 * fields, then nulls them all in unbind. Five are fetched as TextViews and the divider as a plain
 * View. unbind may be called only once per binding.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class DFCustomOfferViewHolder_ViewBinding implements Unbinder {
    private DFCustomOfferViewHolder target;

    @UiThread
    public DFCustomOfferViewHolder_ViewBinding(DFCustomOfferViewHolder target, View source) {
        this.target = target;

        target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
        target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
        target.mTvItemCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_count_unit, "field 'mTvItemCountUnit'", TextView.class);
        target.mTvItemUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_unit_price, "field 'mTvItemUnitPrice'", TextView.class);
        target.mTvItemSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_sum_price, "field 'mTvItemSumPrice'", TextView.class);
        // The divider needs no cast, so the untyped required lookup is used instead of the typed
        // one.
        target.mVItemCustom = Utils.findRequiredView(source, R.id.v_item_custom, "field 'mVItemCustom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DFCustomOfferViewHolder target = this.target;
        // After the first unbind the target is null, so a second call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCustomName = null;
        target.mTvItemCount = null;
        target.mTvItemCountUnit = null;
        target.mTvItemUnitPrice = null;
        target.mTvItemSumPrice = null;
        target.mVItemCustom = null;
    }
}
