/*
 * Lists diary entries of MyDiaryEntity.DataBean in item_my_diary rows, each one bound by a
 * MyDiaryViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyDiaryViewHolder;
import com.telravan.jzb.entity.net.MyDiaryEntity;
import com.telravan.jzb.user.R;

public class MyDiaryAdapter extends BaseAdapter<MyDiaryEntity.DataBean> {

    private Context context;

    public MyDiaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyDiaryViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyDiaryEntity.DataBean entity, int position) {
        // bindData takes the entry, the position and then the context, an order unlike the holders
        // that take the context first, and it gets no item count; the type check holds for every
        // holder made by createViewHolder.
        if (holder instanceof MyDiaryViewHolder) {
            ((MyDiaryViewHolder) holder).bindData(entity, position, context);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_diary;
    }

}
