/*
 * Shows the payment-ratio entries of a QuoteProportionEntity as RecyclerView rows. Each row uses
 * one fixed layout and is bound by a QuoteProportionViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.QuoteProportionViewHolder;
import com.telravan.jzb.entity.net.QuoteProportionEntity;
import com.telravan.jzb.user.R;

public class QuoteProportionAdapter extends BaseAdapter<QuoteProportionEntity.PaymentRatioListBean> {

    private Context context;

    public QuoteProportionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new QuoteProportionViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QuoteProportionEntity.PaymentRatioListBean entity, int position) {
        // The adapter's context, the entity and its position all go to the holder. A holder that
        // fails the type check is not bound.
        if (holder instanceof QuoteProportionViewHolder) {
            ((QuoteProportionViewHolder) holder).bindData(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_quote_proportion;
    }

}
