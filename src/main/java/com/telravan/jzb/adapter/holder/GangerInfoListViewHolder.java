/*
 * The constructor looks up the five row views once, and bindInfo copies one GangerInfoListBean
 * into them on each bind. A tap on the row is routed through the base holder's onItemViewClick.
 */
package com.telravan.jzb.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.GangerInfoListEntity;
import com.telravan.jzb.user.R;

/**
 * One ganger in the master list: avatar, name, city, working years and score. A tap on the row
 * reports action 1001.
 */
public class GangerInfoListViewHolder extends BaseViewHolder {

    /**
     * These views are found once in the constructor and reused for every item later bound to this
     * holder, so bindInfo does no view lookups.
     */
    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvCity;
    private final TextView mTvWorkingYears;
    private final RatingBar mRbScore;

    public GangerInfoListViewHolder(View itemView) {
        super(itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvCity = itemView.findViewById(R.id.tv_city);
        mTvWorkingYears = itemView.findViewById(R.id.tv_working_years);
        mRbScore = itemView.findViewById(R.id.rb_score);
    }

    public void bindInfo(GangerInfoListEntity.GangerInfoListBean item, int position) {
        // The avatar is loaded with the default circle avatar drawable passed alongside the item's
        // value.
        ImageLoader.loadCircleImage(itemView.getContext(), mIvAvatar, item.getAvator(), R.drawable.default_circle_avatar);
        mTvName.setText(item.getName());
        mTvCity.setText(item.getCity());
        mTvWorkingYears.setText("工龄：" + item.getWorkingYears());
        mRbScore.setRating(item.getScore());
        // The listener is set again on every bind and replaces the one from the previous item, so
        // a recycled row reports the tap for its current item.
        itemView.setOnClickListener(v -> onItemViewClick(1001));
    }
}
