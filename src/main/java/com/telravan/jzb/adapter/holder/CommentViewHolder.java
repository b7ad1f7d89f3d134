/*
 * Fills one row of the user's own comments with a circular avatar, the author's name, title,
 * content and time, and hides the divider on the last row. The reply icon is always hidden here,
 * and a tap anywhere on the row container raises click code 1051 through onItemViewClick.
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

public class CommentViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_them)
    TextView tvThem;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_review_amount)
    ImageView ivReviewAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_article_item)
    RelativeLayout rlArticleItem;

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindMyComment(Context context, MyCommentEntity.DataBean bean, int position, int count) {
        ImageLoader.loadCircleImage(context, ivAvatar, bean.getFromUserHeadImage(), R.drawable.default_circle_avatar);

        tvName.setText(bean.getFromUserName());
        tvThem.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getDatetime());

        // Position is zero-based and count is the list size, so only position count - 1 hides the
        // divider. For example, with five rows, position 4 hides it and positions 0 to 3 show it.
        if (position + 1 == count) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        // The icon is hidden on every bind, so it stays hidden whatever the layout's default is.
        ivReviewAmount.setVisibility(View.GONE);
        rlArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClick(1051);
            }
        });
    }
}
