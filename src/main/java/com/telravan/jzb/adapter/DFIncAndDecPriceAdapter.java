/*
 * Turns IncAndDecListBean entries into rows of one layout, each filled by
 * DFIncAndDecPriceViewHolder.bindIncAndDecItems with the stored context and its position.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.DFIncAndDecPriceViewHolder;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;
import com.telravan.jzb.user.R;

public class DFIncAndDecPriceAdapter extends BaseAdapter<DFIncAndDecPriceEntity.IncAndDecListBean> {
    private Context context;

    public DFIncAndDecPriceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new DFIncAndDecPriceViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, DFIncAndDecPriceEntity.IncAndDecListBean data, int position) {
        // Holders of any other type fail the check and stay unbound.
        if (holder instanceof DFIncAndDecPriceViewHolder) {
            ((DFIncAndDecPriceViewHolder) holder).bindIncAndDecItems(context, data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // CheckCriteriaListAdapter inflates this same layout, so changes to it affect both lists.
        return R.layout.item_df_inc_and_dec_price;
    }

}
