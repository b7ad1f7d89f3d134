/*
 * Shows one project's work dailies in a vertical list: the project id comes from the launching
 * intent, the presenter loads the entity once at startup, and the adapter gets its daily list.
 * Photo taps arrive through the nine-photo delegate, which stores the tapped layout and then opens
 * a preview, asking for storage permission first. Once the permission is granted, EasyPermissions
 * runs the preview method again, and it reuses the stored layout.
 */
package com.telravan.jzb.ui.work_daily;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.WorkDailyAdapter;
import com.telravan.jzb.entity.net.WorkDailyEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The work dailies of project "pid", one row per process stage. A tap on a photo opens the photo
 * preview.
 */
public class WorkDailyActivity extends TopBarActivity<WorkDailyPresenter>
        implements WorkDailyContract.View, BGANinePhotoLayout.Delegate {

    /**
     * Request code that ties the storage permission request to the AfterPermissionGranted rerun of
     * photoPreviewWrapper.
     */
    private static final int REQUEST_CODE_STORAGE = 1;

    private WorkDailyAdapter adapter;
    /**
     * Last tapped photo layout, kept so the preview can still be built when the method reruns
     * after the permission answer.
     */
    private BGANinePhotoLayout photoLayout;
    private int pid;

    @Override
    protected WorkDailyPresenter createPresenter() {
        return new WorkDailyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_daily;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to 0 when the launching intent carries no pid, and that 0 is then sent to the
        // server.
        pid = intent.getIntExtra("pid", 0);
    }

    @Override
    protected void initTopBar() {
        // A press on button index 0 closes the screen; other indexes do nothing.
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_work_daily);
        adapter = new WorkDailyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadWorkDaily(pid);
    }

    @Override
    public void showWorkDaily(WorkDailyEntity entity) {
        adapter.setData(entity.getDailyList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
        this.photoLayout = photoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(REQUEST_CODE_STORAGE)
    private void photoPreviewWrapper() {
        // Guards the permission rerun, which can happen before any photo was tapped.
        if (photoLayout == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Saved preview images go to a "photo" folder under a folder named after the package
            // on external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);
            // One photo is previewed alone; several open as a gallery starting at the tapped
            // position.
            if (photoLayout.getItemCount() == 1) {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else {
                builder.previewPhotos(photoLayout.getData()).currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_STORAGE, perms);
        }
    }

}
