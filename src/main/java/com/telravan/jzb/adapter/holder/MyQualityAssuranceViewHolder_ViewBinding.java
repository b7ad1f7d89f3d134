/*
 * Attaches the three view fields of a MyQualityAssuranceViewHolder by id from the item view, and
 * detaches them again in unbind, which may run only once.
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

public class MyQualityAssuranceViewHolder_ViewBinding implements Unbinder {
    private MyQualityAssuranceViewHolder target;

    @UiThread
    public MyQualityAssuranceViewHolder_ViewBinding(MyQualityAssuranceViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so a mismatched
        // layout fails as soon as the binding is created rather than inside bindData.
        target.mLlDocumentaryItem = Utils.findRequiredViewAsType(source, R.id.ll_documentary_item, "field 'mLlDocumentaryItem'", LinearLayout.class);
        target.mTvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'mTvProNum'", TextView.class);
        target.mTvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mTvCommunityName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQualityAssuranceViewHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlDocumentaryItem = null;
        target.mTvProNum = null;
        target.mTvCommunityName = null;
    }
}
