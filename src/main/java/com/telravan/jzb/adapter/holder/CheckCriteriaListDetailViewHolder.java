/*
 * Shows one CriteriaListBean by putting its name and describe text into two TextViews, once
 * CheckCriteriaListDetailViewHolder_ViewBinding has assigned them.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;
import com.telravan.jzb.user.R;

public class CheckCriteriaListDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_add_work_daily)
    TextView mTvAddWorkDaily;

    public CheckCriteriaListDetailViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void fillItem(Context context, CheckCriteriaListDetailsEntity.CriteriaListBean item, int position) {
        mTvTip.setText(item.getName());
        mTvAddWorkDaily.setText(item.getDescribe());
    }
}
