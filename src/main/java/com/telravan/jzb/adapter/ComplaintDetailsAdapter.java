/*
 * Lists the detail beans of a complaint-details entity in rows of one layout, bound by
 * ComplaintDetailsViewHolder.bindDetails. No context is kept, so the adapter needs no constructor
 * arguments.
 */
package com.telravan.jzb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.ComplaintDetailsViewHolder;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.user.R;

public class ComplaintDetailsAdapter extends BaseAdapter<ComplaintDetailsEntity.DetailsBean> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new ComplaintDetailsViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ComplaintDetailsEntity.DetailsBean data, int position) {
        // Any holder of another type is skipped instead of being cast.
        if (holder instanceof ComplaintDetailsViewHolder) {
            ((ComplaintDetailsViewHolder) holder).bindDetails(data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_complaint_details;
    }
}
