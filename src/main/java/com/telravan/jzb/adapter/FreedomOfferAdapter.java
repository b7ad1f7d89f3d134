/*
 * Lists price entries for an offer. Each row uses item_freedom_offer with a
 * FreedomOfferViewHolder, and binding passes the entry, its position and the current item count to
 * bindPrice.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.FreedomOfferViewHolder;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.user.R;

/**
 * 报价列表
 */
public class FreedomOfferAdapter extends BaseAdapter<FreedomOfferEntity.PriceListBean> {

    private Context context;

    public FreedomOfferAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new FreedomOfferViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, FreedomOfferEntity.PriceListBean entity, int position) {
        // The check always holds for holders made by createViewHolder, which returns this type
        // whatever the viewType; the count is read at bind time, so it is the list size at that
        // moment.
        if (holder instanceof FreedomOfferViewHolder) {
            ((FreedomOfferViewHolder) holder).bindPrice(entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_freedom_offer;
    }

}
