/*
 * Shows one remark entry: the remark text, and its date after a fixed prefix label. The divider
 * view is hidden only on the last row.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.RemakeInfoEntity;
import com.telravan.jzb.user.R;

public class RemakeInfoViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_remake_info)
    TextView mTvRemakeInfo;
    @BindView(R.id.tv_remake_info_date)
    TextView mTvRemakeInfoDate;
    @BindView(R.id.v_item_custom)
    View mVItemCustom;

    public RemakeInfoViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(RemakeInfoEntity.RemarkInfoListBean bean, int position, int size) {
        mTvRemakeInfo.setText(bean.getRemark());
        mTvRemakeInfoDate.setText("验收排期：" + bean.getDatetime());
        // With size 3, only position 2 satisfies position + 1 == size and hides the divider. The
        // else branch shows it again, because this holder may earlier have been bound to a last
        // row.
        if (position + 1 == size) {
            mVItemCustom.setVisibility(View.GONE);
        } else {
            mVItemCustom.setVisibility(View.VISIBLE);
        }
    }
}
