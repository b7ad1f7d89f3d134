/*
 * Builds one patrol stage card. The stage name goes into a title. For each item of the stage, a
 * head_item_work_daily_info view is inflated, filled with name, time and remark, given a photo
 * grid when photos exist, and appended to a vertical container. With no items, only a placeholder
 * shows. The photoLayout field carries the current item's grid from bindData into loadPhotos, so
 * within one loop pass the lookup must come before the call.
 */
package com.telravan.jzb.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.PatrolLisEntity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatrolListViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;
    @BindView(R.id.rl_not_add_builders)
    RelativeLayout mRlNotAddBuilders;

    /**
     * Points at the photo grid of the item view inflated most recently; it is reassigned on every
     * loop pass.
     */
    private BGANinePhotoLayout photoLayout;

    public PatrolListViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, PatrolLisEntity.PatrolListBean patrolListBean, int position) {
        mTvDailyStageName.setText(patrolListBean.getProcessName());
        List<PatrolLisEntity.PatrolListBean.ItemsBean> itemsBeans = patrolListBean.getItems();
        // Clearing first stops a reused holder from stacking the previous stage's item views under
        // the new ones.
        mLlDailyStageInfo.removeAllViews();
        // A null list and an empty list are treated alike: the placeholder becomes visible and the
        // container stays empty.
        if (itemsBeans == null || itemsBeans.isEmpty()){
            mRlNotAddBuilders.setVisibility(View.VISIBLE);
        }else {
            for (int i = 0; i < itemsBeans.size(); i++) {
                // Hides the placeholder for a non-empty list; running it on each pass has the same
                // effect as running it once.
                mRlNotAddBuilders.setVisibility(View.GONE);

                View view = LayoutInflater.from(context)
                        .inflate(R.layout.head_item_work_daily_info, null);
                TextView tvDailyName = (TextView) view.findViewById(R.id.tv_daily_name);
                TextView tvDailyTime = (TextView) view.findViewById(R.id.tv_daily_time);
                TextView tvDailyContent = (TextView) view.findViewById(R.id.tv_daily_text_content);
                photoLayout=(BGANinePhotoLayout)view.findViewById(R.id.pl_measure_pic);
                // Items whose photo array is null or has zero length skip loadPhotos, so their
                // grid receives no data.
                if (itemsBeans.get(i).getPhotoList() != null && itemsBeans.get(i).getPhotoList().length > 0){
                    loadPhotos(context,itemsBeans.get(i).getPhotoList());
                }
                tvDailyName.setText(itemsBeans.get(i).getName());
                tvDailyTime.setText(itemsBeans.get(i).getDateTime());
                tvDailyContent.setText(itemsBeans.get(i).getRemark());

                mLlDailyStageInfo.addView(view);
            }
        }
    }

    /**
     * Wraps the photo addresses in a MeasurePicEntity and hands its photos list to the grid last
     * found in bindData. The context is cast to BGANinePhotoLayout.Delegate, so it must implement
     * that interface or a ClassCastException is thrown.
     */
    private void loadPhotos(Context context,String[] gridPhotos) {

        MeasurePicEntity entity = new MeasurePicEntity(new ArrayList<>(Arrays.asList(gridPhotos)));
        photoLayout.setDelegate((BGANinePhotoLayout.Delegate)context);
        photoLayout.setData(entity.photos);
    }
}
