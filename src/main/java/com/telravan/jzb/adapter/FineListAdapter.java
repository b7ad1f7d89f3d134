/*
 * Shows fine entries. Every view type gets the item_fine_list layout and a FineListViewHolder, and
 * each bind hands the constructor's context, the entry and its position to bindFineList.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.FineListViewHolder;
import com.telravan.jzb.entity.net.FineListEntity;
import com.telravan.jzb.user.R;

/**
 * 罚款列表
 */
public class FineListAdapter extends BaseAdapter<FineListEntity.FineListBean> {

    private Context context;

    public FineListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new FineListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, FineListEntity.FineListBean entity, int position) {
        // Always true for holders built here, since createViewHolder returns this type for every
        // view type; the item count is not passed.
        if (holder instanceof FineListViewHolder) {
            ((FineListViewHolder) holder).bindFineList(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_fine_list;
    }

}
