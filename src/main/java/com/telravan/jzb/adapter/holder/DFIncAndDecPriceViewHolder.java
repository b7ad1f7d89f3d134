/*
 * Shows one process stage with its list of added and removed price items. When the stage has no
 * items, a placeholder text is shown and the detail container is emptied. Otherwise the
 * placeholder is hidden and one detail row is inflated per item. Each row is labelled by its flag:
 * 0 is shown as a reduction in red, and any other value as an increase in green.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.user.R;

import java.util.List;

public class DFIncAndDecPriceViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;
    @BindView(R.id.tv_no_df_inc_and_dec_price)
    TextView mTvNoDfIncAndDecPrice;

    public DFIncAndDecPriceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定增项减项信息
     *
     * @param context 上下文
     * @param item    单条数据
     */
    @SuppressLint("SetTextI18n")
    public void bindIncAndDecItems(Context context, DFIncAndDecPriceEntity.IncAndDecListBean item, int position) {

        mTvDailyStageName.setText(item.getProcessName());

        List<DFIncAndDecPriceEntity.IncAndDecListBean.ItemsBean> itemsBeans = item.getItems();

        // Null and empty lists take the same path. Removing views still matters here, because the
        // recycled holder may carry rows from an earlier stage.
        if (itemsBeans == null || itemsBeans.isEmpty()) {
            //没有增项
            mTvNoDfIncAndDecPrice.setVisibility(View.VISIBLE);
            mLlDailyStageInfo.removeAllViews();
            return;
        }

        //有增项或者减项可以显示
        mTvNoDfIncAndDecPrice.setVisibility(View.GONE);
        mLlDailyStageInfo.removeAllViews();
        for (int i = 0; i < itemsBeans.size(); i++) {

            View incAndDecPriceInfo;

            // With a null parent, the layout_ attributes on the row's root are not applied when it
            // is inflated.
            incAndDecPriceInfo = LayoutInflater.from(context).inflate(R.layout.item_df_inc_and_dec_price_info, null);


            TextView tvIncOrDec = incAndDecPriceInfo.findViewById(R.id.tv_inc_or_dec);

            TextView tvCustomName = incAndDecPriceInfo.findViewById(R.id.tv_custom_name);

            TextView tvItemCount = incAndDecPriceInfo.findViewById(R.id.tv_item_count);

            TextView tvItemCountUnit = incAndDecPriceInfo.findViewById(R.id.tv_item_count_unit);

            TextView tvItemUnitPrice = incAndDecPriceInfo.findViewById(R.id.tv_item_unit_price);

            TextView tvItemSumPrice = incAndDecPriceInfo.findViewById(R.id.tv_item_sum_price);

            View vItemCustom = incAndDecPriceInfo.findViewById(R.id.v_item_custom);

            // Any flag other than 0, including an unexpected value, is shown as an increase.
            if (itemsBeans.get(i).getFlag() == 0) {
                tvIncOrDec.setText("减少：");
                tvIncOrDec.setTextColor(Color.parseColor("#cc0000"));
            } else {
                tvIncOrDec.setText("增加：");
                tvIncOrDec.setTextColor(Color.parseColor("#009933"));
            }

            tvCustomName.setText(itemsBeans.get(i).getPriceName());
            tvItemCount.setText("" + FormatUtil.round(itemsBeans.get(i).getQuantity(), 2));
            tvItemCountUnit.setText(itemsBeans.get(i).getUnit());
            tvItemUnitPrice.setText("" + FormatUtil.round(itemsBeans.get(i).getUnitPrice(), 2));
            // Unlike the custom offer row, the total comes from the item's own price field rather
            // than quantity times unit price.
            tvItemSumPrice.setText("￥" + FormatUtil.round(itemsBeans.get(i).getPrice(), 2));

            // Rows are new on each bind, so only the last one hides its divider and the rest keep
            // the layout's setting.
            if (i == (itemsBeans.size() - 1)) {
                vItemCustom.setVisibility(View.GONE);
            }

            mLlDailyStageInfo.addView(incAndDecPriceInfo);
        }

    }

}
