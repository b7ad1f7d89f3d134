/*
 * Fills one comment row from a MyCommentEntity.DataBean: a header image, the commenter's round
 * avatar and name, the title, the comment text and the time, with a divider hidden on the last
 * row. Two views are clickable with separate codes, both reported through the inherited
 * onItemViewClick: the review icon reports 1047 and the title reports 1048.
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
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.user.R;

/**
 * describe：评论 item viewholder
 **/
public class MyCommentViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_them)
    TextView  tvThem;
    @BindView(R.id.tv_content)
    TextView  tvContent;
    @BindView(R.id.tv_time)
    TextView  tvTime;
    @BindView(R.id.iv_review_amount)
    ImageView ivReviewAmount;
    @BindView(R.id.v_line)
    View      vLine;
    @BindView(R.id.rl_article_item)
    RelativeLayout  rlArticleItem;
    @BindView(R.id.iv_head_img)
    ImageView       ivHeadImg;

    public MyCommentViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindComment(Context context, MyCommentEntity.DataBean dataBean, int position, int size) {
        // Both images load with the context passed in. The header gets R.drawable.img_unloaded and
        // the avatar gets R.drawable.default_circle_avatar as default drawables.
        ImageLoader.loadImage(context, ivHeadImg, dataBean.getHeadImg(), R.drawable.img_unloaded);

        ImageLoader.loadCircleImage(context, ivAvatar, dataBean.getFromUserHeadImage(), R.drawable.default_circle_avatar);
        tvName.setText(dataBean.getFromUserName());
        tvThem.setText(dataBean.getTitle());
        tvContent.setText(dataBean.getContent());
        tvTime.setText(dataBean.getDatetime());
        // With size 3, position 2 is the last row and hides the divider. Positions 0 and 1 show
        // it, which the else branch restores on recycled views.
        if (position + 1 == size) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        ivReviewAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1047);
            }
        });
        // The title text gets its own listener here, so a tap on the title reports 1048, separate
        // from the review icon's 1047.
        tvThem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1048);
            }
        });
    }
}
