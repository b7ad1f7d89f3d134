/*
 * Fills one free-order group row. It sets the group name, then inflates one detail row per child
 * item into a LinearLayout, showing quantity, unit, unit price and a rounded total. Each detail
 * row's explain button stores the child index as the item view's tag and then reports a click with
 * code 1004 through the base holder, so whoever handles the click can tell which child was
 * pressed.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.user.R;

/**
 * 自由点单的viewholder
 */
public class DFFreedomOfferSingleViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_single_name)
    TextView mTvSingleName;
    @BindView(R.id.ll_single_info)
    LinearLayout mLlSingleInfo;

    public DFFreedomOfferSingleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindSingleOffer(final Context context, final FreedomOfferEntity.PriceListBean.ChildrenOneBean item,
                                final int itemSize, final int position) {

        mTvSingleName.setText(item.getName());
        // Clearing first keeps rows from an earlier bind of this recycled holder from piling up.
        mLlSingleInfo.removeAllViews();

        for (int i = 0; i < item.getChildrenTwo().size(); i++) {

            // The anonymous listener below can capture only a final variable, so the loop index is
            // copied here.
            final int finalI = i;

            View jobDetailsView = View.inflate(context, R.layout.item_df_freedom_offer_single_info, null);

            TextView tvName = jobDetailsView.findViewById(R.id.tv_name);

            tvName.setText(item.getChildrenTwo().get(i).getName());

            final Button btServeExplain = jobDetailsView.findViewById(R.id.bt_serve_explain);

            TextView tvItemCount = jobDetailsView.findViewById(R.id.tv_item_count);
            double count = item.getChildrenTwo().get(i).getQuantity();
            tvItemCount.setText("" + FormatUtil.round(count, 2));

            TextView tvCountUnit = jobDetailsView.findViewById(R.id.tv_item_count_unit);
            tvCountUnit.setText(item.getChildrenTwo().get(i).getUnit());

            TextView tvUnitPrice = jobDetailsView.findViewById(R.id.tv_item_unit_price);
            double price = item.getChildrenTwo().get(i).getUnitPrice();
            tvUnitPrice.setText("" + FormatUtil.round(price, 2));

            // Here the total is rounded from the unrounded count and price, then shown without a
            // currency sign.
            double sumPrice = FormatUtil.round(count * price, 2);
            TextView tvSumPrice = jobDetailsView.findViewById(R.id.tv_sum_price);

            tvSumPrice.setText("" + sumPrice);

            View vItemCustom = jobDetailsView.findViewById(R.id.v_item_custom);
            // Each row is freshly inflated, so only the last one needs its divider hidden; the
            // others keep the layout's own setting.
            if ((i + 1) == item.getChildrenTwo().size()) {
                vItemCustom.setVisibility(View.GONE);
            }

            btServeExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag sits on the shared item view, so it holds only the index of the most
                    // recent press.
                    itemView.setTag(finalI);
                    onItemViewClick(1004);
                }
            });

            mLlSingleInfo.addView(jobDetailsView);
        }
    }
}
