/*
 * Binds MyCommentEntity data beans to rows of one layout through CommentViewHolder.bindMyComment,
 * using the context stored at construction.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CommentViewHolder;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.user.R;

public class CommentAdapter extends BaseAdapter<MyCommentEntity.DataBean> {
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CommentViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyCommentEntity.DataBean data, int position) {
        // Besides context, bean and position, the holder gets getItemCount() read at bind time, so
        // with 5 items the last row is bound with position 4 and count 5.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bindMyComment(context, data, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_my_comment;
    }
}
