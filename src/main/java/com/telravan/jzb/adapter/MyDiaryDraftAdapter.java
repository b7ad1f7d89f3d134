/*
 * Lists diary draft entries of MyDiaryDraftEntity.DataBean in item_my_diary_draft rows. Each
 * MyDiaryDraftViewHolder is filled by bindDiaryDraft.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyDiaryDraftViewHolder;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;
import com.telravan.jzb.user.R;

/**
 * 我的日记草稿
 */
public class MyDiaryDraftAdapter extends BaseAdapter<MyDiaryDraftEntity.DataBean> {

    private Context context;

    public MyDiaryDraftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyDiaryDraftViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyDiaryDraftEntity.DataBean entity, int position) {
        // The arguments go in the order entry, position, context, as in MyDiaryAdapter's bindData,
        // and no item count is passed; createViewHolder returns this holder type for every view
        // type, so this branch is always taken for holders built here.
        if (holder instanceof MyDiaryDraftViewHolder) {
            ((MyDiaryDraftViewHolder) holder).bindDiaryDraft(entity, position, context);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_diary_draft;
    }

}
