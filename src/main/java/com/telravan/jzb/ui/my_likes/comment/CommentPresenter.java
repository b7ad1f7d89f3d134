/*
 * Presenter for the comment list. It fetches a page through CommentModel, bound to the view's
 * lifecycle, and routes the result to the view's showComments or onLoadCommentsFailed. The view
 * must implement CommentContract.View2.
 */
package com.telravan.jzb.ui.my_likes.comment;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.MyCommentEntity;

public class CommentPresenter extends BasePresenter {
    @Override
    protected CommentContract.Model createModel() {
        return new CommentModel();
    }

    /**
     * The page index and size pass through unchanged. A failure's code is dropped; only its
     * message reaches the view.
     */
    public void loadComments(int currentIndex,int pageSize) {
        ((CommentContract.Model) getModel()).loadComments(currentIndex,pageSize).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<MyCommentEntity>(null) {
            @Override
            public void onSuccess(ResponseEntity<MyCommentEntity> entity) {
                ((CommentContract.View2) CommentPresenter.this.getView()).showComments(entity.getData());
            }

            @Override
            public void onFailure(String msg, int code) {
                ((CommentContract.View2) CommentPresenter.this.getView()).onLoadCommentsFailed(msg);
            }
        });
    }
}
