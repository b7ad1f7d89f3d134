/*
 * Lists SelectedDesignListEntity.DataBean entries in a RecyclerView, with each row bound by a
 * SelectedArticleListViewHolder. The adapter hooks two points in the row's life. At bind time it
 * passes the context, entity and position to the holder. When RecyclerView recycles a row, it
 * calls the holder's clearImage before the view can be reused for another entry.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.SelectedArticleListViewHolder;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.user.R;

public class SelectedArticleListAdapter extends BaseAdapter<SelectedDesignListEntity.DataBean> {

    private Context context;

    public SelectedArticleListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new SelectedArticleListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, SelectedDesignListEntity.DataBean entity, int position) {
        // A holder of another type is neither bound here nor cleared in onViewRecycled.
        if (holder instanceof SelectedArticleListViewHolder) {
            ((SelectedArticleListViewHolder) holder).bindData(context, entity, position);
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The superclass handling runs first, then the holder's image is cleared with the same
        // context that was used when binding.
        super.onViewRecycled(holder);
        if (holder instanceof SelectedArticleListViewHolder) {
            ((SelectedArticleListViewHolder) holder).clearImage(context);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_selected_article_list;
    }

}
