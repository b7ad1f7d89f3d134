/*
 * Binds build-period delay entries into a list. The base adapter is given the
 * item_project_duration layout and a DurationViewHolder for each view, and each bind passes the
 * stored context, the entry, its position and the current item count to the holder's bindDelay.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.DurationViewHolder;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.user.R;

/**
 * 工期列表
 */
public class DurationAdapter extends BaseAdapter<BuildPeriodEntity.DelayListBean> {

    private Context context;

    public DurationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new DurationViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, BuildPeriodEntity.DelayListBean entity, int position) {
        // createViewHolder only ever returns a DurationViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof DurationViewHolder) {
            ((DurationViewHolder) holder).bindDelay(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_project_duration;
    }

}
