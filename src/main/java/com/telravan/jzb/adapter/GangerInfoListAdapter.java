/*
 * Shows GangerInfoListEntity entries in rows built from item_master_information. Each row is held
 * by a GangerInfoListViewHolder, which bindInfo fills from the entry and its position only.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.GangerInfoListViewHolder;
import com.telravan.jzb.entity.net.GangerInfoListEntity;
import com.telravan.jzb.user.R;

/**
 * 工长信息列表
 */
public class GangerInfoListAdapter extends BaseAdapter<GangerInfoListEntity.GangerInfoListBean> {

    private Context context;

    public GangerInfoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new GangerInfoListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, GangerInfoListEntity.GangerInfoListBean entity, int position) {
        // createViewHolder returns a GangerInfoListViewHolder for every view type, so this branch
        // runs for every holder created here.
        if (holder instanceof GangerInfoListViewHolder) {
            ((GangerInfoListViewHolder) holder).bindInfo(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_master_information;
    }

}
