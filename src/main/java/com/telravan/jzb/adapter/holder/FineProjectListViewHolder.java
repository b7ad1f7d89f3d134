package com.telravan.jzb.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.FineProjectListEntity;
import com.telravan.jzb.user.R;

/**
 * One fine: its name, project number, amount and time.
 */
public class FineProjectListViewHolder extends BaseViewHolder {

    private final TextView mTvName;
    private final TextView mTvProjectNum;
    private final TextView mTvAmount;
    private final TextView mTvDateTime;

    public FineProjectListViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvProjectNum = itemView.findViewById(R.id.tv_project_num);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
        mTvDateTime = itemView.findViewById(R.id.tv_date_time);
    }

    public void bind(FineProjectListEntity.ListBean item, int position) {
        mTvName.setText(item.getName());
        mTvProjectNum.setText("项目编号：" + item.getProjectNum());
        mTvAmount.setText(item.getAmount() + "元");
        mTvDateTime.setText(item.getOperateDateTime());
    }
}
