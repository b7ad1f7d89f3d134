/*
 * Shows one process stage with the fines recorded against it. With no fine items, the detail
 * container is cleared and a placeholder layout is shown. Otherwise one row is inflated per fine,
 * with name, time, remark, the amount with a 元 suffix and, when photos exist, a nine-photo grid.
 * The grid of the row being built is kept in a field that loadPhotos reads, so loadPhotos must run
 * after that field is assigned.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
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
import com.telravan.jzb.entity.net.FineListEntity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FineListViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;
    @BindView(R.id.rl_not_add_builders)
    RelativeLayout mRlNotAddBuilders;

    /**
     * Holds only the grid of the row currently being built, and it is overwritten on each loop
     * pass.
     */
    private BGANinePhotoLayout photoLayout;


    public FineListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindFineList(final Context context, FineListEntity.FineListBean item, int position) {
        mTvDailyStageName.setText(item.getProcessName());

        List<FineListEntity.FineListBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans == null || itemsBeans.isEmpty()) {
            //没有罚款
            mLlDailyStageInfo.removeAllViews();
            mRlNotAddBuilders.setVisibility(View.VISIBLE);
            return;
        }

        //有罚款
        mLlDailyStageInfo.removeAllViews();
        for (int i = 0; i < itemsBeans.size(); i++) {
            // Hiding the placeholder is needed because a recycled holder may still show it from a
            // stage without fines.
            mRlNotAddBuilders.setVisibility(View.GONE);
            View fineInfo;

            fineInfo = LayoutInflater.from(context).inflate(R.layout.item_fine_list_info, null);


            TextView tvDailyName = fineInfo.findViewById(R.id.tv_daily_name);
            TextView tvDailyTime = fineInfo.findViewById(R.id.tv_daily_time);
            TextView tvDailyTextContent = fineInfo.findViewById(R.id.tv_daily_text_content);
            TextView tvFineAmount = fineInfo.findViewById(R.id.tv_fine_amount);
            photoLayout = fineInfo.findViewById(R.id.pl_measure_pic);

            // Rows without photos skip loadPhotos, leaving their grid with whatever the inflated
            // layout starts with.
            if (itemsBeans.get(i).getPhotoList() != null && itemsBeans.get(i).getPhotoList().length > 0) {
                loadPhotos(context, itemsBeans.get(i).getPhotoList());
            }
            tvDailyName.setText(itemsBeans.get(i).getName());
            tvDailyTime.setText(itemsBeans.get(i).getDateTime());
            tvDailyTextContent.setText(itemsBeans.get(i).getRemark());
            tvFineAmount.setText(itemsBeans.get(i).getAmount() + "元");

            mLlDailyStageInfo.addView(fineInfo);
        }

    }

    /**
     * 加载图片
     *
     * @param picUrls 图片地址
     */
    private void loadPhotos(Context context, String[] picUrls) {


        MeasurePicEntity entity = new MeasurePicEntity(new ArrayList<>(Arrays.asList(picUrls)));

        // The context is cast to the grid's delegate type, so the context passed to bindFineList
        // must implement BGANinePhotoLayout.Delegate, or a ClassCastException is thrown.
        photoLayout.setDelegate((BGANinePhotoLayout.Delegate) context);

        photoLayout.setData(entity.photos);
    }
}
