package com.telravan.jzb.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.util.FormatUtil;

/**
 * One price group of the freedom quote: name and total. A tap on the row reports action 1003
 * (open the group's items); the last row hides its divider.
 */
public class FreedomOfferViewHolder extends BaseViewHolder {

    private final TextView mTvName;
    private final TextView mTvPrice;
    private final View mVItemCustom;

    public FreedomOfferViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPrice = itemView.findViewById(R.id.tv_sum_price);
        mVItemCustom = itemView.findViewById(R.id.v_item_custom);
    }

    public void bindPrice(FreedomOfferEntity.PriceListBean item, int position, int itemCount) {
        mTvName.setText(item.getName());
        mTvPrice.setText("￥" + FormatUtil.formatDecimal(item.getPrice(), 2));
        mVItemCustom.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> onItemViewClick(1003));
    }
}
