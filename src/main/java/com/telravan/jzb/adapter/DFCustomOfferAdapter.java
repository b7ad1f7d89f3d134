/*
 * Shows custom price beans in rows of a single layout, with no context held, and delegates each
 * row to DFCustomOfferViewHolder.bindItem.
 */
package com.telravan.jzb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.DFCustomOfferViewHolder;
import com.telravan.jzb.entity.net.CustomOfferEntity;
import com.telravan.jzb.user.R;

public class DFCustomOfferAdapter extends BaseAdapter<CustomOfferEntity.CustomPriceListBean> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new DFCustomOfferViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CustomOfferEntity.CustomPriceListBean data, int position) {
        // Along with the bean and its position, the holder receives the item count read at this
        // bind, for example 3 for a three-row list.
        if (holder instanceof DFCustomOfferViewHolder) {
            ((DFCustomOfferViewHolder) holder).bindItem(data, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_df_custom_offer;
    }
}
