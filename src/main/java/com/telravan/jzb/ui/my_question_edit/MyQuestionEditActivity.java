/*
 * Screen for writing a new question or editing an existing one, with up to five photos. When it is
 * started with a nonzero "id" extra, it loads the question through MyQuestionEditPresenter and
 * keeps the form hidden until showQuestion fills it. It also remembers which photo URLs are
 * already on the server. On commit it passes both the remembered URLs and the grid's current list
 * to the presenter, which uploads only the newly picked files and then calls onPhotosUploaded.
 * That callback sends the text and the photo keys to be added or edited. The submitting flag
 * blocks a second commit until the presenter reports success, which closes the screen, or an
 * error.
 */
package com.telravan.jzb.ui.my_question_edit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

public class MyQuestionEditActivity extends BaseMvpActivity implements BGASortableNinePhotoLayout.Delegate, MyQuestionEditContract.View2 {
    /**
     * Request codes for the picker and preview screens, matched in onActivityResult.
     * REQUEST_PERMISSION ties the EasyPermissions request to choicePhotoWrapper's annotation so
     * that method runs again once permission is granted.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 2;
    private static final int REQUEST_PREVIEW_PHOTO = 3;
    private static final int REQUEST_PERMISSION = 1;
    @BindView(R.id.top_bar) TopBar mTopBar;
    @BindView(R.id.snpl_moment_add_photos) BGASortableNinePhotoLayout mSnplPhotos;
    @BindView(R.id.sv_check_out) ScrollView mSvCheckOut;
    @BindView(R.id.et_question) EditText mEtQuestion;
    @BindView(R.id.et_desc) EditText mEtDesc;
    /**
     * Starts as the session's city and is replaced by the loaded question's city when editing.
     */
    private int cityId;
    /**
     * Set to true from a commit until an error callback resets it; on success the activity
     * finishes instead of clearing it.
     */
    private boolean submitting;
    /**
     * Server-side URLs of the photos already attached to the question, kept index-aligned with the
     * first entries of the photo grid. The presenter turns them into keys and does not upload them
     * again.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Zero means a new question, which the model submits as an add; any other value loads that
     * question and later edits it.
     */
    private int questionId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPhotoLayout();
        cityId = UserSession.getCityId();
        // questionId comes from handleIntent. The form is hidden here and shown again in
        // showQuestion, so it is never editable before the loaded values are in place.
        if (questionId != 0) {
            ((MyQuestionEditPresenter) presenter).loadQuestion(questionId);
            mSvCheckOut.setVisibility(View.GONE);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_question_edit;
    }

    @Override protected MyQuestionEditPresenter createPresenter() {
        return new MyQuestionEditPresenter();
    }

    @Override protected void handleIntent(Intent intent) {
        questionId = intent.getIntExtra("id", 0);
    }

    @Override protected void initView() {
    }

    @Override protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override public void onTopBarBtnPressed(int btnPosition) {
                if (btnPosition == 0) {
                    finish();
                }
            }
        });
    }

    @Override protected void initData() {

    }

    @Override public void showQuestion(MyQuestionEditEntity question) {
        mEtQuestion.setText(question.getQuestion());
        mEtDesc.setText(question.getDesc());
        cityId = question.getCityId();
        showPhotos(question.getPicUrl());
        // Copied into a fresh ArrayList because Arrays.asList gives a fixed-size list, and
        // onClickDeleteNinePhotoItem removes entries from photoUrls.
        photoUrls = new ArrayList<>(Arrays.asList(question.getPicUrl()));
        mSvCheckOut.setVisibility(View.VISIBLE);
    }

    @Override public void onLoadError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override public void onUploadSuccess() {
        ToastUtils.showShort("上传成功");
        hideLoading();
        finish();
    }

    @Override public void onSubmitError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        hideLoading();
        submitting = false;
    }

    /**
     * Receives the final key list, with the kept server photos first and then the keys of new
     * uploads, and submits it with the text as it is now. questionId decides between add and edit
     * in the model.
     */
    @Override public void onPhotosUploaded(String[] uploadPhotoUrls) {
        ((MyQuestionEditPresenter) presenter).submitQuestion(questionId, mEtQuestion.getText().toString(), cityId, mEtDesc.getText().toString(), uploadPhotoUrls);
    }

    @Override public void onSubmitFailed() {
        ToastUtils.showShort("提交失败");
        hideLoading();
        submitting = false;
    }

    @Override public void showLoading() {
        super.showLoading();
    }

    @OnClick({ R.id.btn_commit}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Ignores taps while a submission is in flight. A question made only of spaces
                // counts as empty.
                if (submitting) return;
                if (TextUtils.isEmpty(mEtQuestion.getText().toString().trim())) {
                    ToastUtils.showShort("请填写问题");
                    return;
                }
                ((MyQuestionEditPresenter) presenter).uploadPhotos(photoUrls, mSnplPhotos.getData());
                submitting = true;
                break;
        }
    }

    private void showPhotos(String[] urls) {
        // Wraps the URLs in MeasurePicEntity and shows its photos list. The delegate is set again
        // so grid clicks reach this activity.
        MeasurePicEntity pic = new MeasurePicEntity(new ArrayList<>(Arrays.asList(urls)));
        mSnplPhotos.setDelegate(this);
        mSnplPhotos.setData(pic.photos);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended after what the grid already holds, so server photos stay at
        // the front. A preview result instead replaces the whole list with the photos still
        // selected there.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PHOTO) {
            mSnplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mSnplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    private void initPhotoLayout() {
        // Drag sorting is turned off, which keeps grid positions matching photoUrls for delete and
        // upload.
        mSnplPhotos.setSortable(false);
        mSnplPhotos.setDelegate(this);
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(REQUEST_PERMISSION)
    private void choicePhotoWrapper() {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
        if (EasyPermissions.hasPermissions((Context) this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            // The picker may only fill the grid up to five photos in total: with 3 already in the
            // grid, maxChooseCount is 2. Camera shots are stored in a photo folder under the
            // package name on external storage.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(takePhotoDir).maxChooseCount(5 - mSnplPhotos.getItemCount()).selectedPhotos((ArrayList<String>) null).pauseOnScroll(false).build();
            startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_PHOTO);
        } else {
            // Without both permissions it asks for them; the AfterPermissionGranted annotation
            // calls this method again once REQUEST_PERMISSION is granted.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_PERMISSION, perms);
        }
    }

    // 选择图片
    @Override public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    // 删除图片
    @Override public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> modelList) {
        // Removes the same position from photoUrls only when it falls inside the server photos.
        // With 2 server photos, deleting position 1 drops a URL, while deleting position 2 (a new
        // local file) changes only the grid.
        mSnplPhotos.removeItem(position);
        if ((position + 1) <= photoUrls.size()) {
            photoUrls.remove(position);
        }
    }

    // 预览图片
    @Override public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, String model, ArrayList<String> models) {
        // Opens the preview with every grid photo selected; its result is applied in
        // onActivityResult under REQUEST_PREVIEW_PHOTO.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models).selectedPhotos(models).maxChooseCount(mSnplPhotos.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_PREVIEW_PHOTO);
    }

    // 排序变化
    @Override public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int position, int index, ArrayList<String> models) {
        ToastUtils.showShort("排序发生变化");
    }
}
