package com.telravan.jzb.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.util.ProcessFormatter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One evaluation on the ganger details screen: community, stage, stars, time, text and photos.
 */
public class GangerDetailsViewHolder extends BaseViewHolder {

    private final TextView mTvCommunity;
    private final TextView mTvProcess;
    private final RatingBar mRbScore;
    private final TextView mTvDateTime;
    private final TextView mTvContent;
    private final BGANinePhotoLayout mPlPhotos;
    private final View mVLine;

    public GangerDetailsViewHolder(View itemView) {
        super(itemView);
        mTvCommunity = itemView.findViewById(R.id.tv_community);
        mTvProcess = itemView.findViewById(R.id.tv_process);
        mRbScore = itemView.findViewById(R.id.rb_score);
        mTvDateTime = itemView.findViewById(R.id.tv_date_time);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mPlPhotos = itemView.findViewById(R.id.pl_measure_pic);
        mVLine = itemView.findViewById(R.id.v_line);
    }

    /**
     * Photo taps go to the context, which must implement BGANinePhotoLayout.Delegate. The last
     * row hides its divider.
     */
    public void bindDetails(Context context, GangerDetailsEntity.EvaluateListBean item, int position, int itemCount) {
        bind(context, item.getCommunity(), item.getProcess(), item.getScore(), item.getDateTime(), item.getContent(),
                item.getPhotoList(), position == itemCount - 1);
    }

    protected void bind(Context context, String community, int process, float score, String dateTime, String content,
                        String[] photos, boolean last) {
        mTvCommunity.setText(community);
        mTvProcess.setText(ProcessFormatter.format(process));
        mRbScore.setRating(score);
        mTvDateTime.setText(dateTime);
        mTvContent.setText(content);
        if (photos != null && photos.length > 0) {
            mPlPhotos.setVisibility(View.VISIBLE);
            mPlPhotos.setDelegate((BGANinePhotoLayout.Delegate) context);
            mPlPhotos.setData(new MeasurePicEntity(new ArrayList<>(Arrays.asList(photos))).photos);
        } else {
            mPlPhotos.setVisibility(View.GONE);
        }
        mVLine.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
