/*
 * Binds one article card. It sizes the cover image view so the cover keeps its width-to-height
 * ratio, loads the cover with a placeholder drawable, and shows the title and a hot badge. Taps on
 * the card are reported through onItemViewClick with code 1046. clearImage lets the owner cancel
 * Glide's work on the cover view.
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
import com.beldator.common.utils.SizeUtils;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.user.R;

public class SelectedArticleListViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_hot_status)
    ImageView ivHotStatus;
    @BindView(R.id.ll_article_item)
    LinearLayout llArticleItem;

    public SelectedArticleListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Context context, SelectedDesignListEntity.DataBean dataBean, int position) {
        float imgHeight = dataBean.getCoverHeight(); //使用原图宽/高计算
        float imgWidth = dataBean.getCoverWidth();
        // A measure spec of 0 is UNSPECIFIED with size 0. The measured width is therefore the
        // width the view asks for on its own, not the width the list gives it.
        ivHeadImg.measure(0, 0);
        float scaleInfo = 1.0f;
        // When the cover width or the measured width is 0, the scale stays at 1 so imgHeight is
        // never divided by zero.
        if (ivHeadImg.getMeasuredWidth() > 0 && imgWidth / ivHeadImg.getMeasuredWidth() != 0) {
            scaleInfo = (imgWidth / ivHeadImg.getMeasuredWidth());
        } else {
            scaleInfo = 1.0f;
        }
        // Example: a cover 1000 wide and 500 high, with a measured width of 200, gives a scale of
        // 5. The height passed to SizeUtils.toPx is then 500 / 5 = 100.
        ivHeadImg.getLayoutParams().height = SizeUtils.toPx(imgHeight / scaleInfo);
        ImageLoader.loadImage(context, ivHeadImg, dataBean.getCover(), R.drawable.img_unloaded);
        tvTitle.setText(dataBean.getTitle());
        // Any non-zero isHot value shows the badge. Setting both branches explicitly keeps a
        // rebound holder from keeping the previous row's badge state.
        if (dataBean.getIsHot() == 0) {
            ivHotStatus.setVisibility(View.GONE);
        } else {
            ivHotStatus.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind and replaces the one from the earlier row.
        llArticleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1046);
            }
        });
    }

    public void clearImage(Context context) {
        // The null check covers a call made after unbind has cleared the field. Glide's clear
        // cancels any pending load into this view.
        if (ivHeadImg != null) {
            Glide.with(context).clear(ivHeadImg);
        }
    }

}
