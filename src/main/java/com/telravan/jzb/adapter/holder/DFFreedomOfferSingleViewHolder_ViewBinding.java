/*
 * Binds the group name TextView and the LinearLayout that holds the detail rows into the holder,
 * and nulls both on unbind. A second unbind throws, since the first one clears the stored target.
 * A missing id or a view of the wrong class fails when the binding is built.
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

public class DFFreedomOfferSingleViewHolder_ViewBinding implements Unbinder {
    private DFFreedomOfferSingleViewHolder target;

    @UiThread
    public DFFreedomOfferSingleViewHolder_ViewBinding(DFFreedomOfferSingleViewHolder target, View source) {
        this.target = target;

        target.mTvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_single_name, "field 'mTvSingleName'", TextView.class);
        target.mLlSingleInfo = Utils.findRequiredViewAsType(source, R.id.ll_single_info, "field 'mLlSingleInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DFFreedomOfferSingleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target here is what marks this binding as spent.
        this.target = null;

        target.mTvSingleName = null;
        target.mLlSingleInfo = null;
    }
}
