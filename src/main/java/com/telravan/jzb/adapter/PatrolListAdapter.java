/*
 * Lists PatrolLisEntity.PatrolListBean entries in a RecyclerView. Each row uses one fixed layout
 * and is wrapped in a PatrolListViewHolder, which does the binding.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.PatrolListViewHolder;
import com.telravan.jzb.entity.net.PatrolLisEntity;
import com.telravan.jzb.user.R;

public class PatrolListAdapter extends BaseAdapter<PatrolLisEntity.PatrolListBean> {

    private Context context;

    public PatrolListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new PatrolListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, PatrolLisEntity.PatrolListBean entity, int position) {
        // The constructor's context is handed to the holder with each entity and position. Holders
        // of any other type are skipped without an error.
        if (holder instanceof PatrolListViewHolder) {
            ((PatrolListViewHolder) holder).bindData(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_patrol_list;
    }
}
