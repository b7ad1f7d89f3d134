/*
 * Fetches one page of questions for a tab from the shared API client, sending the session token
 * with the page number and size; the presenter subscribes to the returned Observable.
 */
package com.telravan.jzb.ui.question_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.QuestionListEntity;

import io.reactivex.Observable;

/**
 * 问答列表 model
 */
public class QuestionListModel extends BaseModel implements QuestionListContract.Model{
    @Override
    public Observable<ResponseEntity<QuestionListEntity>> loadQuestions(int tabPosition, int pageNumber, int pageSize) {
        return ApiClient.getInstance().getQuestionList(UserSession.getToken(), tabPosition, pageNumber, pageSize);
    }
}
