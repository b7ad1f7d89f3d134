/*
 * Sends comment-list requests to a model and hands each result to a view. Every public method
 * takes an Observable from the model made in createModel and binds it to the lifecycle provider
 * through RxLifecycleTransformer. It then subscribes a ResponseObserver whose two callbacks cast
 * getView() to CommentListContract.View2 and call exactly one view method. Failures pass only the
 * message to the view. Nothing is stored between calls, so requests are independent and may be
 * issued in any order.
 */
package com.telravan.jzb.ui.comment_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;

public class CommentListPresenter extends BasePresenter {
    @Override
    protected CommentListContract.Model createModel() {
        return new CommentListModel();
    }

    /**
     * On success the page data goes to showCommentList. On failure only the message reaches the
     * view; the error code is dropped.
     */
    public void getCommentList(int articleId, int sort, int pageIndex, int pageSize, int type) {
        ((CommentListContract.Model) getModel()).getCommentList(articleId, sort, pageIndex, pageSize, type).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<CommentListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<CommentListEntity> entity) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showCommentList(entity.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showLoadError(message);
                    }
                });
    }

    /**
     * likeFlag is captured by the callbacks, so it must be final. position is echoed back so the
     * view can update that row.
     */
    public void setLike(int type, int commentId, final int likeFlag, final int position) {
        ((CommentListContract.Model) getModel()).setLike(type, commentId, likeFlag).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<SetLikeEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<SetLikeEntity> entity) {
                        // A likeFlag of 0 routes to the unlike callbacks. Any other value counts as
                        // a like.
                        if (likeFlag == 0) {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onUnlikeSuccess(entity.getData(), position);
                        } else {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onLikeSuccess(entity.getData(), position);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failures use the same split as success: 0 goes to onUnlikeError and any
                        // other value goes to onLikeError. The error code is dropped, and position
                        // is not passed on.
                        if (likeFlag == 0) {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onUnlikeError(message);
                        } else {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onLikeError(message);
                        }
                    }
                });
    }

    /**
     * A successful post hands the CommitCommentEntity to onCommitSuccess. A failure hands only the
     * message to onCommitError, and the numeric code is discarded.
     */
    public void commitComment(int articleId, String content, int toUserId, int type) {
        ((CommentListContract.Model) getModel()).commitComment(articleId, content, toUserId, type).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<CommitCommentEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<CommitCommentEntity> entity) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).onCommitSuccess(entity.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).onCommitError(message);
                    }
                });
    }
}
