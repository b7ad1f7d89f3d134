/*
 * Sets up MVP fragments in onCreateView and tears them down in onDestroyView, once for each view
 * the fragment gets. viewCreated and dataLoaded make initData run once per view. It runs either
 * from onCreateView, or from setUserVisibleHint when a lazy fragment becomes visible after its
 * view exists. Both flags reset in onDestroyView, so a rebuilt view loads its data again.
 */
package com.beldator.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldator.common.mvp.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout, binds the views and attaches the presenter, then
 * runs initView and initListener. initData runs at once, or when the fragment is first shown if
 * {@link #isLazyLoad()} says so.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {

    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean viewCreated;
    private boolean dataLoaded;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected boolean isLazyLoad() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound and the presenter is attached before initView, so the hooks can use
        // both.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initListener();
        viewCreated = true;
        // A hint set before the view exists only changes getUserVisibleHint, so that case is
        // picked up here.
        if (!isLazyLoad() || getUserVisibleHint()) {
            loadData();
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, viewCreated is false and nothing loads; loadData's flag stops a
        // second call when the fragment is shown again.
        if (isVisibleToUser && viewCreated) {
            loadData();
        }
    }

    private void loadData() {
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Made once and reused on later calls.
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // Detached along with the view, so responses that arrive later find a null view.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewCreated = false;
        dataLoaded = false;
        super.onDestroyView();
    }
}
