/*
 * Shows one entry of a complaint's detail history by copying its content and date-time into two
 * text views. It sets no listener, so the row raises no click code.
 */
package com.telravan.jzb.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.user.R;

public class ComplaintDetailsViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public ComplaintDetailsViewHolder(View itemView) {
        super(itemView);
    }

    public void bindDetails(ComplaintDetailsEntity.DetailsBean bean, int position) {
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getDateTime());
    }
}
