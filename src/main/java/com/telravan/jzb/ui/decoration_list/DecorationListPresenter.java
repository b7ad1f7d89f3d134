package com.telravan.jzb.ui.decoration_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;

/**
 * Presenter for the decoration article list. Its model comes from newListModel(), and both load
 * methods cast getModel() to DecorationListDataSource.
 */
public class DecorationListPresenter extends BasePresenter {

    @Override
    protected IModel createModel() {
        return newListModel();
    }


    /**
     * Overridable factory. An override must return a DecorationListDataSource, or the casts in
     * loadArticles and loadFilters fail.
     */
    protected DecorationListContract.DecorationListDataSource newListModel() {
        return new DecorationListModel();
    }

    /**
     * All ids and paging values go to the model unchanged. The request is bound to the lifecycle
     * provider, and the data is handed to showArticles as received.
     */
    public void loadArticles(int ruleId, int styleId, int funcId, int toiletId, int seriesId, int page, int pageSize) {
        ((DecorationListContract.DecorationListDataSource) getModel())
                .fetchArticles(ruleId, styleId, funcId, toiletId, seriesId, page, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> response) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .showArticles(response.getData());
                    }

                    // The error code is ignored; only the message reaches the user, as a toast.
                    @Override
                    public void onError(String message, int code) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .showToast(message);
                    }
                });

    }

    public void loadFilters() {
        ((DecorationListContract.DecorationListDataSource) getModel()).fetchFilters()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<DecorationFilterEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<DecorationFilterEntity> response) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .showFilters(response.getData());
                    }

                    // Filter failures go to showFilterError instead of a toast, so the view can
                    // handle them apart from article errors.
                    @Override
                    public void onError(String message, int code) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .showFilterError(message);
                    }
                });

    }

}
