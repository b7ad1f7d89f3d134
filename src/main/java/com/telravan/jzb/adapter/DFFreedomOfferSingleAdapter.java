/*
 * Adapts the nested ChildrenOneBean entries of a freedom-offer price list to rows, binding each
 * through DFFreedomOfferSingleViewHolder.bindSingleOffer with the stored context.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.DFFreedomOfferSingleViewHolder;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.user.R;

public class DFFreedomOfferSingleAdapter extends BaseAdapter<FreedomOfferEntity.PriceListBean.ChildrenOneBean> {
    private Context context;

    public DFFreedomOfferSingleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new DFFreedomOfferSingleViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, FreedomOfferEntity.PriceListBean.ChildrenOneBean data, int position) {
        // The count comes before the position here, unlike the other adapters; for the third of
        // five rows the call passes 5 and then 2.
        if (holder instanceof DFFreedomOfferSingleViewHolder) {
            ((DFFreedomOfferSingleViewHolder) holder).bindSingleOffer(context, data, getItemCount(), position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // Every view type uses this layout.
        return R.layout.item_df_freedom_offer_single;
    }
}
