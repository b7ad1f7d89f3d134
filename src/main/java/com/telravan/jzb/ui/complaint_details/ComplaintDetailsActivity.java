/*
 * Shows one complaint's details and lets the user give a star rating with a comment. handleIntent
 * reads the complaint id. onCreate prepares the worker list, sizes the rating row and hides the
 * scroll view. Each onResume asks the presenter to load the details, and the presenter calls back
 * into showDetails to fill every section and reveal the page. Submitting sends the rating through
 * the presenter, whose success callback locks the form through disableEditing. Tapping a photo
 * opens a preview only once storage permission is held, and EasyPermissions re-enters the preview
 * after the permission is granted.
 */
package com.telravan.jzb.ui.complaint_details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.ComplaintDetailsAdapter;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.OwnerInfoEntity;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ComplaintDetailsActivity extends BaseMvpActivity
        implements BGANinePhotoLayout.Delegate, OnItemClickListener<ComplaintDetailsEntity.DetailsBean>, ComplaintDetailsContract.ComplaintDetailsView {
    @BindView(R.id.top_bar) TopBar mTopBar;
    @BindView(R.id.tv_standby_project_code) TextView mTvStandbyProjectCode;
    @BindView(R.id.tv_standby_community_name) TextView mTvStandbyCommunityName;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.tv_daily_text_content) TextView mTvDailyTextContent;
    @BindView(R.id.pl_measure_pic) BGANinePhotoLayout mPlMeasurePic;
    @BindView(R.id.rv_worker_info) RecyclerView mRvWorkerInfo;
    @BindView(R.id.rb_start) RatingBar mRbStart;
    @BindView(R.id.et_content) EditText mEtContent;
    @BindView(R.id.ll_score) LinearLayout mLlScore;
    @BindView(R.id.btn_up) TextView mBtnUp;
    @BindView(R.id.ll_status) LinearLayout mLlStatus;
    @BindView(R.id.scrollview) ScrollView mScrollView;

    /**
     * Comes from the "complaintId" intent extra, or 0 if the extra is missing. Both the details
     * load and the score submission use it.
     */
    private int complaintId;
    /**
     * initWorkerInfoList replaces this instance with a new adapter that has the click listener
     * attached.
     */
    private ComplaintDetailsAdapter adapter = new ComplaintDetailsAdapter();
    /**
     * Starts as an empty entity so code that reads it before the first load gets an object rather
     * than null. showDetails replaces it.
     */
    private ComplaintDetailsEntity complaintDetails = new ComplaintDetailsEntity();
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWorkerInfoList();
        setScoreLayoutHeight();
        // Stays hidden until showDetails sets it to VISIBLE, so the empty layout is never shown.
        mScrollView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ComplaintDetailsPresenter) presenter).loadDetails(complaintId);
    }

    @Override
    protected ComplaintDetailsPresenter createPresenter() {
        return new ComplaintDetailsPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        complaintId = intent.getIntExtra("complaintId", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Only the button with id 0 closes the screen. Any other id is ignored.
                if (id == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetails(ComplaintDetailsEntity details) {
        // Stored first, because updateStatusVisibility, showScore and the community-row click all
        // read this field rather than the parameter.
        complaintDetails = details;
        mTvStandbyProjectCode.setText("项目编号：" + details.getProjectNum());
        mTvStandbyCommunityName.setText(details.getHouseInfo().getCommunityName());
        StringBuilder complaintTarget = new StringBuilder("投诉对象：");
        // getType() must hold at least four entries. Each entry equal to 1 appends its label. For
        // example, {1,0,1,0} gives "投诉对象：工长  客服  ".
        if (details.getType()[0] == 1) {
            complaintTarget.append("工长  ");
        }
        if (details.getType()[1] == 1) {
            complaintTarget.append("质检  ");
        }
        if (details.getType()[2] == 1) {
            complaintTarget.append("客服  ");
        }
        if (details.getType()[3] == 1) {
            complaintTarget.append("其他  ");
        }
        mTvType.setText(complaintTarget.toString());
        mTvDailyTextContent.setText(details.getContent());
        showPhotos(details.getPhotoList(), mPlMeasurePic);
        adapter.setData(details.getDetails());
        updateStatusVisibility();
        // A score of 0 means no rating is saved yet, so the form stays editable. Any other score
        // is shown read-only.
        if (complaintDetails.getScore() != 0) {
            showScore();
        }
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void disableEditing() {
        mRbStart.setIsIndicator(true);
        mEtContent.setEnabled(false);
        mBtnUp.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.rl_standby_community_name, R.id.btn_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_standby_community_name:
                Intent intent = new Intent(this, BuildDetailsActivity.class);
                // Before the first load this reads pid from the empty placeholder entity.
                intent.putExtra("pid", complaintDetails.getPid());
                startActivity(intent);
                break;
            case R.id.btn_up:
                // A rating below 1 means no star was chosen. The cast to int drops fractions, so a
                // rating of 3.5 is sent as 3.
                if (mRbStart.getRating() < 1) {
                    ToastUtils.show("请选择评分后提交");
                } else {
                    ((ComplaintDetailsPresenter) presenter).submitScore(complaintId, (int) mRbStart.getRating(), mEtContent.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onItemClick(int action, ComplaintDetailsEntity.DetailsBean model, int position, View v) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The tapped layout is stored because photoPreviewWrapper takes no arguments and reads the
        // click position and data from this field.
        mPlMeasurePic = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again when the permission for PERMISSION_REQUEST_CODE is
     * granted. That is why it rechecks the permission instead of assuming it.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void photoPreviewWrapper() {
        if (mPlMeasurePic == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions((Context) this, perms)) {
            // Saved images go to <external storage>/<package name>/photo.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);
            // One photo opens a single preview. Several photos open the whole list at the tapped
            // position. With zero items the builder is still started with no photo set.
            if (mPlMeasurePic.getItemCount() == 1) {
                builder.previewPhoto(mPlMeasurePic.getCurrentClickItem());
            } else if (mPlMeasurePic.getItemCount() > 1) {
                builder.previewPhotos(mPlMeasurePic.getData()).currentPosition(mPlMeasurePic.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PERMISSION_REQUEST_CODE, perms);
        }
    }

    /**
     * Locks the form the same way disableEditing does, and also fills in the saved rating and
     * comment.
     */
    private void showScore() {
        mRbStart.setRating(complaintDetails.getScore());
        mRbStart.setIsIndicator(true);
        mEtContent.setText(complaintDetails.getScoreContent());
        mEtContent.setEnabled(false);
        mBtnUp.setVisibility(View.INVISIBLE);
    }

    private void initWorkerInfoList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new ComplaintDetailsAdapter();
        adapter.setOnItemClickListener(this);
        mRvWorkerInfo.setLayoutManager(layoutManager);
        mRvWorkerInfo.setAdapter(adapter);
    }

    private void showPhotos(String[] photos, BGANinePhotoLayout layout) {
        // The array is copied into a new ArrayList before MeasurePicEntity wraps it. The delegate
        // is set before the data so taps route to onClickNinePhotoItem.
        MeasurePicEntity measurePicEntity = new MeasurePicEntity(new ArrayList<>(Arrays.asList(photos)));
        layout.setDelegate(this);
        layout.setData(measurePicEntity.photos);
    }

    @SuppressLint("SetTextI18n")
    private OwnerInfoEntity buildOwnerInfo() {
        ComplaintDetailsEntity.HouseInfoBean houseInfo = complaintDetails.getHouseInfo();
        OwnerInfoEntity ownerInfoEntity = new OwnerInfoEntity();
        ownerInfoEntity.setProNum(complaintDetails.getProjectNum());
        ownerInfoEntity.setOwnerName(houseInfo.getOwnerName());
        ownerInfoEntity.setPhone(houseInfo.getPhone());
        ownerInfoEntity.setCity(houseInfo.getCity());
        ownerInfoEntity.setDistrict(houseInfo.getDistrict());
        ownerInfoEntity.setCommunityName(houseInfo.getCommunityName());
        ownerInfoEntity.setDoorNumber(houseInfo.getDoorNumber());
        ownerInfoEntity.setCommunityAddr(houseInfo.getCommunityAddr());
        ownerInfoEntity.setBuiltUp(houseInfo.getBuiltUp());
        return ownerInfoEntity;
    }

    // Sizes the rating row to the height of the empty star image
    private void setScoreLayoutHeight() {
        int height = BitmapFactory.decodeResource(getResources(), R.drawable.start_img_empty).getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlScore.getLayoutParams();
        // The height is in pixels of the decoded bitmap, which decodeResource scales to the screen
        // density. The width wraps its content.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        mLlScore.setLayoutParams(layoutParams);
    }

    private void updateStatusVisibility() {
        // Only status 2 shows the status row. Every other value hides it, including after a
        // reload.
        if (complaintDetails.getStatus() == 2) {
            mLlStatus.setVisibility(View.VISIBLE);
        } else {
            mLlStatus.setVisibility(View.GONE);
        }
    }
}
