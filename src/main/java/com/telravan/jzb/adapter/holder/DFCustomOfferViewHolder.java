/*
 * Shows one custom price line: the name, the quantity with its unit, the unit price and a computed
 * total, each passed through FormatUtil.round with two places. The bottom divider is hidden only
 * on the last row, so the caller must pass the row position and the list size.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.CustomOfferEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.user.R;

/**
 * 定制报价的viewholder
 */
public class DFCustomOfferViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_item_count)
    TextView mTvItemCount;
    @BindView(R.id.tv_item_count_unit)
    TextView mTvItemCountUnit;
    @BindView(R.id.tv_item_unit_price)
    TextView mTvItemUnitPrice;
    @BindView(R.id.tv_item_sum_price)
    TextView mTvItemSumPrice;
    @BindView(R.id.v_item_custom)
    View mVItemCustom;


    public DFCustomOfferViewHolder(View itemView) {
        super(itemView);
    }


    @SuppressLint("SetTextI18n")
    public void bindItem(CustomOfferEntity.CustomPriceListBean item, int position, int itemSize) {

        // The total multiplies the unrounded quantity and unit price, so it can differ from the
        // product of the two rounded figures shown beside it.
        double sumPrice = item.getQuantity() * item.getUnitPrice();

        mTvCustomName.setText(item.getPriceName());
        mTvItemCount.setText("" + FormatUtil.round(item.getQuantity(), 2));
        mTvItemCountUnit.setText(item.getUnit());
        mTvItemUnitPrice.setText("" + FormatUtil.round(item.getUnitPrice(), 2));
        mTvItemSumPrice.setText("￥" + FormatUtil.round(sumPrice, 2));

        // Both branches set visibility because holders are recycled, and a row that was last
        // before could otherwise keep its divider hidden.
        if ((position + 1) == itemSize) {
            mVItemCustom.setVisibility(View.GONE);
        } else {
            mVItemCustom.setVisibility(View.VISIBLE);
        }

    }


}
