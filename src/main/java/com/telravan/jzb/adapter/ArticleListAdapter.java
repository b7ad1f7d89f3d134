/*
 * Adapts article data beans to rows of one item layout, handing each row's binding to
 * ArticleListViewHolder together with the context given at construction.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.ArticleListViewHolder;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.user.R;

public class ArticleListAdapter extends BaseAdapter<ArticleListEntity.DataBean> {
    private Context context;

    public ArticleListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new ArticleListViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ArticleListEntity.DataBean data, int position) {
        // The instanceof check leaves a holder of any other type unbound instead of failing on the
        // cast.
        if (holder instanceof ArticleListViewHolder) {
            ((ArticleListViewHolder) holder).fillItem(context, data, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // When a row goes back to the recycled pool, the base class handles it first and then the
        // holder clears its images.
        if (holder instanceof ArticleListViewHolder) {
            ((ArticleListViewHolder) holder).clearImages(context);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_article_list;
    }
}
