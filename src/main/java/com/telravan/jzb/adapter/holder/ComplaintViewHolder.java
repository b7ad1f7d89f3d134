/*
 * Shows one complaint in a list with its date-time and a status label, and raises click code 1038
 * when the row container is tapped.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.ComplaintListEntity;
import com.telravan.jzb.user.R;

public class ComplaintViewHolder extends BaseViewHolder {
    @BindView(R.id.rv_documentary_item)
    RelativeLayout mRvDocumentaryItem;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;

    public ComplaintViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindComplaint(ComplaintListEntity.ComplaintListBean bean, int position) {
        tv_time.setText(bean.getDateTime());
        // Labels are indexed by getStatus(), so a status of 0, 1 or 2 is expected; for example,
        // status 1 shows the second label.
        String[] string = new String[]{"已投诉", "已受理", "已关闭"};
        tv_status.setText(string[bean.getStatus()]);

        // Every bind replaces the listener, so a recycled row never keeps an earlier one.
        mRvDocumentaryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClick(1038);
            }
        });
    }
}
