/*
 * Lists comment entries of MyCommentEntity.DataBean in item_my_comment rows. Each
 * MyCommentViewHolder is filled by bindComment with the stored context, the entry, its position
 * and the current item count.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyCommentViewHolder;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.user.R;

/**
 * 我的评论
 */
public class MyCommentAdapter extends BaseAdapter<MyCommentEntity.DataBean> {

    private Context context;

    public MyCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyCommentViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyCommentEntity.DataBean entity, int position) {
        // Always true for holders created here, since createViewHolder returns a
        // MyCommentViewHolder whatever the view type.
        if (holder instanceof MyCommentViewHolder) {
            ((MyCommentViewHolder) holder).bindComment(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_comment;
    }

}
