/*
 * Shows one detail record fetched for the pid and checkId extras: a date, a description and a grid
 * of photos. onCreate asks the presenter for the record, and showDetails fills the text views and
 * gives the photo URLs to the grid. A tap on a photo opens a full-screen preview once storage
 * permission is held. The preview method runs from the tap, and it is also marked to run again
 * after request code 1 is granted.
 */
package com.telravan.jzb.ui.owner_off_grade_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OwnerOffGradeDetailsActivity extends BaseMvpActivity implements BGANinePhotoLayout.Delegate, OwnerOffGradeDetailsContract.View2 {

    /**
     * Read by handleIntent (0 when absent) and sent unchanged with the details request, together
     * with checkId.
     */
    private int pid;

    private int checkId;

    /**
     * Must match the value in the AfterPermissionGranted annotation, so that a grant reruns
     * photoPreviewWrapper.
     */
    private static final int photoPermissionRequestCode = 1;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.tv_daily_name)
    TextView mTvDailyName;

    @BindView(R.id.tv_daily_time)
    TextView mTvDailyTime;

    @BindView(R.id.tv_daily_text_content)
    TextView mTvDailyTextContent;

    @BindView(R.id.pl_measure_pic)
    BGANinePhotoLayout mPlMeasurePic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The details are requested once, when the activity is created; nothing here loads them
        // again.
        super.onCreate(savedInstanceState);
        ((OwnerOffGradeDetailsPresenter) presenter).loadDetails(pid, checkId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_off_grade_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected OwnerOffGradeDetailsPresenter createPresenter() {
        return new OwnerOffGradeDetailsPresenter();
    }

    /**
     * Missing extras become 0 and are still sent in the request.
     */
    @Override protected void handleIntent(Intent intent) {
        pid = intent.getIntExtra("pid", 0);
        checkId = intent.getIntExtra("checkId", 0);
    }

    @Override protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override public void onTopBarBtnPressed(int which) {
                if (which == 0) {
                    OwnerOffGradeDetailsActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void showDetails(OwnerOffGradeDetailsEntity response) {
        mTvDailyTime.setText(response.getDateTime());
        mTvDailyTextContent.setText(response.getReasonDesc());
        // showPhotos also registers this activity as the grid's click delegate.
        showPhotos(response.getPhotoList(), mPlMeasurePic);
    }

    @Override
    public void showError(String msg) {
        // Shows only a toast; the views keep whatever they already show.
        ToastUtils.show(msg);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Keeps the clicked grid so the preview can read its items and click position.
        mPlMeasurePic = ninePhotoLayout;
        photoPreviewWrapper();


    }

    @pub.devrel.easypermissions.AfterPermissionGranted(1)
    private void photoPreviewWrapper() {
        // With no grid there is nothing to preview.
        if (mPlMeasurePic == null) {
            return;
        }

        String[] perms = { "android.permission.WRITE_EXTERNAL_STORAGE" };
        if (EasyPermissions.hasPermissions((Context) this, perms)) {
            // Saved images go to a "photo" folder, inside a directory named after the package, on
            // external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);
            // One item previews just the clicked photo, and several open a pager at the clicked
            // index. With zero items, neither option is set before the activity starts.
            if (mPlMeasurePic.getItemCount() == 1) {
                // 预览单张图片
                builder.previewPhoto(mPlMeasurePic.getCurrentClickItem());
            } else if (mPlMeasurePic.getItemCount() > 1) {
                // 预览多张图片
                builder.previewPhotos(mPlMeasurePic.getData()).currentPosition(mPlMeasurePic.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // Without the permission it asks for it with request code 1; a grant reruns this
            // method through the annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", photoPermissionRequestCode, perms);
        }
    }

    private void showPhotos(String[] list, BGANinePhotoLayout mPlMeasurePic) {
        // Copies the array into a mutable list for the entity; a null array throws here.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(list));

        MeasurePicEntity entity2 = new MeasurePicEntity(images);
        mPlMeasurePic.setDelegate(this);
        mPlMeasurePic.setData(entity2.photos);

    }

}
