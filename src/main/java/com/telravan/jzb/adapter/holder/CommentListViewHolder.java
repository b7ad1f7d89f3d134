/*
 * Fills one comment row with a circular avatar (loaded with a default placeholder), the author's
 * name, grade, content, time, a like icon and the like total. The divider is hidden on the last
 * row, which the holder detects from the position and total count the caller passes in. Taps on
 * the reply icon and the like icon raise click codes 1044 and 1045 through onItemViewClick,
 * leaving the handler to decide what each does.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.user.R;

public class CommentListViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_review_amount)
    ImageView ivReviewAmount;
    @BindView(R.id.iv_likes_amount)
    ImageView ivLikesAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_article_item)
    RelativeLayout rlArticleItem;
    @BindView(R.id.tv_commit_amount)
    TextView tvCommitAmount;

    public CommentListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Position is zero-based and count is the list size. For example, position 0 of count 1 hides
     * the divider, while position 0 of count 2 shows it.
     */
    @SuppressLint("SetTextI18n")
    public void bindComment(Context context, CommentListEntity.DataBean bean, int position, int count) {
        ImageLoader.loadCircleImage(context, ivAvatar, bean.getFromUserHeadImage(), R.drawable.default_circle_avatar);

        tvName.setText(bean.getFromUserName());
        tvUserGrade.setText("LV." + bean.getFromUserGrade());
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getDatetime());

        // Only an isLike value of 1 shows the filled icon; every other value shows the plain one.
        // Both branches set an image, so a recycled row never keeps its earlier state.
        if (bean.getIsLike() == 1) {
            ivLikesAmount.setImageResource(R.drawable.img_already_likes);
        } else {
            ivLikesAmount.setImageResource(R.drawable.img_likes);
        }

        tvCommitAmount.setText(bean.getTotalLikes());

        if (position + 1 == count) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        // Every bind installs new listeners that replace those from the previous bind.
        ivReviewAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClick(1044);
            }
        });

        ivLikesAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClick(1045);
            }
        });

    }
}
