/*
 * Shows WorkDailyEntity.DailyListBean entries in a RecyclerView. Each row uses one fixed layout
 * and is wrapped in a WorkDailyViewHolder that fills it.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.WorkDailyViewHolder;
import com.telravan.jzb.entity.net.WorkDailyEntity;
import com.telravan.jzb.user.R;

public class WorkDailyAdapter extends BaseAdapter<WorkDailyEntity.DailyListBean> {

    private Context context;

    public WorkDailyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new WorkDailyViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, WorkDailyEntity.DailyListBean entity, int position) {
        // The context from the constructor, the entity and the position are handed to the holder.
        // Holders of another type are not bound.
        if (holder instanceof WorkDailyViewHolder) {
            ((WorkDailyViewHolder) holder).bindData(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_work_daily;
    }
}
