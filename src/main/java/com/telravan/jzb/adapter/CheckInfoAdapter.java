/*
 * Maps check-info list beans onto rows of a single layout; binding goes to
 * CheckInfoViewHolder.bindStage with the context stored at construction and the row position.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CheckInfoViewHolder;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.user.R;

public class CheckInfoAdapter extends BaseAdapter<CheckInfoEntity.CheckInfoListBean> {
    private Context context;

    public CheckInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CheckInfoViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CheckInfoEntity.CheckInfoListBean data, int position) {
        // Holders that are not CheckInfoViewHolder fail the check and stay unbound.
        if (holder instanceof CheckInfoViewHolder) {
            ((CheckInfoViewHolder) holder).bindStage(context, data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // Every view type gets this layout.
        return R.layout.item_check;
    }
}
