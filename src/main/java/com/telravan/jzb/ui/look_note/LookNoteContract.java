/*
 * Declares callbacks for a loaded article page, a failure and a plain message, and a model that
 * fetches one page of articles for a user id, sort type, page and rows per page.
 */
package com.telravan.jzb.ui.look_note;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;

import io.reactivex.Observable;

/** The diary list screen: its view and model. */
public interface LookNoteContract {

    interface LookNoteView {
        void onMessage(String message);

        void onArticleListLoaded(ArticleListEntity entity);

        void onLoadFailed(String message);
    }

    interface LookNoteModel extends IModel {
        Observable<ResponseEntity<ArticleListEntity>> fetchArticleList(int userId, int sortType, int page, int pageRows);
    }
}
