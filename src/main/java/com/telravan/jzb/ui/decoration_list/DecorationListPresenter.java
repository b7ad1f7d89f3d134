package com.telravan.jzb.ui.decoration_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;

/**
 * Presenter for the decoration article list. Both load methods cast getModel() to
 * DecorationListDataSource.
 */
public class DecorationListPresenter extends BasePresenter {

    @Override
    protected DecorationListContract.DecorationListDataSource createModel() {
        return new DecorationListModel();
    }

    /**
     * All ids and paging values go to the model unchanged. The request is bound to the lifecycle
     * provider, and the data is handed to onArticleListSuccess as received.
     */
    public void loadArticles(int cityId, int styleId, int houseTypeId, int acreageId, int budgetId, int page, int pageSize) {
        ((DecorationListContract.DecorationListDataSource) getModel())
                .getArticleList(cityId, styleId, houseTypeId, acreageId, budgetId, page, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> response) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .onArticleListSuccess(response.getData());
                    }

                    // The error code is ignored; only the message reaches the user, as a toast.
                    @Override
                    public void onFailure(String message, int code) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .onArticleListFail(message);
                    }
                });

    }

    public void loadFilters() {
        ((DecorationListContract.DecorationListDataSource) getModel()).getDecorationFilter()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<DecorationFilterEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<DecorationFilterEntity> response) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .onFilterSuccess(response.getData());
                    }

                    // Filter failures go to onFilterFail instead of a toast, so the view can
                    // handle them apart from article errors.
                    @Override
                    public void onFailure(String message, int code) {
                        ((DecorationListContract.DecorationListView) DecorationListPresenter.this.getView())
                                .onFilterFail(message);
                    }
                });

    }

}
