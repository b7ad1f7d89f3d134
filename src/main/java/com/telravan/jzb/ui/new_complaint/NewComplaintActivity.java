/*
 * Lets the user file a complaint against a project by toggling four complaint categories, typing
 * details and attaching between two and eight photos. handleIntent fills the project id, code and
 * community name, and onCreate shows the code and name. Commit checks the form, then asks the
 * presenter to upload the photos. The presenter calls back submitComplaint with the uploaded keys,
 * and this activity then asks it to create the complaint. Success closes the screen, while either
 * failure callback clears the submitting flag so the user can commit again.
 */
package com.telravan.jzb.ui.new_complaint;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NewComplaintActivity extends BaseMvpActivity<NewComplaintPresenter> implements BGASortableNinePhotoLayout.Delegate,
        NewComplaintContract.ViewCallback {
    private static final int REQUEST_CHOOSE_PHOTO = 2;
    private static final int REQUEST_PREVIEW_PHOTO = 3;
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mSnplPhotos;
    @BindView(R.id.et_add_work_daily)
    EditText mEtAddWorkDaily;
    @BindView(R.id.iv_construction_quality)
    ImageView mIvConstructionQuality;
    @BindView(R.id.iv_service_attitude)
    ImageView mIvServiceAttitude;
    @BindView(R.id.iv_management)
    ImageView mIvManagement;
    @BindView(R.id.iv_other)
    ImageView mIvOther;
    @BindView(R.id.tv_standby_project_code)
    TextView mTvStandbyProjectCode;
    @BindView(R.id.tv_standby_community_name)
    TextView mTvStandbyCommunityName;
    /**
     * Defaults to 0 when the intent has no "pid" extra; it is sent with the photo upload, the
     * complaint and the build-details screen.
     */
    private int projectId;
    private String projectCode;
    private String communityName;

    /**
     * Each flag is 0 or 1 and is flipped by its row in onClick; submitComplaint copies them in
     * this order into the type array the server receives.
     */
    private int constructionQualityChecked;
    private int serviceAttitudeChecked;
    private int managementChecked;
    private int otherChecked;

    /**
     * Blocks a second commit while photos or the complaint are in flight; only onUploadFailed and
     * onSubmitFailed reset it, because success finishes the activity.
     */
    private boolean submitting;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPhotoLayout();
        mTvStandbyCommunityName.setText(communityName);
        mTvStandbyProjectCode.setText(projectCode);
    }

    @Override
    protected NewComplaintPresenter createPresenter() {
        return new NewComplaintPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_complaint;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing string extras come back null, so the code and community name labels can be left
        // empty.
        projectId = intent.getIntExtra("pid", 0);
        projectCode = intent.getStringExtra("proNum");
        communityName = intent.getStringExtra("communityName");
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Only button id 0 closes the screen; other top-bar ids are ignored.
                if(id==0){
                    finish();
                }
            }
        });
    }

    @Override
    public void onUploadSuccess() {
        // submitting is not reset here because finish() ends the screen.
        ToastUtils.show("上传成功");
        hideLoading();
        finish();
    }

    @Override
    public void onUploadFailed(String msg) {
        ToastUtils.show(msg);
        hideLoading();
        // Resetting the flag re-enables the commit button for another attempt.
        submitting = false;
    }

    @Override
    public void showUploading() {
        showLoading();
    }

    @Override
    public void submitComplaint(String[] url) {
        // The slots follow a fixed order of quality, attitude, management and other; e.g. checking
        // quality and other gives [1, 0, 0, 1].
        int[] types = new int[4];
        types[0]=constructionQualityChecked;
        types[1]=serviceAttitudeChecked;
        types[2]=managementChecked;
        types[3]=otherChecked;
        // The detail text is read now, when uploads have finished, not when commit was tapped.
        presenter.submitComplaint(projectId,types,mEtAddWorkDaily.getText().toString(),url);
    }

    @Override
    public void onSubmitFailed() {
        // The presenter calls this when any single photo upload fails, which ends the submission
        // before a complaint is created.
        ToastUtils.show("提交失败");
        hideLoading();
        submitting = false;
    }

    @OnClick({R.id.ll_construction_quality, R.id.ll_service_attitude, R.id.ll_management,R.id.rl_standby_community_name,R.id.ll_other,R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_construction_quality:
                // All four category cases follow the same pattern: flip the 0/1 flag and swap the
                // row's icon between the checked and unchecked drawables.
                if (constructionQualityChecked==0) {
                    constructionQualityChecked = 1;
                    mIvConstructionQuality.setImageResource(R.drawable.btn_check);
                } else {
                    constructionQualityChecked = 0;
                    mIvConstructionQuality.setImageResource(R.drawable.btn_uncheck);
                }
                break;
            case R.id.ll_service_attitude:
                if (serviceAttitudeChecked==0) {
                    serviceAttitudeChecked = 1;
                    mIvServiceAttitude.setImageResource(R.drawable.btn_check);
                } else {
                    serviceAttitudeChecked = 0;
                    mIvServiceAttitude.setImageResource(R.drawable.btn_uncheck);
                }
                break;
            case R.id.ll_management:
                if (managementChecked==0) {
                    managementChecked = 1;
                    mIvManagement.setImageResource(R.drawable.btn_check);
                } else {
                    managementChecked = 0;
                    mIvManagement.setImageResource(R.drawable.btn_uncheck);
                }
                break;
            case R.id.ll_other:
                if (otherChecked==0) {
                    otherChecked = 1;
                    mIvOther.setImageResource(R.drawable.btn_check);
                } else {
                    otherChecked = 0;
                    mIvOther.setImageResource(R.drawable.btn_uncheck);
                }
                break;
            case R.id.btn_commit:
                // Taps on commit while a submission is running are ignored without a message.
                if(submitting){
                    return;
                }
                // At least one category must be checked, so a type array of all zeros is never
                // sent.
                if(constructionQualityChecked==0&&serviceAttitudeChecked==0&&managementChecked==0&&otherChecked==0){
                    ToastUtils.show("请选择投诉类型");
                    return;
                }
                if(TextUtils.isEmpty(mEtAddWorkDaily.getText().toString())){
                    ToastUtils.show("请填写详细内容");
                    return;
                }
                // With one photo in the grid this stops with a toast, and the eight-photo cap
                // comes from choicePhotoWrapper.
                if(mSnplPhotos.getItemCount()<2){
                    ToastUtils.show("请上传至少两张照片");
                    return;
                }
                presenter.uploadPhotos(projectId,mSnplPhotos.getData());
                // Setting the flag after the call still blocks repeat taps, because both run on
                // the UI thread before the next click is handled.
                submitting=true;
                break;
            case R.id.rl_standby_community_name:
                // Opens the project's build details for the same project id.
                Intent intent = new Intent(this, BuildDetailsActivity.class);
                intent.putExtra("pid", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked photos are added only when the picker returns RESULT_OK, but the preview result
        // replaces the whole list, so photos removed in preview leave the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PHOTO) {
            mSnplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mSnplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }


    private void initPhotoLayout() {
        // With sorting off, the delegate still receives the add, delete and tap events handled
        // below.
        mSnplPhotos.setSortable(false);
        mSnplPhotos.setDelegate(this);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, String model, ArrayList<String> models) {
        // The photo is removed by its position in the grid.
        mSnplPhotos.removeItem(position);
    }

    /**
     * Both the preview list and the selected list get every current photo, so the list that comes
     * back in onActivityResult becomes the grid's full contents.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, String model, ArrayList<String> models) {
        // Opens the preview screen for the tapped photo
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mSnplPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_PREVIEW_PHOTO);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        ToastUtils.show("排序发生变化");
    }

    /**
     * After the user grants both permissions, EasyPermissions calls this method again through the
     * annotation and the picker opens.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CAMERA)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are written to a "photo" folder under a directory named after the
            // package on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");

            // Opens the photo picker, allowing up to (8 - current count) photos
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(8 - mSnplPhotos.getItemCount())
                    .selectedPhotos((ArrayList) null)
                    .pauseOnScroll(false)
                    .build();
            // With three photos already in the grid, the picker lets the user choose five more, so
            // the grid never goes beyond eight.
            startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_PHOTO);
        } else {
            // The rationale text is shown before the system dialog, and the request uses the same
            // code as the annotation so that a grant re-runs this method.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_PERMISSION_CAMERA, perms);
        }
    }
}
