/*
 * Lets a user record a check result for the item named by the intent's pid and process, either as
 * the default outcome (checkState 1, sent with no photos and an empty remark) or as the other
 * outcome (checkState 2), which unlocks a remark field and a photo grid. In state 2 the top bar's
 * submit button checks the inputs and asks the presenter to upload the photos. The presenter then
 * calls back onUploadStart, then onUploadComplete with the stored keys, which sends the result
 * through submitCheckResult, and finally onUploadSuccess or an error callback. Adding photos first
 * passes a runtime permission check and then opens the picker activity.
 */
package com.telravan.jzb.ui.user_check_info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class UserCheckInfoActivity extends BaseMvpActivity implements BGASortableNinePhotoLayout.Delegate, UserCheckInfoContract.View2 {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mSnplPhotos;
    @BindView(R.id.et_add_work_daily)
    EditText mEtAddWorkDaily;
    @BindView(R.id.iv_appointment_success)
    ImageView mIvAppointmentSuccess;
    @BindView(R.id.iv_appointment_fail)
    ImageView mIvAppointmentFail;
    // 1: success option selected, 2: fail option selected (needs details and photos)
    private int checkState = 1;
    /**
     * Request codes tell the permission request, the picker result and the preview result apart in
     * onActivityResult and in the AfterPermissionGranted annotation.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int CHOOSE_PHOTO_REQUEST_CODE = 2;
    private static final int PREVIEW_PHOTO_REQUEST_CODE = 3;
    /**
     * Set once a state-2 upload starts and cleared only by onSubmitError or onSubmitFailed, so
     * repeated taps cannot start a second upload while one is running.
     */
    private boolean submitting;
    /**
     * Both come from the launching intent and are passed to the presenter unchanged.
     */
    private int pid;
    private int process;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work_daily;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * The screen starts in state 1, so the remark and the photo grid stay locked until
     * toggleCheckState switches to state 2.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPhotoLayout();
        mEtAddWorkDaily.setEnabled(false);
        mSnplPhotos.setEditable(false);
    }

    @Override
    protected UserCheckInfoPresenter createPresenter() {
        return new UserCheckInfoPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra falls back to 0.
        pid = intent.getIntExtra("pid", 0);
        process = intent.getIntExtra("process", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                // Index 0 closes the screen and index 3 submits; the two checks are independent
                // ifs, not else-if.
                if (index == 0) {
                    finish();
                }
                if (index == 3) {
                    if (checkState == 2) {
                        if (submitting) {
                            return;
                        }
                        // The remark is checked before the photo count, so an empty remark is
                        // reported first even when too few photos are chosen.
                        if (TextUtils.isEmpty(mEtAddWorkDaily.getText().toString())) {
                            ToastUtils.show("请填写详细内容");
                            return;
                        }
                        if (checkState == 2) {
                            // At least two photos are required; the picker also caps the grid at
                            // eight.
                            if (mSnplPhotos.getItemCount() < 2) {
                                ToastUtils.show("请上传至少两张照片");
                                return;
                            }
                        }
                        ((UserCheckInfoPresenter) presenter).uploadPhotos(pid, mSnplPhotos.getData());
                        // The flag is set after uploadPhotos returns, and the uploads finish
                        // later.
                        submitting = true;
                    } else {
                        // State 1 sends an empty photo array, and the remark is empty because
                        // toggling back to state 1 clears the field and disables it.
                        String[] photos = new String[]{};
                        ((UserCheckInfoPresenter) presenter).submitCheckResult(pid, process, checkState, photos, mEtAddWorkDaily.getText().toString());
                    }

                }
            }
        });
    }

    @Override
    public void onUploadSuccess() {
        // Final step after the server accepts the check result; hideLoading pairs with showLoading
        // from onUploadStart.
        ToastUtils.show("上传成功");
        hideLoading();
        finish();
    }

    @Override
    public void onSubmitError(String errorMsg) {
        // Reached when the upload token cannot be fetched or the submission fails; resetting the
        // flag allows another submit.
        ToastUtils.show(errorMsg);
        hideLoading();
        submitting = false;
    }

    /**
     * Receives the storage keys of every uploaded photo and forwards them with the current state;
     * the remark is read again here, after the uploads.
     */
    @Override
    public void onUploadComplete(String[] photos) {
        ((UserCheckInfoPresenter) presenter).submitCheckResult(pid, process, checkState, photos, mEtAddWorkDaily.getText().toString());
    }

    /**
     * Reached when any single photo upload fails; the presenter has already discarded the rest of
     * that attempt.
     */
    @Override
    public void onSubmitFailed() {
        ToastUtils.show("提交失败");
        hideLoading();
        submitting = false;
    }

    @Override
    public void onUploadStart() {
        showLoading();
    }


    /**
     * Flips between states 1 and 2. Going back to state 1 clears the remark and the photo list, so
     * inputs left over from state 2 are never submitted.
     */
    @SuppressLint("ResourceType")
    private void toggleCheckState() {
        if (checkState == 1) {
            checkState = 2;
            mIvAppointmentSuccess.setImageResource(R.drawable.btn_uncheck);
            mIvAppointmentFail.setImageResource(R.drawable.btn_check);
            mEtAddWorkDaily.setEnabled(true);
            mSnplPhotos.setEditable(true);
        } else {
            checkState = 1;
            mIvAppointmentSuccess.setImageResource(R.drawable.btn_check);
            mIvAppointmentFail.setImageResource(R.drawable.btn_uncheck);
            mEtAddWorkDaily.setText("");
            mEtAddWorkDaily.setEnabled(false);
            mSnplPhotos.setEditable(false);
            ArrayList dataList = new ArrayList();
            mSnplPhotos.setData(dataList);
        }
    }

    /**
     * Both clickable areas toggle, so tapping the fail row while already in state 2 switches back
     * to state 1.
     */
    @OnClick({R.id.rl_check_result, R.id.rv_appointment_fail})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_check_result) {
            toggleCheckState();
        }
        if (id == R.id.rv_appointment_fail) {
            toggleCheckState();
        }
    }



    /**
     * Picker results are appended only on RESULT_OK. A preview result replaces the whole list with
     * the photos still selected when the preview closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_PHOTO_REQUEST_CODE) {
            mSnplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == PREVIEW_PHOTO_REQUEST_CODE) {
            mSnplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }

    private void initPhotoLayout() {
        mSnplPhotos.setSortable(false);
        mSnplPhotos.setDelegate(this);
    }

    /**
     * The annotation makes EasyPermissions call this method again once both permissions have been
     * granted after the request below.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions((Context) this, perms)) {
            // Photos taken with the camera are saved in a photo folder under the package name's
            // directory on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");

            // The remaining allowance is eight minus the current count, so with 3 photos up to 5
            // more can be chosen; a null selection means nothing is preselected.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(8 - mSnplPhotos.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false)
                    .build(), CHOOSE_PHOTO_REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PERMISSION_REQUEST_CODE, perms);
        }
    }

    /**
     * Tapping the add tile goes through the permission check before the picker opens.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removes the tapped position from the grid.
        mSnplPhotos.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Opens the preview with the same list as both the previewed and the selected photos,
        // starting at the tapped index; the result comes back under PREVIEW_PHOTO_REQUEST_CODE.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(mSnplPhotos.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build(), PREVIEW_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
        ToastUtils.show("排序发生变化");
    }


}
