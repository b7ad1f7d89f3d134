/*
 * Runs the model's requests for MyCommentActivity and reports each outcome to it through the
 * MyCommentContract.View2 callbacks. Each subscription is tied to the presenter's lifecycle
 * provider. The activity decides when a request is sent and whether its result still applies.
 */
package com.telravan.jzb.ui.my_comment;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;

public class MyCommentPresenter extends BasePresenter {

    @Override
    protected MyCommentContract.Model createModel() {
        return new MyCommentModel();
    }

    /**
     * Each call starts a new, independent subscription; the activity's flags and requestTab keep
     * overlapping or stale pages out of the list.
     */
    public void loadMyComments(int page, int pageSize,int tabType) {
        ((MyCommentContract.Model) getModel()).getMyComments(page, pageSize,tabType)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyCommentEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<MyCommentEntity> response) {
                        ((MyCommentContract.View2) getView()).onMyCommentsSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyCommentContract.View2) getView()).onMyCommentsFailure(msg);
                    }
                });
    }

    public void commitComment(int articleId, String commentText, int fromUserId,int type) {
        ((MyCommentContract.Model) getModel()).postComment(articleId,commentText,fromUserId,type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CommitCommentEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<CommitCommentEntity> response) {
                        ((MyCommentContract.View2) getView()).onCommitSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyCommentContract.View2) getView()).onCommitFailure(msg);
                    }
                });
    }
}
