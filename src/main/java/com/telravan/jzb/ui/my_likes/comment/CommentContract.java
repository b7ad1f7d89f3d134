/*
 * Declares the liked comments tab: a view for a loaded page, a message or a failure, and a model
 * that fetches one page given the current page and page size.
 */
package com.telravan.jzb.ui.my_likes.comment;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;

import io.reactivex.Observable;

/** The liked comments tab: its view and model. */
public interface CommentContract {

    interface View2 {
        void showComments(MyCommentEntity model);

        void showMessage(String msg);

        void onLoadCommentsFailed(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyCommentEntity>> loadComments(int currentPage, int pageSize);
    }
}
