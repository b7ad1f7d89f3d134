/*
 * Drives setup for the MVP activities. onCreate prepares the layout, views and presenter before
 * the subclass hooks run, onResume runs lazyLoad the first time this instance resumes, and
 * onDestroy undoes the setup. Loading is shown with one reused dialog, which ResponseObserver
 * hides when a request ends.
 */
package com.beldator.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.beldator.common.mvp.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: sets the layout, binds the views, attaches the presenter, then runs the
 * hooks in order: handleIntent, initTopBar, initView, initListener, initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends RxAppCompatActivity {

    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean lazyLoaded;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void handleIntent(Intent intent) {
    }

    protected void initTopBar() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Runs once, when the screen first comes to the front. */
    protected void lazyLoad() {
    }

    protected void onRetry() {
    }

    /** Screens with their own top bar turn the window's title bar off. */
    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void releaseResources() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden before setContentView. getSupportActionBar is null for a theme without an action
        // bar, and then nothing is hidden.
        if (!isTitleBarEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(getLayoutId());
        // Bound after setContentView because ButterKnife finds its views in the layout that was
        // set.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // Attached before the hooks, so handleIntent and initData can already call the
            // presenter.
            presenter.attachView(this);
        }
        handleIntent(getIntent());
        initTopBar();
        initView();
        initListener();
        initData();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // lazyLoaded lives in the instance, so a screen recreated after rotation runs lazyLoad
        // again.
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** Hands permission answers to EasyPermissions, which runs the screen's granted method. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            // Not cancellable, so back cannot dismiss it; it stays until hideLoading runs.
            loadingDialog.setCancelable(false);
        }
        // A finishing screen gets no dialog, since its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // Detached so that responses arriving after destruction find a null view.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Subclass cleanup runs after the shared teardown and before super.onDestroy.
        releaseResources();
        super.onDestroy();
    }
}
