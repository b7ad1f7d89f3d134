/*
 * Displays one construction delay record: the approved delay days and the total days, each with a
 * 天 suffix, plus the remark and the date text. The separator line is hidden on the last record and
 * shown on all the others, based on the position and list size the caller passes.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.user.R;

public class DurationViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_postponement_approval)
    TextView mTvPostponementApproval;
    @BindView(R.id.tv_deferred_construction_period)
    TextView mTvDeferredConstructionPeriod;
    @BindView(R.id.tv_daily_text_content)
    TextView mTvDailyTextContent;
    @BindView(R.id.tv_remake_info_date)
    TextView mTvRemakeInfoDate;
    @BindView(R.id.v_line)
    View mVLine;

    public DurationViewHolder(View itemView) {
        super(itemView);

    }

    @SuppressLint("SetTextI18n")
    public void bindDelay(final Context context, final BuildPeriodEntity.DelayListBean item, int position, int itemSize) {

        mTvPostponementApproval.setText(item.getDelayDays() + "天");
        mTvDeferredConstructionPeriod.setText(item.getTotalDays() + "天");
        mTvDailyTextContent.setText(item.getRemark());
        mTvRemakeInfoDate.setText(item.getDateTime());

        //最后一个不显示mVLine
        if ((position + 1) == itemSize) {
            // Position is zero-based, so position + 1 equals itemSize only for the last record,
            // for example position 4 of 5.
            mVLine.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled holder may still have the line hidden.
            mVLine.setVisibility(View.VISIBLE);
        }
    }
}
