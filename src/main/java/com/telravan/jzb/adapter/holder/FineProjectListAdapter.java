/*
 * Adapter for fine project list items. Every row uses the same layout and a
 * FineProjectListViewHolder, and binding hands each item and its position to that holder's bind
 * method.
 */
package com.telravan.jzb.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.entity.net.FineProjectListEntity;
import com.telravan.jzb.user.R;

public class FineProjectListAdapter extends BaseAdapter<FineProjectListEntity.ListBean> {
    private Context context;

    public FineProjectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new FineProjectListViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, FineProjectListEntity.ListBean item, int position) {
        // The type check skips binding for any other holder type, though createViewHolder makes
        // only this one.
        if (holder instanceof FineProjectListViewHolder){
            ((FineProjectListViewHolder) holder).bind(item,position);
        }

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_fine_project_list;
    }
}
