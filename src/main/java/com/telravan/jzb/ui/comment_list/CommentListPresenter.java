package com.telravan.jzb.ui.comment_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;

/**
 * Presenter for the comment list screen. Every request is bound to the view lifecycle, and its
 * result goes to the view cast as CommentListContract.View2.
 */
public class CommentListPresenter extends BasePresenter {
    @Override
    protected IModel initModel() {
        return createModel();
    }

    /**
     * Overridable model factory. initModel returns whatever this gives, and each request method
     * casts it back, so an override must still implement CommentListContract.Model.
     */
    protected CommentListContract.Model createModel() {
        return new CommentListModel();
    }

    /**
     * On success the page data goes to showComments. On failure only the message reaches the view;
     * the error code is dropped.
     */
    public void loadComments(int projectId, int pageIndex, int pageSize, int type, int order) {
        ((CommentListContract.Model) getModel()).getCommentList(projectId, pageIndex, pageSize, type, order).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<CommentListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<CommentListEntity> entity) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showComments(entity.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showCommentsError(message);
                    }
                });
    }

    /**
     * type is captured by the callbacks, so it must be final. position is echoed back so the view
     * can update that row.
     */
    public void setCommentLike(int commentId, int userId, final int type, final int position) {
        ((CommentListContract.Model) getModel()).setLike(commentId, userId, type).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<SetLikeEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<SetLikeEntity> entity) {
                        // A type of 0 routes to the unlike callbacks. Any other value counts as a
                        // like.
                        if (type == 0) {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onUnlikeSuccess(entity.getData(), position);
                        } else {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onLikeSuccess(entity.getData(), position);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if (type == 0) {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onUnlikeFailed(message);
                        } else {
                            ((CommentListContract.View2) CommentListPresenter.this.getView()).onLikeFailed(message);
                        }
                    }
                });
    }

    /**
     * Passes the comment result or the failure message to the view. The error code is not
     * forwarded.
     */
    public void commitComment(int projectId, String content, int commentId, int userId) {
        ((CommentListContract.Model) getModel()).commitComment(projectId, content, commentId, userId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<CommitCommentEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<CommitCommentEntity> entity) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showCommitSuccess(entity.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((CommentListContract.View2) CommentListPresenter.this.getView()).showCommitError(message);
                    }
                });
    }
}
