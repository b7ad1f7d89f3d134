/*
 * Shows PaymentRecSplitEntity.SubOrderListBean entries as RecyclerView rows. Each row uses one
 * layout and is filled by a PaymentRecSplitViewHolder through its bindRecord method.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.PaymentRecSplitViewHolder;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;
import com.telravan.jzb.user.R;

public class PaymentRecSplitAdapter extends BaseAdapter<PaymentRecSplitEntity.SubOrderListBean> {

    private Context context;

    public PaymentRecSplitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new PaymentRecSplitViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PaymentRecSplitEntity.SubOrderListBean entity, int position) {
        // The entity and its position go to bindRecord. A holder of another type is left
        // untouched.
        if (holder instanceof PaymentRecSplitViewHolder) {
            ((PaymentRecSplitViewHolder) holder).bindRecord(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_payment_rec_split;
    }

}
