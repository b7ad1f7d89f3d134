/*
 * Presents an order row with four texts: a captioned project number, a process status, a captioned
 * community name and a captioned construction stage. The status and stage values go through
 * ProcessStatusFormatter and ProcessFormatter before display. Tapping the item container reports
 * code 1009 through the inherited onItemViewClick.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.util.ProcessFormatter;
import com.telravan.jzb.util.ProcessStatusFormatter;
import com.telravan.jzb.user.R;

public class OrderListViewHolder extends BaseViewHolder {
    @BindView(R.id.ll_documentary_item)
    LinearLayout mLlDocumentaryItem;
    @BindView(R.id.tv_pro_num)
    TextView mTvProNum;
    @BindView(R.id.tv_process_status)
    TextView mTvProcessStatus;
    @BindView(R.id.tv_community_name)
    TextView mTvCommunityName;
    @BindView(R.id.tv_process)
    TextView mTvProcess;

    public OrderListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(OrderListEntity.OrderListBean listBean, int position) {
        mTvProNum.setText("项目编号："+listBean.getProNum());
        // The status text has no caption, unlike the other three texts; its wording comes entirely
        // from ProcessStatusFormatter.
        mTvProcessStatus.setText(ProcessStatusFormatter.format(listBean.getProcessStatus()));
        mTvCommunityName.setText("小区名称："+listBean.getCommunityName());
        mTvProcess.setText("施工阶段："+ProcessFormatter.format(listBean.getProcess()));
        // A new listener replaces the previous one on each bind, so only the current binding's
        // handler fires.
        mLlDocumentaryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1009);
            }
        });
    }

}
