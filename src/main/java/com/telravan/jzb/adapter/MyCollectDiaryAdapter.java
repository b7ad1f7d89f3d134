/*
 * Shows collected diary entries from MyCollectEntity.DataBean. Rows use item_my_collect_diary with
 * a MyCollectDiaryViewHolder, and bindDiaryCollect receives the stored context, the entry, its
 * position and the item count at bind time.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyCollectDiaryViewHolder;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.user.R;

/**
 * 我的收藏--装修日记
 */
public class MyCollectDiaryAdapter extends BaseAdapter<MyCollectEntity.DataBean> {

    private Context context;

    public MyCollectDiaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyCollectDiaryViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder,
                         MyCollectEntity.DataBean entity, int position) {
        // The same entry type that MyCollectDesignAdapter uses is drawn here with the diary layout
        // and holder; the check passes for every holder this adapter creates.
        if (holder instanceof MyCollectDiaryViewHolder) {
            ((MyCollectDiaryViewHolder) holder).bindDiaryCollect(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_collect_diary;
    }

}
