/*
 * Shows and submits a worker's evaluation for each of four project stages, one per tab: a star
 * rating, a text note and up to eight photos. onCreate builds the tabs and photo grid, hides the
 * content, and asks the presenter to load the evaluation record for the project id read from the
 * intent. showEvaluateInfo stores that record and renders the current tab. A stage with a saved
 * entry is shown read-only; a stage without one gets an empty editable form. Committing either
 * submits at once or first uploads the photos through the presenter, which calls back
 * onPhotosUploaded to submit and onUploadSuccess to reload.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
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
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also acts as the photo grid's delegate, so add, delete and preview taps on the grid land in the
 * callbacks at the end of this class.
 */
public class GangerEvaluateInfoActivity extends BaseMvpActivity implements BGASortableNinePhotoLayout.Delegate, GangerEvaluateInfoContract.View {

    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_PICK_PHOTO = 2;

    private static final int REQUEST_PREVIEW_PHOTO = 3;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mSnplPhotos;
    @BindView(R.id.et_add_work_daily)
    EditText mEtAddWorkDaily;
    @BindView(R.id.sv_evaluate)
    ScrollView mSvEvaluate;
    @BindView(R.id.rb_start_score)
    RatingBar mRbStartScore;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Index of the tab whose stage is on screen; it starts at 0 and changes only when an allowed
     * tab is picked.
     */
    private int currentTab;
    /**
     * Progress value from the intent that decides which tabs may be opened; it defaults to 0 when
     * the extra is absent.
     */
    private int processStep;
    private int projectId;

    /**
     * Stays null until the first load succeeds, and each stage renderer then treats the stage as
     * not yet evaluated.
     */
    private EvaluateInfoEntity evaluateInfo;
    /**
     * Blocks a second photo upload while one is running; the three failure and success callbacks
     * reset it.
     */
    private boolean submitting;

    @Override
    protected GangerEvaluateInfoPresenter createPresenter() {
        return new GangerEvaluateInfoPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both extras default to 0 when missing.
        projectId = intent.getIntExtra("pid", 0);
        processStep = intent.getIntExtra("process", 0);
    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int buttonId) {
                // Button id 0 is the one that closes the screen; other ids are ignored.
                if (buttonId == 0)
                    finish();
            }
        });
        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reverting to the old tab below selects currentTab again, and this early return
                // stops that second callback from rendering or toasting twice.
                if (tab.getPosition() == currentTab) { // 不改变
                    return;
                }
                // 如果标签已经到达的阶段已经完成 则点击标签可以观看历史记录
                // 如果未完成 则重新选回原tab
                if (tab.getPosition() < processStep - 1) {
                    // Reached only when the tab index is below processStep - 1. For example,
                    // processStep 3 lets tabs 0 and 1 through and rejects tab 2, and with
                    // processStep 0 every other tab is rejected.
                    currentTab = tab.getPosition();
                    showStage(tab.getPosition());
                } else {
                    // The revert is posted with a 100 ms delay rather than run inside this
                    // listener, so it happens after the TabLayout finishes handling the rejected
                    // selection.
                    mTbQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTbQuote.getTabAt(currentTab).select();
                        }
                    }, 100);
                    ToastUtils.show("此阶段尚未竣工，请竣工后进行评价。");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Maps tab positions 0 to 3 to the four stage renderers, in the same order as the tabs in
     * setupTabs; any other position leaves the form unchanged.
     */
    private void showStage(int position) {
        if (position == 0) {
            showHydroPower();
        }
        if (position == 1) {
            showWaterproof();
        }
        if (position == 2) {
            showMud();
        }
        if (position == 3) {
            showCompleted();
        }
    }

    /**
     * The four stage renderers share one pattern: if the loaded record has an entry for their
     * stage, it fills rating, note and photos, hides Commit and locks the inputs; otherwise it
     * unlocks and clears the form, which shows Commit again.
     */
    private void showCompleted() {
        if (evaluateInfo != null && evaluateInfo.getCompleted() != null) {
            mRbStartScore.setRating(evaluateInfo.getCompleted().getScore());
            mEtAddWorkDaily.setText(evaluateInfo.getCompleted().getContent());
            showPhotos(evaluateInfo.getCompleted().getPhotoList());
            mBtnCommit.setVisibility(View.GONE);

            disableEditing();
        } else {
            enableEditing();
            resetForm();
        }

    }

    private void showMud() {
        if (evaluateInfo != null && evaluateInfo.getMud() != null) {
            mRbStartScore.setRating(evaluateInfo.getMud().getScore());
            mEtAddWorkDaily.setText(evaluateInfo.getMud().getContent());
            showPhotos(evaluateInfo.getMud().getPhotoList());
            mBtnCommit.setVisibility(View.GONE);
            disableEditing();
        } else {
            enableEditing();
            resetForm();
        }
    }

    private void showWaterproof() {
        if (evaluateInfo != null && evaluateInfo.getWaterproof() != null) {
            mRbStartScore.setRating(evaluateInfo.getWaterproof().getScore());
            mEtAddWorkDaily.setText(evaluateInfo.getWaterproof().getContent());
            showPhotos(evaluateInfo.getWaterproof().getPhotoList());
            mBtnCommit.setVisibility(View.GONE);
            disableEditing();
        } else {
            enableEditing();
            resetForm();
        }
    }

    private void showHydroPower() {
        if (evaluateInfo != null && evaluateInfo.getHydroPower() != null) {
            mRbStartScore.setRating(evaluateInfo.getHydroPower().getScore());
            mEtAddWorkDaily.setText(evaluateInfo.getHydroPower().getContent());
            showPhotos(evaluateInfo.getHydroPower().getPhotoList());
            mBtnCommit.setVisibility(View.GONE);
            disableEditing();
        } else {
            enableEditing();
            resetForm();
            mBtnCommit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the form for a stage that has no saved evaluation, so values from a previously viewed
     * stage do not leak into a new submission.
     */
    private void resetForm() {
        mRbStartScore.setRating(0);
        mEtAddWorkDaily.setText("");
        mSnplPhotos.setData(new ArrayList<>());
        mBtnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the rating bar, note field and photo grid editable; disableEditing turns all three
     * back into display-only views.
     */
    private void enableEditing() {
        mRbStartScore.setIsIndicator(false);
        mEtAddWorkDaily.setEnabled(true);
        mSnplPhotos.setEditable(true);
    }

    private void disableEditing() {
        mRbStartScore.setIsIndicator(true);
        mEtAddWorkDaily.setEnabled(false);
        mSnplPhotos.setEditable(false);
    }

    /**
     * photoList must not be null, because Arrays.asList would throw on a null array. The delegate
     * is set again so taps on the shown photos still reach this activity.
     */
    private void showPhotos(String[] photoList) {
        MeasurePicEntity measurePicEntity = new MeasurePicEntity(new ArrayList<>(Arrays.asList(photoList)));
        mSnplPhotos.setDelegate(this);
        mSnplPhotos.setData(measurePicEntity.photos);
    }

    /**
     * Tab order is significant: the index of each tab plus one is the stage number sent on submit.
     */
    private void setupTabs() {
        String[] tags = {"水电阶段", "防水阶段",
                "泥木阶段", "竣工阶段"};
        for (int i = 0; i < tags.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab().setText(tags[i]));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the photos already in the grid, and only when the picker
        // returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            mSnplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mSnplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Sorting is turned off, so photos keep the order in which they were added.
     */
    private void setupPhotoLayout() {
        mSnplPhotos.setSortable(false);
        mSnplPhotos.setDelegate(this);
    }

    /**
     * Reloads the record so the stage just submitted comes back with a saved entry and is shown
     * read-only.
     */
    @Override
    public void onUploadSuccess() {
        ToastUtils.show("上传成功");
        hideLoading();
        ((GangerEvaluateInfoPresenter) presenter).loadEvaluateInfo(projectId);
        submitting = false;
    }

    @Override
    public void onUploadError(String errorInfo) {
        ToastUtils.show(errorInfo);
        hideLoading();
        submitting = false;
    }

    /**
     * Called by the presenter once every photo in the batch has uploaded. It sends the stored file
     * keys with stage currentTab + 1; the rating is truncated, so 3.5 stars is sent as 3.
     */
    @Override
    public void onPhotosUploaded(String[] imageUrls) {
        ((GangerEvaluateInfoPresenter) presenter).submitEvaluate(projectId, currentTab + 1, (int) mRbStartScore.getRating(), imageUrls, mEtAddWorkDaily.getText().toString());
    }

    @Override
    public void onSubmitFailed() {
        ToastUtils.show("提交失败");
        hideLoading();
        submitting = false;
    }

    /**
     * Keeps the record for later tab switches and then shows the content that onCreate had hidden.
     */
    @Override
    public void showEvaluateInfo(EvaluateInfoEntity evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
        showStage(currentTab);
        mSvEvaluate.setVisibility(View.VISIBLE);
        mTbQuote.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError(String errorInfo) {
        ToastUtils.show(errorInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ganger_evaluate_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTabs();
        setupPhotoLayout();
        // The tabs and form stay hidden until showEvaluateInfo runs, so nothing can be edited or
        // submitted before the record is known.
        mSvEvaluate.setVisibility(View.GONE);
        mTbQuote.setVisibility(View.GONE);
        ((GangerEvaluateInfoPresenter) presenter).loadEvaluateInfo(projectId);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * Ratings below one star are rejected. With an empty photo grid the evaluation is submitted
     * directly with an empty URL array. Otherwise the photos are uploaded first, and submission
     * continues in onPhotosUploaded.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (mRbStartScore.getRating() < 1) {
                    ToastUtils.show("请选择评分后提交。");
                    return;
                }
                if (mSnplPhotos.getItemCount() == 0) {
                    String[] urls = {};
                    ((GangerEvaluateInfoPresenter) presenter).submitEvaluate(projectId, currentTab + 1, (int) mRbStartScore.getRating(), urls, mEtAddWorkDaily.getText().toString());
                } else {
                    // Only the photo path checks this guard, because a second upload would restart
                    // the presenter's shared batch counters.
                    if (submitting) {
                        return;
                    }
                    ((GangerEvaluateInfoPresenter) presenter).uploadPhotos(projectId, mSnplPhotos.getData());
                    submitting = true;
                }
                break;
        }
    }


    /**
     * EasyPermissions runs this method again after the user grants both permissions, so the picker
     * opens without another tap.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION)
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in a "photo" folder inside a directory named
            // after the package, on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            // The picker limit keeps the grid at eight photos: with 3 already shown, up to 5 more
            // can be chosen.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(8 - mSnplPhotos.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false)
                    .build(), REQUEST_PICK_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_PERMISSION, perms);
        }
    }

    /**
     * The grid's add cell opens the picker, or asks for permissions first.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mSnplPhotos.removeItem(position);
    }

    /**
     * Opens the preview with the current photos as both shown and selected; the list the user
     * keeps replaces the grid in onActivityResult.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mSnplPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_PREVIEW_PHOTO);
    }

    /**
     * Only shows a toast, and setupPhotoLayout turns sorting off.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int toPosition, ArrayList<String> models) {
        ToastUtils.show("排序发生变化");
    }
}
