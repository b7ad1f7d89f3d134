/*
 * Shows the sub-orders of a PaymentSplitOrderInfoEntity as RecyclerView rows. Each row uses one
 * fixed layout, is wrapped in a PaymentInfoSplitViewHolder, and is filled by that holder's
 * bindSubOrder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.PaymentInfoSplitViewHolder;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;
import com.telravan.jzb.user.R;

public class PaymentInfoSplitAdapter extends BaseAdapter<PaymentSplitOrderInfoEntity.SubOrderListBean> {

    private Context context;

    public PaymentInfoSplitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new PaymentInfoSplitViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PaymentSplitOrderInfoEntity.SubOrderListBean entity, int position) {
        // Each sub-order and its position go to bindSubOrder. A holder that is not a
        // PaymentInfoSplitViewHolder is left unbound.
        if (holder instanceof PaymentInfoSplitViewHolder) {
            ((PaymentInfoSplitViewHolder) holder).bindSubOrder(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_payment_order_info_split;
    }

}
