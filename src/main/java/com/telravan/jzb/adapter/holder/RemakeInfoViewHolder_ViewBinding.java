/*
 * Assigns RemakeInfoViewHolder's three view fields from views found by id in the source view. The
 * two TextViews are checked for class, and mVItemCustom is taken as a plain View. unbind releases
 * the holder and nulls those same three fields, so they must not be used after it.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class RemakeInfoViewHolder_ViewBinding implements Unbinder{
    private RemakeInfoViewHolder target;

    @UiThread
    public RemakeInfoViewHolder_ViewBinding(RemakeInfoViewHolder target, View source) {
        this.target = target;

        target.mTvRemakeInfo = Utils.findRequiredViewAsType(source, R.id.tv_remake_info, "field 'mTvRemakeInfo'", TextView.class);
        target.mTvRemakeInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_remake_info_date, "field 'mTvRemakeInfoDate'", TextView.class);
        target.mVItemCustom = Utils.findRequiredView(source, R.id.v_item_custom, "field 'mVItemCustom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RemakeInfoViewHolder target = this.target;
        // unbind may run once only. A null target means the fields were already cleared, and the
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRemakeInfo = null;
        target.mTvRemakeInfoDate = null;
        target.mVItemCustom = null;
    }
}
