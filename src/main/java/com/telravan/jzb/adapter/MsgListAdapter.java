/*
 * Lists message entries of MsgListEntity.DataBean. Rows use item_msg_list with a
 * MsgListViewHolder, and bindMsg receives the entry and its position.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MsgListViewHolder;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.user.R;

/**
 * 我的消息
 */
public class MsgListAdapter extends BaseAdapter<MsgListEntity.DataBean> {

    private Context context;

    public MsgListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MsgListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MsgListEntity.DataBean entity, int position) {
        // The holder gets only the entry and its position, not the stored context or the item
        // count; the type check holds for every holder built by createViewHolder.
        if (holder instanceof MsgListViewHolder) {
            ((MsgListViewHolder) holder).bindMsg(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_msg_list;
    }

}
