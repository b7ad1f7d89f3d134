/*
 * Fills one row of a collected design list: a round author avatar, the author name, title and time
 * come from a MyCollectEntity.DataBean, and a divider shows on every row except the last. Tapping
 * the row reports code 1050 through the inherited onItemViewClick.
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
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.user.R;

/**
 * describe：设计图 item viewholder
 **/
public class MyCollectDesignViewHolder extends BaseViewHolder {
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

    public MyCollectDesignViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindDesignCollect(Context context, MyCollectEntity.DataBean dataBean, int position, int size) {
        ImageLoader.loadCircleImage(context, ivAvatar, dataBean.getAuthorImg(), R.drawable.default_circle_avatar);
        tvName.setText(dataBean.getAuthorName());
        tvThem.setText(dataBean.getTitle());
        tvTime.setText(dataBean.getDatetime());
        // position is zero-based and size is the item count. With size 4, position 3 hides the
        // divider and positions 0 to 2 show it. Both branches set visibility because a recycled
        // holder may still carry GONE from an earlier last row.
        if (position + 1 == size) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        rlArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1050);
            }
        });
    }
}
