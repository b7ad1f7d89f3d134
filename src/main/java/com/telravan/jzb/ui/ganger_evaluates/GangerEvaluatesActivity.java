/*
 * Paged list screen. initData requests page 1, and the scroll listener requests the next page once
 * the list cannot scroll further down, no request is running and pages remain. load records the
 * requested page before calling the presenter, so showEvaluates replaces the adapter data for page
 * 1 and appends for later pages, and showError steps the page back so the same page is retried. A
 * photo tap stores the tapped layout and opens the preview once the storage permission is held.
 */
package com.telravan.jzb.ui.ganger_evaluates;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.GangerEvaluatesAdapter;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * All evaluations of the ganger given as "gangerId", loaded page by page as the list is scrolled
 * to its end. A tap on a photo opens the photo preview.
 */
public class GangerEvaluatesActivity extends TopBarActivity<GangerEvaluatesPresenter>
        implements GangerEvaluatesContract.View, BGANinePhotoLayout.Delegate {

    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_CODE_STORAGE = 1;

    private GangerEvaluatesAdapter adapter;
    private BGANinePhotoLayout photoLayout;
    private int gangerId;
    /**
     * Page last requested; starts at 1 and moves back by one on an error.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1 so that no second page is requested before the first response supplies the real
     * count.
     */
    private int pagesCount = 1;
    /**
     * Set by load and cleared by both callbacks; it stops repeated scroll events from sending
     * duplicate requests.
     */
    private boolean loading;

    @Override
    protected GangerEvaluatesPresenter createPresenter() {
        return new GangerEvaluatesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ganger_evaluates;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 0 when the extra is missing, and that 0 is passed to the presenter as it is.
        gangerId = intent.getIntExtra("gangerId", 0);
    }

    @Override
    protected void initTopBar() {
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_ganger_evaluates);
        adapter = new GangerEvaluatesAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) being false means the bottom is reached. For example,
                // with pageIndex 2 and pagesCount 3, page 3 is loaded; once pageIndex is 3,
                // nothing more is requested.
                if (!loading && pageIndex < pagesCount && !rv.canScrollVertically(1)) {
                    load(pageIndex + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        loading = true;
        // Set before the response arrives so the callbacks know which page the reply belongs to.
        pageIndex = page;
        presenter.loadEvaluates(gangerId, page, PAGE_SIZE);
    }

    @Override
    public void showEvaluates(GangerEvaluatesEntity entity) {
        loading = false;
        // Without pageInfo the previous count stays, so paging goes on as before.
        if (entity.getPageInfo() != null) {
            pagesCount = entity.getPageInfo().getPagesCount();
        }
        // Page 1 replaces the list, which covers the initial load.
        if (pageIndex == 1) {
            adapter.setData(entity.getEvaluateList());
        } else {
            adapter.addData(entity.getEvaluateList());
        }
    }

    @Override
    public void showError(String msg) {
        loading = false;
        // Undoes the advance so the next scroll to the end retries that page. Page 1 is left as it
        // is.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
        // Kept in a field because photoPreviewWrapper takes no arguments and may run again once
        // permission is granted.
        this.photoLayout = photoLayout;
        photoPreviewWrapper();
    }

    /**
     * Marked so that EasyPermissions reruns it once the storage permission with
     * REQUEST_CODE_STORAGE is granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_STORAGE)
    private void photoPreviewWrapper() {
        // Guards a rerun that happens before any photo was tapped.
        if (photoLayout == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The preview saves images under <external storage>/<package name>/photo.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);
            // A single photo is previewed alone; several open as a gallery at the tapped position.
            if (photoLayout.getItemCount() == 1) {
                builder.previewPhoto(photoLayout.getCurrentClickItem());
            } else {
                builder.previewPhotos(photoLayout.getData()).currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // Without the permission, asks for it with a rationale text; a grant reruns this
            // method through the annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_STORAGE, perms);
        }
    }

}
