/*
 * Supplies the network calls for the question edit screen. Each call sends the session token
 * through ApiClient and returns the Observable for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.my_question_edit;

import com.google.gson.Gson;
import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MyQuestionEditModel extends BaseModel implements MyQuestionEditContract.Model {
    @Override
    public Observable<ResponseEntity<MyQuestionEditEntity>> fetchQuestion(int questionId) {
        return ApiClient.getInstance().getQuestionDetail(UserSession.getToken(), questionId);
    }

    @Override
    public Observable<ResponseEntity<Object>> submitQuestion(int id, String question, int cityId, String desc, String[] photoUrl) {
        // The photo keys travel as one JSON array string; for example, the keys a.jpg and b become
        // ["a.jpg","b"].
        String urls =new Gson().toJson(photoUrl);
        // An id of 0 means the question does not exist yet, so it is added; otherwise the existing
        // question is edited.
        if (id == 0) {
            return ApiClient.getInstance().addQuestion(UserSession.getToken(), question, cityId, desc, urls);
        } else {
            return ApiClient.getInstance().editQuestion(UserSession.getToken(), id, question, cityId, desc, urls);
        }
    }

    @Override
    public Observable<ResponseEntity<TokenEntity>> fetchUploadToken() {
        return ApiClient.getInstance().getUploadToken(UserSession.getToken());
    }
}
