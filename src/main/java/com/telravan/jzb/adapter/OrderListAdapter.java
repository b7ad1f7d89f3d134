/*
 * Shows OrderListEntity.OrderListBean entries in a RecyclerView. Each row uses the
 * item_documentary layout and is bound by an OrderListViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.OrderListViewHolder;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.user.R;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseAdapter<OrderListEntity.OrderListBean> {

    private Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new OrderListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, OrderListEntity.OrderListBean entity, int position) {
        // The holder receives only the entity and its position. A holder of another type is not
        // bound at all.
        if (holder instanceof OrderListViewHolder) {
            ((OrderListViewHolder) holder).bindData(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_documentary;
    }

}
