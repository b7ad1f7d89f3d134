/*
 * getCommentList pages one article's comments by sort, page index, page size and type. setLike
 * sends a single likeFlag for both liking and unliking, while the view keeps separate success and
 * error callbacks for each, and both like and unlike successes carry a position. commitComment
 * posts the content with a toUserId and a type.
 */
package com.telravan.jzb.ui.comment_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;

import io.reactivex.Observable;

/** The comment list screen: its view and model. */
public interface CommentListContract {

    interface View2 {
        void showMessage(String msg);

        void showCommentList(CommentListEntity commentListEntity);

        void showLoadError(String e);

        void onLikeSuccess(SetLikeEntity data, int position);

        void onLikeError(String e);

        void onUnlikeSuccess(SetLikeEntity data, int position);

        void onUnlikeError(String e);

        void onCommitSuccess(CommitCommentEntity data);

        void onCommitError(String e);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<CommentListEntity>> getCommentList(int articleId, int sort, int pageIndex, int pageSize, int type);

        /**
         * One call serves both directions; only likeFlag tells a like from an unlike.
         */
        Observable<ResponseEntity<SetLikeEntity>> setLike(int type, int commentId, int likeFlag);

        Observable<ResponseEntity<CommitCommentEntity>> commitComment(int articleId, String content, int toUserId, int type);
    }
}
