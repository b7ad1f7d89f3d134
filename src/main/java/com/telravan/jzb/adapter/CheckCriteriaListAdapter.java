/*
 * Adapts criteria beans to rows and forwards each bean, its position and the construction-time
 * context to CheckCriteriaListViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CheckCriteriaListViewHolder;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;
import com.telravan.jzb.user.R;

public class CheckCriteriaListAdapter extends BaseAdapter<CheckCriteriaListEntity.CriteriaListBean> {
    private Context context;

    public CheckCriteriaListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CheckCriteriaListViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CheckCriteriaListEntity.CriteriaListBean data, int position) {
        // Holders of other types are skipped without binding.
        if (holder instanceof CheckCriteriaListViewHolder) {
            ((CheckCriteriaListViewHolder) holder).fillItem(context, data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // DFIncAndDecPriceAdapter inflates this same layout, so CheckCriteriaListViewHolder binds
        // against that layout's views; every view type gets it.
        return R.layout.item_df_inc_and_dec_price;
    }
}
