/*
 * Declares a view that takes an article page, a message or an error text, and a model that
 * requests one page of articles for a user id, region id and keyword, by page number and size.
 */
package com.telravan.jzb.ui.main.home.home_search;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;

import io.reactivex.Observable;

/** Home search screen contract: the searched article pages. */
public interface HomeSearchContract {

    interface View {
        void showArticles(ArticleListEntity entity);

        void showMessage(String msg);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<ArticleListEntity>> requestArticles(int userId, int regionId, String keyword,
                                                                      int currentPage, int pageSize);
    }
}
