/*
 * Links the question list view to QuestionListModel: loadQuestions subscribes to the model's
 * request, bound to the view's lifecycle, and passes the response data to showQuestions or the
 * failure message to showError.
 */
package com.telravan.jzb.ui.question_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.QuestionListEntity;

/**
 * 问答列表 presenter
 */
public class QuestionListPresenter extends BasePresenter<QuestionListContract.Model, QuestionListContract.View>{

    @Override
    protected QuestionListContract.Model createModel() {
        return new QuestionListModel();
    }

    public void loadQuestions(int tabPosition, int pageNumber, int pageSize) {
        // Each call starts its own request; whether results are appended or replace the list is
        // decided by the view's loadingMore flag, not here.
        getModel().loadQuestions(tabPosition, pageNumber, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<QuestionListEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<QuestionListEntity> response) {
                        getView().showQuestions(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        getView().showError(msg);
                    }
                });
    }

}
