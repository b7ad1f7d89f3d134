/*
 * Runs the question screen's requests through the model and reports each outcome to the view.
 * loadPage passes the response data to showData or the message to showError. deleteQuestion
 * carries the tapped row's position through to removeItem on success or sends the message to
 * showDeleteError. Both bind their subscription to the lifecycle provider.
 */
package com.telravan.jzb.ui.my_question;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.MyQuestionEntity;

public class MyQuestionPresenter extends BasePresenter {
    @Override
    protected MyQuestionContract.MyQuestionRequest createModel() {
        return new MyQuestionModel();
    }

    public void loadPage(int pageNo, int pageSize) {
        // The observer here is built with null where deleteQuestion passes the view; results still
        // reach the view through getView in the callbacks.
        MyQuestionContract.MyQuestionRequest mRequest = (MyQuestionContract.MyQuestionRequest) getModel();
        mRequest.requestPage(pageNo, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyQuestionEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<MyQuestionEntity> t) {
                        ((MyQuestionContract.MyQuestionView) MyQuestionPresenter.this.getView()).showData(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyQuestionContract.MyQuestionView) MyQuestionPresenter.this.getView()).showError(msg);
                    }
                });
    }

    /**
     * 删除问答
     */
    public void deleteQuestion(int aid, int position) {
        // Only the id goes to the server; position stays in the callback so the view can remove
        // the matching row after a successful delete.
        MyQuestionContract.MyQuestionRequest mRequest = (MyQuestionContract.MyQuestionRequest) getModel();
        mRequest.requestDelete(aid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> t) {
                        ((MyQuestionContract.MyQuestionView) MyQuestionPresenter.this.getView()).removeItem(position);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyQuestionContract.MyQuestionView) MyQuestionPresenter.this.getView()).showDeleteError(msg);
                    }
                });


    }
}
