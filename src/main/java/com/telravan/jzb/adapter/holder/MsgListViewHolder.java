/*
 * Shows one message row with a title, body and creation time taken from a MsgListEntity.DataBean.
 * The whole row reports code 1040 through the inherited onItemViewClick when tapped.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.user.R;

/**
 * describe：消息 item viewholder
 **/

public class MsgListViewHolder extends BaseViewHolder {
    @BindView(R.id.rv_documentary_item)
    RelativeLayout mRvDocumentaryItem;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_created_at)
    TextView mTvCreatedAt;


    public MsgListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindMsg(MsgListEntity.DataBean dataEntity, int position) {
        mTvTitle.setText(dataEntity.getTitle());
        mTvContent.setText(dataEntity.getContent());
        // The creation time is shown as the string the bean returns, with no reformatting here.
        mTvCreatedAt.setText(dataEntity.getCreatedAt());

        // Setting the listener on each bind replaces the one from a previous bind, since a view
        // holds only one click listener.
        mRvDocumentaryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1040);
            }
        });
    }
}
