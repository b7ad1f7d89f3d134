/*
 * Lists PaymentListEntity.PaymentListBean entries in a RecyclerView. Each row is wrapped in a
 * PaymentListViewHolder and uses a single fixed layout.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.PaymentListViewHolder;
import com.telravan.jzb.entity.net.PaymentListEntity;
import com.telravan.jzb.user.R;

public class PaymentListAdapter extends BaseAdapter<PaymentListEntity.PaymentListBean> {

    private Context context;

    public PaymentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new PaymentListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PaymentListEntity.PaymentListBean entity, int position) {
        // Binding goes through the holder's bindPayment with the entity and position. Any holder
        // of a different type is silently skipped.
        if (holder instanceof PaymentListViewHolder) {
            ((PaymentListViewHolder) holder).bindPayment(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_payment_list;
    }
}
