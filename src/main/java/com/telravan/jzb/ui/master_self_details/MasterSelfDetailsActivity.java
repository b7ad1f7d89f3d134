/*
 * Screen that shows one self-inspection record of a project. It reads the project and check ids
 * from the launching intent, asks the presenter to load the record, and fills the name, time,
 * remark and photo grid when the presenter calls showDetails back. Tapping a photo opens a
 * full-screen preview if external-storage write permission is held, and requests that permission
 * otherwise. The acceptance-criteria label opens the criteria list for the same project id.
 */
package com.telravan.jzb.ui.master_self_details;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.MasterSelfDetailsEntity;
import com.telravan.jzb.ui.check_criteria_list.CheckCriteriaListActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 工长的验收自检点
 */
public class MasterSelfDetailsActivity extends BaseMvpActivity<MasterSelfDetailsPresenter> implements
        MasterSelfDetailsContract.View2,
        BGANinePhotoLayout.Delegate {

    private static final int PERMISSION_REQUEST_CODE = 0x01;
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
    @BindView(R.id.tv_acceptance_criteria)
    TextView mTvAcceptanceCriteria;

    /**
     * Both stay 0 when the launching intent lacks the extras, and are sent unchanged to the
     * details request.
     */
    private int projectId, checkId;

    @Override
    protected void handleIntent(Intent intent) {
        // The keys "pid" and "checkId" must match the extras the launching screen puts.
        projectId = intent.getIntExtra("pid", 0);
        checkId = intent.getIntExtra("checkId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_self_details;
    }

    @Override
    protected void initTopBar() {
        // Only the button at index 0 is handled; it closes the screen and any other index is
        // ignored.
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int ix) {
                if (ix == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected MasterSelfDetailsPresenter createPresenter() {
        return new MasterSelfDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs projectId and checkId to already hold the intent values; the result arrives later
        // through showDetails or showError.
        presenter.loadDetails(projectId, checkId);
    }

    @Override
    public void showDetails(MasterSelfDetailsEntity masterSelfDetailsEntity) {
        // Expects a non-null entity, since its getters are called directly.
        mTvDailyName.setText(masterSelfDetailsEntity.getName());
        mTvDailyTime.setText(masterSelfDetailsEntity.getDateTime());
        mTvDailyTextContent.setText(masterSelfDetailsEntity.getRemark());
        showPhotos(masterSelfDetailsEntity.getPhotoList(), mPlMeasurePic);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @OnClick(R.id.tv_acceptance_criteria)
    public void onViewClicked(View view) {
        // Only one view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_acceptance_criteria:
                Map<String, Object> map = new HashMap<>();
                // Only the project id is forwarded, under "pid"; checkId is not passed on.
                map.put("pid", projectId);
                IntentUtils.startActivity(this, CheckCriteriaListActivity.class, map);
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The preview reads the clicked position from the layout itself, so the layout is stored
        // instead of using the position and model arguments; the stored layout also serves a rerun
        // after a permission grant.
        mPlMeasurePic = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void photoPreviewWrapper() {
        // A rerun after a permission grant can reach this point without a stored layout, so it
        // stops here.
        if (mPlMeasurePic == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Save folder for previewed images: for package name a.b it is <external storage
            // root>/a.b/photo.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);
            // One item previews that single photo, and several items open a pager at the clicked
            // position. With zero items neither branch runs, and the builder starts with only the
            // save folder set.
            if (mPlMeasurePic.getItemCount() == 1) {
                // 预览单张图片
                builder.previewPhoto(mPlMeasurePic.getCurrentClickItem());
            } else if (mPlMeasurePic.getItemCount() > 1) {
                // 预览多张图片
                builder.previewPhotos(mPlMeasurePic.getData())
                        .currentPosition(mPlMeasurePic.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // Shows the rationale text and asks for the permission; on a grant, the annotation
            // calls this method again.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PERMISSION_REQUEST_CODE, perms);
        }
    }

    // 展示照片
    private void showPhotos(String[] photos, BGANinePhotoLayout ninePhotoLayout) {
        // Copies the array into a mutable ArrayList held by the entity. A null array would throw
        // in Arrays.asList. Setting the delegate sends taps to onClickNinePhotoItem.
        MeasurePicEntity measurePicEntity = new MeasurePicEntity(new ArrayList<String>(Arrays.asList(photos)));
        ninePhotoLayout.setDelegate(this);
        ninePhotoLayout.setData(measurePicEntity.photos);
    }
}
