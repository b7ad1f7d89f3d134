/*
 * Shows one quality-assurance entry as a project number and a community name, each prefixed with a
 * fixed caption. The whole item reports code 1037 through the inherited onItemViewClick when
 * tapped.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;
import com.telravan.jzb.user.R;

public class MyQualityAssuranceViewHolder extends BaseViewHolder{
    @BindView(R.id.ll_documentary_item)
    LinearLayout mLlDocumentaryItem;
    @BindView(R.id.tv_pro_num)
    TextView mTvProNum;
    @BindView(R.id.tv_community_name)
    TextView mTvCommunityName;

    public MyQualityAssuranceViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(MyQualityAssuranceEntity.ListBean listBean, int position) {
        // String concatenation turns a null getProNum or getCommunityName into the text "null"
        // after the caption instead of throwing.
        mTvProNum.setText("项目编号："+listBean.getProNum());
        mTvCommunityName.setText("小区名称："+listBean.getCommunityName());
        // A new listener replaces the previous one on each bind, so a reused holder keeps exactly
        // one.
        mLlDocumentaryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1037);
            }
        });
    }

}
