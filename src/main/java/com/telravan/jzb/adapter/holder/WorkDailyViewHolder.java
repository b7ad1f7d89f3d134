/*
 * Renders one daily-log stage: the process name, then one inflated child row per item showing
 * name, time, remark and an optional photo grid. When the item list is null or empty, the old rows
 * are cleared and a placeholder layout is shown instead. The ninePhotoLayout field is pointed at
 * the current row's grid just before showPhotos reads it, so those two steps must stay in that
 * order.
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
import com.telravan.jzb.entity.net.WorkDailyEntity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkDailyViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;
    @BindView(R.id.rl_not_add_builders)
    RelativeLayout mRlNotAddBuilders;
    /**
     * The photo grid of the row being built at the moment. After a bind it refers to the last
     * row's grid.
     */
    private BGANinePhotoLayout ninePhotoLayout;

    public WorkDailyViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, WorkDailyEntity.DailyListBean entity, int position) {
        mTvDailyStageName.setText(entity.getProcessName());
        List<WorkDailyEntity.DailyListBean.ItemsBean> itemsBeanList = entity.getItems();
        if (itemsBeanList != null && !itemsBeanList.isEmpty()) {
            mLlDailyStageInfo.removeAllViews();
            for (int i = 0; i < itemsBeanList.size(); i++) {
                // Hides a placeholder left visible by an earlier empty bind of this holder.
                mRlNotAddBuilders.setVisibility(View.GONE);
                View childView = LayoutInflater.from(context).inflate(R.layout.head_item_work_daily_info, null);
                TextView tvDailyName = childView.findViewById(R.id.tv_daily_name);
                TextView tvDailyTime = childView.findViewById(R.id.tv_daily_time);
                TextView tvDailyContent = childView.findViewById(R.id.tv_daily_text_content);
                ninePhotoLayout = childView.findViewById(R.id.pl_measure_pic);
                // Rows with a null or zero-length photo array skip showPhotos, so their grid keeps
                // its inflated state with no data set.
                if (itemsBeanList.get(i).getPhotoList() != null && itemsBeanList.get(i).getPhotoList().length>0){
                    showPhotos(context, itemsBeanList.get(i).getPhotoList());
                }
                tvDailyName.setText(itemsBeanList.get(i).getName());
                tvDailyTime.setText(itemsBeanList.get(i).getDateTime());
                tvDailyContent.setText(itemsBeanList.get(i).getRemark());
                mLlDailyStageInfo.addView(childView);
            }
        } else {
            mLlDailyStageInfo.removeAllViews();
            mRlNotAddBuilders.setVisibility(View.VISIBLE);
        }
    }

    private void showPhotos(Context context, String[] photosList) {
        // The array is copied into a modifiable ArrayList, because Arrays.asList alone returns a
        // fixed-size list.
        ArrayList<String> mList = new ArrayList<String>(Arrays.asList(photosList));
        MeasurePicEntity entity = new MeasurePicEntity(mList);
        // The context must implement BGANinePhotoLayout.Delegate. Any other context makes this
        // cast throw ClassCastException.
        ninePhotoLayout.setDelegate((BGANinePhotoLayout.Delegate) context);
        ninePhotoLayout.setData(entity.photos);
    }
}
