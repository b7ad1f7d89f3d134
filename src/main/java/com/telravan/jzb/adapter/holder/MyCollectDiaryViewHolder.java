/*
 * Fills one row of a collected diary list: a header image, a round author avatar, the author name,
 * title and time come from a MyCollectEntity.DataBean, with a divider between rows. Tapping the
 * row reports code 1049 through the inherited onItemViewClick. The fields it reads must already be
 * assigned, as MyCollectDiaryViewHolder_ViewBinding does.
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
import com.beldator.common.app.BaseApplication;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.user.R;

/**
 * describe：日记 item viewholder
 **/
public class MyCollectDiaryViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_them)
    TextView tvThem;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl_article_item)
    RelativeLayout rlArticleItem;

    public MyCollectDiaryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The header image loads with the application context and the avatar with the context
     * argument. The divider is hidden only on the last row (position + 1 == size).
     */
    @SuppressLint("SetTextI18n")
    public void bindDiaryCollect(Context context, MyCollectEntity.DataBean dataBean, int position, int size) {
        // The header image gets R.drawable.default_load_img as its default drawable, while the
        // avatar uses the round loader with R.drawable.default_circle_avatar.
        ImageLoader.loadImage(BaseApplication.getContext(), ivHeadImg, dataBean.getHeadImg(), R.drawable.default_load_img);
        ImageLoader.loadCircleImage(context, ivAvatar, dataBean.getAuthorImg(), R.drawable.default_circle_avatar);
        tvName.setText(dataBean.getAuthorName());
        tvThem.setText(dataBean.getTitle());
        tvTime.setText(dataBean.getDatetime());
        // With size 1, the lone row at position 0 hides its divider. Setting VISIBLE in the else
        // branch undoes a GONE left on a recycled view.
        if (position + 1 == size) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        // The row listener is replaced on each bind rather than added, as a view keeps one click
        // listener.
        rlArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1049);
            }
        });
    }
}
