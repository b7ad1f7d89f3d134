/*
 * Lists SupCheckListEntity.CheckListBean entries in a RecyclerView. Each row uses one fixed layout
 * and is bound by a SupCheckListViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.SupCheckListViewHolder;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.user.R;

public class SupCheckListAdapter extends BaseAdapter<SupCheckListEntity.CheckListBean> {

    private Context context;

    public SupCheckListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new SupCheckListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, SupCheckListEntity.CheckListBean entity, int position) {
        // The holder receives the stored context, the entity and its position. A holder of any
        // other type is silently skipped.
        if (holder instanceof SupCheckListViewHolder) {
            ((SupCheckListViewHolder) holder).bindData(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_sup_check_list;
    }

}
