/*
 * Turns a search page request into one model call, composes it with the lifecycle transformer and
 * subscribes. The response's ArticleListEntity goes to showArticles and a failure message to
 * showError, both on HomeSearchContract.View. It keeps no state, so overlapping requests each
 * report back on their own, and the activity's flags decide how each result is shown.
 */
package com.telravan.jzb.ui.main.home.home_search;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ArticleListEntity;

public class HomeSearchPresenter extends BasePresenter {

    @Override
    protected HomeSearchContract.Model createModel() {
        return new HomeSearchModel();
    }

    /**
     * 加载首页帖子列表数据
     */
    public void loadArticles(int userId, int regionId, String keyword, int currentPage, int pageSize) {
        ((HomeSearchContract.Model) getModel()).requestArticles(userId, regionId, keyword, currentPage, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {

                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> entity) {
                        ((HomeSearchContract.View) getView()).showArticles(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeSearchContract.View) getView()).showError(msg);
                    }
                });
    }
}
