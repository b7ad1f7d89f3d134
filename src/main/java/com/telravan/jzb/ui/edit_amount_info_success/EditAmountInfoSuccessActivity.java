/*
 * Shows one record fetched for the pid and gangerId from the launching intent: appointment status
 * and time, the appointment remark, a measuring status line and a grid of photos. onCreate hides
 * the scroll view and asks the presenter to load, and the presenter answers with showAmountInfo or
 * showToast. Tapping a photo stores the tapped layout and calls photoPreviewWrapper. That method
 * opens a preview activity once external storage write permission is held, and otherwise requests
 * it so EasyPermissions can call the same method again after a grant.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.AmountInfoEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditAmountInfoSuccessActivity extends BaseMvpActivity implements BGANinePhotoLayout.Delegate, EditAmountInfoSuccessContract.EditAmountInfoSuccessView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.pl_measure_pic)
    BGANinePhotoLayout mBgaNinePhotoLayout;
    @BindView(R.id.tv_appointment_status)
    TextView mTvAppointmentStatus;
    @BindView(R.id.tv_appointment_time)
    TextView mTvAppointmentTime;
    @BindView(R.id.tv_amount_info_remake)
    TextView mTvAmountInfoRemake;
    @BindView(R.id.tv_amount_time)
    TextView mTvAmountTime;
    @BindView(R.id.tv_amount_info)
    TextView mTvAmountInfo;
    @BindView(R.id.sv_amount_info)
    ScrollView mSvAmountInfo;
    @BindView(R.id.rl_amount_no_info_layout)
    RelativeLayout mRlAmountNoInfoLayout;
    @BindView(R.id.rl_amount_info_layout)
    RelativeLayout mRlAmountInfoLayout;
    @BindView(R.id.tv_measure_status)
    TextView mTvMeasureStatus;
    /**
     * Set by handleIntent; 0 when the intent has no such extra.
     */
    private int pid;
    private int gangerId;
    private AmountInfoEntity amountInfo;

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set on each photo tap; stays null until the first tap, and photoPreviewWrapper does nothing
     * while it is null.
     */
    private BGANinePhotoLayout photoLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_amount_info_success;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected EditAmountInfoSuccessPresenter createPresenter() {
        return new EditAmountInfoSuccessPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept hidden until showAmountInfo has filled every field, so half-set values never show.
        // The load uses whatever pid and gangerId hold now, which is 0 if handleIntent found no
        // extras.
        mSvAmountInfo.setVisibility(View.GONE);
        ((EditAmountInfoSuccessPresenter) presenter).loadAmountInfo(pid,gangerId);
    }

    @Override
    protected void handleIntent(Intent bundle) {
        pid = bundle.getIntExtra("pid", 0);
        gangerId = bundle.getIntExtra("gangerId", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Only button id 0 closes the screen; any other id is ignored.
                if (id == 0) {
                    finish();
                }
            }
        });

    }


    @Override
    public void showAmountInfo(AmountInfoEntity amountInfoEntity) {
        amountInfo = amountInfoEntity;
        mTvAppointmentStatus.setText(amountInfoEntity.getApptStatusDesc());
        // Status 1 sets one color and the time text, status 2 sets another color and leaves the
        // time text as it was, and any other value changes neither.
        if (amountInfoEntity.getApptStatus() == 1) {
            mTvAppointmentStatus.setTextColor(Color.parseColor("#339933"));
            mTvAppointmentTime.setText(amountInfoEntity.getApptTime());
        } else if (amountInfoEntity.getApptStatus() == 2) {
            mTvAppointmentStatus.setTextColor(Color.parseColor("#df536d"));
        }
        //预约说明
        if (!TextUtils.isEmpty(amountInfoEntity.getApptRemark())) {
            mTvAmountInfoRemake.setText(amountInfoEntity.getApptRemark());
        }else{
            mTvAmountInfoRemake.setText("");
        }
        // Only a measuring status of 1 picks the first text; every other value, 0 included, picks
        // the second.
        if (amountInfoEntity.getMeasStatus() == 1) {
            mTvMeasureStatus.setText("工长已上门量房");
        } else {
            mTvMeasureStatus.setText("等待工长上门量房");
        }
        showPhotos(amountInfoEntity.getUrlList());

        mSvAmountInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    private void showPhotos(String[] strings) {
        // Arrays.asList gives a fixed-size view of the array, so it is copied into an ArrayList;
        // the delegate is set before the data.
        MeasurePicEntity photoData = new MeasurePicEntity(new ArrayList<String>(Arrays.asList(strings)));
        mBgaNinePhotoLayout.setDelegate(this);
        mBgaNinePhotoLayout.setData(photoData.photos);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position, String s, List<String> list) {
        // The preview method takes no arguments so the permission library can re-run it, so the
        // tapped layout reaches it through this field, and the clicked position and list are read
        // back from the layout.
        photoLayout = bgaNinePhotoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void photoPreviewWrapper() {
        if (photoLayout == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);

            // One photo previews just the clicked item; more than one previews the whole list from
            // the clicked index, so tapping the second of three gives position 1. With zero items
            // the intent carries only the save folder.
            if (photoLayout.getItemCount() == 1) {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1) {
                builder.previewPhotos(photoLayout.getData()).currentPosition(photoLayout.getCurrentClickItemPosition());
            }

            startActivity(builder.build());
        } else {
            // Returning here leaves the preview unopened; if the user grants the permission,
            // EasyPermissions calls this method again through the annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PERMISSION_REQUEST_CODE, perms);
            return;
        }
    }

}
