/*
 * Shows one ganger's profile by asking the presenter to load it for the id taken from the
 * launching intent, keeping the scroll view hidden until the presenter calls back with the details
 * and an avatar bitmap. That callback fills the header texts, the star rating and the evaluation
 * list, then reveals the content and the decorate button. Tapping the evaluation row opens the
 * evaluation list for the same id, and the decorate button opens sign-up with the loaded ganger's
 * id and city. Tapping an item in a nine-photo layout opens a photo preview, first asking for
 * storage write permission and running again once it is granted.
 */
package com.telravan.jzb.ui.ganger_details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.GangerDetailsAdapter;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.ui.ganger_evaluates.GangerEvaluatesActivity;
import com.telravan.jzb.ui.sign_up.SignUpActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GangerDetailsActivity extends BaseMvpActivity implements BGANinePhotoLayout.Delegate, GangerDetailsContract.View {

    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.iv_measure_pic)
    ImageView mIvMeasurePic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_working_years)
    TextView mTvWorkingYears;
    @BindView(R.id.tv_project_num)
    TextView mTvProjectNum;
    @BindView(R.id.rb_start_score)
    RatingBar mRbStartScore;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_evaluates_num)
    TextView mTvEvaluatesNum;
    @BindView(R.id.rv_ganger_details)
    RecyclerView mRvProjectDuration;
    @BindView(R.id.ll_start_score)
    LinearLayout mLlStartScore;
    @BindView(R.id.sv_ganger_details)
    ScrollView mSvGangerDetails;
    @BindView(R.id.btn_decorate)
    Button mBtnDecorate;

    private GangerDetailsAdapter adapter;
    private BGANinePhotoLayout photoLayout;
    /**
     * Stays null until showGangerDetails stores it, and the decorate click handler reads its id
     * and city.
     */
    private GangerDetailsEntity details;

    /**
     * Holds the value of the intent extra, or 0 when the extra is missing, and is used both for
     * the load request and for opening the evaluations screen.
     */
    private int gangerId;

    @Override
    protected GangerDetailsPresenter createPresenter() {
        return new GangerDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ganger_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Hidden while loading, so the empty layout is not shown before showGangerDetails makes it
        // visible.
        mSvGangerDetails.setVisibility(View.GONE);
        // The adapter must exist before showGangerDetails calls setData on it.
        initRecyclerView();
        adjustStarHeight();

        ((GangerDetailsPresenter) presenter).loadGangerDetails(this, gangerId);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Read with a default of 0, so a missing extra still triggers a load, for id 0.
        gangerId = intent.getIntExtra("gangerId",0);
    }


    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                switch (index) {
                    // Only button index 0 does something, closing the screen, and other indexes
                    // are ignored.
                    case 0:
                        finish();
                        break;
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showGangerDetails(GangerDetailsEntity details, Bitmap avatar) {
        this.details = details;
        mIvMeasurePic.setImageBitmap(avatar);
        mTvName.setText(details.getName());
        mTvCity.setText(details.getCity());

        mTvWorkingYears.setText("工龄：" + details.getWorkingYears());
        mTvProjectNum.setText("施工数量：" + details.getProjectNum());

        // Shows the score with one decimal place, for example 4.25 shown by way of formatDecimal
        // with precision 1.
        mTvScore.setText("" + FormatUtil.formatDecimal(details.getScore(), 1));
        // round the star rating up when the fraction is above one half
        int score = (int) details.getScore();
        // With 3.7 the integer part is 3, and 0.7 is above 0.5, so the bar shows 4. With 3.5 the
        // fraction is not above 0.5, so the bar gets 3.5 unchanged.
        if (details.getScore() - score > 0.5) {
            mRbStartScore.setRating(score + 1);
        } else {
            mRbStartScore.setRating(details.getScore());
        }


        mTvEvaluatesNum.setText("工长评价" + "(" + details.getEvaluateNum() + ")");

        // The evaluation entries from the response fill the vertical list.
        adapter.setData(details.getEvaluateList());
        mSvGangerDetails.setVisibility(View.VISIBLE);
        // The decorate button is shown only here, after details is set, so its click handler has
        // data to read.
        mBtnDecorate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.rl_content, R.id.btn_decorate})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.rl_content:
                Map<String, Object> map = new HashMap<>();
                // Uses the id this screen was opened with, not the one in the loaded details.
                map.put("gangerId", gangerId);
                IntentUtils.startActivity(this, GangerEvaluatesActivity.class, map);
                break;


            case R.id.btn_decorate:
                Intent intent = new Intent(this, SignUpActivity.class);
                // Reads from the loaded details. optionalCity false passes the city to sign-up as
                // a fixed value.
                intent.putExtra("gangerId", details.getGangerId());
                intent.putExtra("city", details.getCity());
                intent.putExtra("cityId", details.getCityId());
                intent.putExtra("optionalCity", false);
                startActivity(intent);
                break;
        }
    }

    private void initRecyclerView() {
        // The list is a vertical, non-reversed list, and its adapter is created here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new GangerDetailsAdapter(this);
        mRvProjectDuration.setLayoutManager(layoutManager);
        mRvProjectDuration.setAdapter(adapter);
    }

    // match the star row height to the star drawable
    private void adjustStarHeight() {
        // Decodes the whole empty-star bitmap only to read its pixel height, which becomes the
        // row's fixed height while its width wraps content.
        int height = BitmapFactory.decodeResource(getResources(), R.drawable.start_img_empty).getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStartScore.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        mLlStartScore.setLayoutParams(layoutParams);
    }


    /**
     * Wraps the URL array in a MeasurePicEntity and hands its photos to the layout, setting this
     * activity as delegate so taps reach onClickNinePhotoItem.
     */
    private void setupPhotos(String[] sampleData, BGANinePhotoLayout photoLayout) {
        ArrayList<String> sampleDataList = new ArrayList<>(Arrays.asList(sampleData));
        MeasurePicEntity model = new MeasurePicEntity(sampleDataList);
        photoLayout.setDelegate(this);
        photoLayout.setData(model.photos);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
        // Kept in a field because photoPreviewWrapper takes no arguments and can be called again
        // by the permission callback.
        this.photoLayout = photoLayout;
        photoPreviewWrapper();
    }


    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void photoPreviewWrapper() {
        // Nothing has been tapped yet, so there is nothing to preview.
        if (photoLayout == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Saved preview images go to a "photo" folder under a directory named after the
            // package, in external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);
            // A single photo is previewed on its own. Several photos open as a list at the tapped
            // position. With no items, neither is set before the intent is built.
            if (photoLayout.getItemCount() == 1) {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1) {
                builder.previewPhotos(photoLayout.getData()).currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // If the user grants the permission, the annotation on this method calls it again with
            // the stored photoLayout.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PERMISSION_REQUEST_CODE, perms);
        }
    }
}
