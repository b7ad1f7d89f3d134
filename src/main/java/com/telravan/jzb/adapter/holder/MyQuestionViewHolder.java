/*
 * Renders one of the user's questions. The question text goes into the title view, and the
 * creation time and two counts go into text views. An isHot flag toggles the hot badge, and
 * isRelease picks one of two status labels. Delete, edit and title taps each report their own code
 * through the inherited onItemViewClick. The views come from MyQuestionViewHolder_ViewBinding.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.MyQuestionEntity;
import com.telravan.jzb.user.R;

public class MyQuestionViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_review_amount)
    TextView tvReviewAmount;
    @BindView(R.id.tv_commit_amount)
    TextView tvCommitAmount;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_is_release)
    TextView tvIsRelease;
    @BindView(R.id.iv_hot_status)
    ImageView ivHotStatus;

    public MyQuestionViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Context context, MyQuestionEntity.DataBean dataBean, int position, int type) {
        // The title view shows getQuestion. It also serves as the tap target for code 1057 further
        // down.
        tvTitle.setText(dataBean.getQuestion());
        if (dataBean.getIsHot() == 0) {
            ivHotStatus.setVisibility(View.GONE);
        } else {
            ivHotStatus.setVisibility(View.VISIBLE);
        }
        tvTime.setText(dataBean.getCreatedAt());
        tvReviewAmount.setText(dataBean.getReviewAmount());
        tvCommitAmount.setText(dataBean.getCommitAmount());
        // Only 0 gives the pending label; every other value, 2 included, shows the published
        // label. The text color is never changed here.
        if (dataBean.getIsRelease() == 0) {
            tvIsRelease.setText("待审核");
        } else {
            tvIsRelease.setText("已发布");
        }
        // Listeners are reassigned on each bind, replacing the ones left from the holder's
        // previous item.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1052);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1053);
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1057);
            }
        });

    }

}
