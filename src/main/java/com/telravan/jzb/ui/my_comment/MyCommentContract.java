/*
 * Declares the my comments screen: loading a page of the user's comments and posting a comment,
 * each with its own success and failure callback, plus a general message hook.
 */
package com.telravan.jzb.ui.my_comment;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;

import io.reactivex.Observable;

/** The my comments screen: its view and model. */
public interface MyCommentContract {

    interface View2 {
        void onMyCommentsSuccess(MyCommentEntity dataBean);

        void onMyCommentsFailure(String msg);

        void onCommitSuccess(CommitCommentEntity dataBean);

        void onCommitFailure(String msg);

        void showMessage(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyCommentEntity>> getMyComments(int page, int pageSize, int position);

        /**
         * Takes the article id, text, fromUserId and a type; success comes back through
         * onCommitSuccess.
         */
        Observable<ResponseEntity<CommitCommentEntity>> postComment(int articleId, String commentText, int fromUserId, int type);
    }
}
