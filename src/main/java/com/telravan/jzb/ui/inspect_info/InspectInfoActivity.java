/*
 * Shows the patrol records for one patrol id in a vertical list, and opens a full-screen preview
 * when a photo in a nine-photo grid is tapped. The id comes from the launching intent. onCreate
 * builds the adapter and then asks the presenter to load, and the presenter answers through
 * showPatrolList or showError. A photo tap stores the tapped grid in a field, so EasyPermissions
 * can run the preview step again once storage permission is granted.
 */
package com.telravan.jzb.ui.inspect_info;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.PatrolListAdapter;
import com.telravan.jzb.entity.net.PatrolLisEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class InspectInfoActivity extends BaseMvpActivity<InspectInfoPresenter> implements BGANinePhotoLayout.Delegate,
        OnItemClickListener<PatrolLisEntity.PatrolListBean>,
        InspectInfoContract.View2 {

    private static final int REQUEST_CODE_STORAGE = 0x01;

    @BindView(R.id.rv_work_daily)
    RecyclerView mRvWorkDaily;
    @BindView(R.id.top_bar)
    TopBar mTopBar;

    private PatrolListAdapter adapter;

    /**
     * Read from the intent extra "pid". It stays 0 when the extra is missing, and 0 is still sent
     * to the presenter.
     */
    private int patrolId;
    private List<PatrolLisEntity.PatrolListBean> patrolList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_daily;
    }

    @Override
    protected InspectInfoPresenter createPresenter() {
        return new InspectInfoPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        patrolId = intent.getIntExtra("pid", 0);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                // Index 0 is the back button; any other index is ignored.
                if (index == 0) finish();
            }
        });
        mTopBar.setTitleText("巡检信息");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the load starts, because showPatrolList writes straight
        // into it when the response arrives.
        initRecyclerView();
        presenter.loadInspectInfo(patrolId);

    }

    @Override
    public void showPatrolList(PatrolLisEntity response) {
        // The list from the response replaces the previous one as a whole; nothing is appended.
        patrolList = response.getPatrolList();
        adapter.setData(patrolList);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }



    @Override
    public void onItemClick(int action, PatrolLisEntity.PatrolListBean patrolBean, int position, View v) {

    }

    /**
     * Holds the last tapped grid. It is a field because photoPreviewWrapper takes no arguments
     * when EasyPermissions calls it again after a grant.
     */
    private BGANinePhotoLayout photoLayout;
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
        this.photoLayout = photoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(REQUEST_CODE_STORAGE)
    private void photoPreviewWrapper() {
        // Covers a call that arrives before any photo has been tapped.
        if (photoLayout == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Saved images go to <external storage>/<package name>/photo.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);
            // A single photo is previewed alone. Several photos are previewed as a list opened at
            // the tapped position: tapping the third of five opens at position 2. With no items,
            // the builder carries only the save folder.
            if (photoLayout.getItemCount() == 1) {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1) {
                builder.previewPhotos(photoLayout.getData()).currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // Without the permission, the rationale is shown and the request is made; a grant
            // calls this method again through the annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_STORAGE, perms);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new PatrolListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRvWorkDaily.setLayoutManager(layoutManager);
        mRvWorkDaily.setAdapter(adapter);
    }
}
