/*
 * Binds one ArticleListEntity.DataBean to a single article row. fillItem loads the header image
 * and the round author image, shows or hides the topic label and the hot marker, fills the title,
 * author and two count texts, and wires a click handler for the whole row.
 * ArticleListViewHolder_ViewBinding must assign the view fields before fillItem or clearImages
 * runs. clearImages cancels Glide image loads on the row's image views.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.user.R;

public class ArticleListViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_hot_status)
    ImageView ivHotStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_review_amount)
    TextView tvReviewAmount;
    @BindView(R.id.tv_commit_amount)
    TextView tvCommitAmount;
    @BindView(R.id.ll_article_item)
    LinearLayout llArticleItem;

    public ArticleListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void fillItem(final Context context, ArticleListEntity.DataBean item, int position) {
        ImageLoader.loadImage(context, ivHeadImg, item.getHeadImg(), R.drawable.img_unloaded);
        ImageLoader.loadCircleImage(context, ivAvatar, item.getAuthorImg(), R.drawable.default_circle_avatar);

        if (item.getTopic() == null || item.getTopic().isEmpty()) {
            tvTopic.setVisibility(View.GONE);
        } else {
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(item.getTopic());
        }
        tvTitle.setText(item.getTitle());
        // Only an isHot value of exactly 0 hides the marker. Any other value, negatives included,
        // shows it.
        if (item.getIsHot() == 0) {
            ivHotStatus.setVisibility(View.GONE);
        } else {
            ivHotStatus.setVisibility(View.VISIBLE);
        }
        tvName.setText(item.getAuthorName());
        tvReviewAmount.setText(item.getReviewAmount());
        tvCommitAmount.setText(item.getCommitAmount());
        // Each fill replaces the previous listener. A tap forwards code 1042 to onItemViewClick
        // from BaseViewHolder.
        llArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1042);
            }
        });
    }

    /**
     * The null checks guard against a holder whose fields were already set to null by unbind.
     */
    public void clearImages(Context context) {
        if (ivHeadImg != null) Glide.with(context).clear(ivHeadImg);
        if (ivHeadImg != null) Glide.with(context).clear(ivAvatar);
    }
}
