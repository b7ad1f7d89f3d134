/*
 * Fills comment-list rows from CommentListEntity beans, handing each one to
 * CommentListViewHolder.bindComment with the stored context.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CommentListViewHolder;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.user.R;

public class CommentListAdapter extends BaseAdapter<CommentListEntity.DataBean> {
    private Context context;


    public CommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CommentListViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CommentListEntity.DataBean data, int position) {
        // The item count is read on every bind, so once the list grows from 3 to 6 rows, a freshly
        // bound row gets 6 while a row bound earlier keeps what it was given until it is bound
        // again.
        if (holder instanceof CommentListViewHolder) {
            ((CommentListViewHolder) holder).bindComment(context, data, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_comment_list;
    }
}
