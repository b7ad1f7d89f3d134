/*
 * Renders complaint beans as rows of one layout through ComplaintViewHolder.bindComplaint, using
 * the same layout for every view type.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.ComplaintViewHolder;
import com.telravan.jzb.entity.net.ComplaintListEntity;
import com.telravan.jzb.user.R;

public class ComplaintListAdapter extends BaseAdapter<ComplaintListEntity.ComplaintListBean> {
    private Context context;

    public ComplaintListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new ComplaintViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ComplaintListEntity.ComplaintListBean data, int position) {
        // Only the bean and its position reach the holder; a holder of another type is skipped
        // rather than cast.
        if (holder instanceof ComplaintViewHolder) {
            ((ComplaintViewHolder) holder).bindComplaint(data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_complaint_list;
    }
}
