/*
 * Resolves the five view fields of an OrderListViewHolder from the item view by id, and nulls them
 * again in unbind. bindData relies on these lookups having succeeded.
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

public class OrderListViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. After that it stays null and any further
     * unbind call fails.
     */
    private OrderListViewHolder target;

    @UiThread
    public OrderListViewHolder_ViewBinding(OrderListViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view's class differs, so a wrong
        // layout fails here rather than later in bindData.
        target.mLlDocumentaryItem = Utils.findRequiredViewAsType(source, R.id.ll_documentary_item, "field 'mLlDocumentaryItem'", LinearLayout.class);
        target.mTvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'mTvProNum'", TextView.class);
        target.mTvProcessStatus = Utils.findRequiredViewAsType(source, R.id.tv_process_status, "field 'mTvProcessStatus'", TextView.class);
        target.mTvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mTvCommunityName'", TextView.class);
        target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mTvProcess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListViewHolder target = this.target;
        // The null check turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlDocumentaryItem = null;
        target.mTvProNum = null;
        target.mTvProcessStatus = null;
        target.mTvCommunityName = null;
        target.mTvProcess = null;
    }
}
