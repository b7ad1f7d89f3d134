/*
 * Fills one diary row from a MyDiaryEntity.DataBean. It loads the head image, copies the title,
 * the three counts and the creation time into text views, and turns two integer flags into a hot
 * badge and a colored release label. MyDiaryViewHolder_ViewBinding must fill the view fields
 * before bindData runs. Each bind installs new click listeners on the row, delete and edit views,
 * and each listener reports its own code through the inherited onItemViewClick.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.MyDiaryEntity;
import com.telravan.jzb.user.R;

public class MyDiaryViewHolder extends BaseViewHolder {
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
    @BindView(R.id.rl_my_diary)
    RelativeLayout rlMyDiary;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_is_release)
    TextView tvIsRelease;
    @BindView(R.id.iv_hot_status)
    ImageView ivHotStatus;

    public MyDiaryViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(MyDiaryEntity.DataBean dataBean, int index, Context context) {
        ImageLoader.loadImage(context, ivHeadImg, dataBean.getArticleHeadImg(), R.drawable.img_unloaded);
        tvTitle.setText(dataBean.getTitle());
        // Only an isHot of exactly 0 hides the badge, and any other value shows it. Both branches
        // set visibility, so a reused row never keeps the previous item's badge state.
        if (dataBean.getIsHot() == 0) {
            ivHotStatus.setVisibility(View.GONE);
        } else {
            ivHotStatus.setVisibility(View.VISIBLE);
        }
        tvReviewAmount.setText(dataBean.getReviewAmount());
        tvCommitAmount.setText(dataBean.getCommitAmount());
        tvLikes.setText(dataBean.getLikeAmount());
        tvTime.setText(dataBean.getCreatedAt());
        // States 0 and 2 share the red #df536d and state 1 uses green. A value outside 0 to 2
        // matches no branch, so the label keeps whatever text and color the view already had from
        // an earlier bind.
        if (dataBean.getIsRelease() == 0) {
            tvIsRelease.setText("待审核");
            tvIsRelease.setTextColor(Color.parseColor("#df536d"));
        } else if (dataBean.getIsRelease() == 1) {
            tvIsRelease.setText("已发布");
            tvIsRelease.setTextColor(Color.parseColor("#339900"));
        } else if (dataBean.getIsRelease() == 2) {
            tvIsRelease.setText("未通过");
            tvIsRelease.setTextColor(Color.parseColor("#df536d"));
        }

        // setOnClickListener replaces any earlier listener, so rebinding a reused holder leaves
        // one listener per view. The codes 1054, 1055 and 1056 keep row, delete and edit taps
        // apart through the same callback.
        rlMyDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1054);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1055);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1056);
            }
        });
    }
}
