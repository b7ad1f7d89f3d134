/*
 * Provides the question screen's two network calls from the API client, each sending the session
 * token: one fetches a page of the user's questions by page number and size, and the other deletes
 * one question by id. Both return Observables that the presenter subscribes to.
 */
package com.telravan.jzb.ui.my_question;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.MyQuestionEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class MyQuestionModel extends BaseModel implements MyQuestionContract.MyQuestionRequest {
    @Override
    public Observable<ResponseEntity<MyQuestionEntity>> requestPage(int pageNo, int pageSize) {
        return ApiClient.getInstance().getMyQuestions(UserSession.getToken(), pageNo, pageSize);
    }

    @Override
    public Observable<ResponseEntity<Object>> requestDelete(int qid) {
        return ApiClient.getInstance().deleteQuestion(UserSession.getToken(), qid);
    }
}
