/*
 * Shows the evaluation entries of GangerDetailsEntity. Rows use item_ganger_details with a
 * GangerDetailsViewHolder, and each bind gives bindDetails the stored context, the entry, its
 * position and the current item count.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.GangerDetailsViewHolder;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.user.R;

/**
 * 工长详情中的评价列表
 */
public class GangerDetailsAdapter extends BaseAdapter<GangerDetailsEntity.EvaluateListBean> {

    private Context context;

    public GangerDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new GangerDetailsViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, GangerDetailsEntity.EvaluateListBean entity, int position) {
        // Holders here always come from createViewHolder, which returns a GangerDetailsViewHolder
        // for every view type, so the cast is reached on each bind.
        if (holder instanceof GangerDetailsViewHolder) {
            ((GangerDetailsViewHolder) holder).bindDetails(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_ganger_details;
    }

}
