/*
 * Lists the evaluation entries of GangerEvaluatesEntity, reusing the item_ganger_details row
 * layout with a GangerEvaluatesViewHolder. Each bind passes the stored context, the entry, its
 * position and the current item count to bindEvaluate.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.GangerEvaluatesViewHolder;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;
import com.telravan.jzb.user.R;

/**
 * 工长评价列表
 */
public class GangerEvaluatesAdapter extends BaseAdapter<GangerEvaluatesEntity.EvaluateListBean> {

    private Context context;

    public GangerEvaluatesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new GangerEvaluatesViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, GangerEvaluatesEntity.EvaluateListBean entity, int position) {
        if (holder instanceof GangerEvaluatesViewHolder) {
            ((GangerEvaluatesViewHolder) holder).bindEvaluate(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Shares this layout with GangerDetailsAdapter, so a change to item_ganger_details affects
        // both lists.
        return R.layout.item_ganger_details;
    }

}
