package com.telravan.jzb.ui.my_question_edit;

import com.google.gson.Gson;
import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.session.UserSession;

import io.a.ab;

public class MyQuestionEditModel extends BaseModel implements MyQuestionEditContract.Model {
    @Override
    public ab<ResponseEntity<MyQuestionEditEntity>> fetchQuestion(int questionId) {
        return ApiClient.getApi().getQuestionDetail(UserSession.getToken(), questionId);
    }

    @Override
    public ab<ResponseEntity<Object>> submitQuestion(int id, String question, int cityId, String desc, String[] photoUrl) {
        // All photo names are sent as one JSON array string, e.g. ["a.jpg","b.jpg"]; an empty
        // array gives "[]".
        String urls =new Gson().toJson(photoUrl);
        // id 0 creates a new question; any other id edits that question.
        if (id == 0) {
            return ApiClient.getApi().addQuestion(UserSession.getToken(), question, cityId, desc, urls);
        } else {
            return ApiClient.getApi().editQuestion(UserSession.getToken(), id, question, cityId, desc, urls);
        }
    }

    @Override
    public ab<ResponseEntity<TokenEntity>> fetchUploadToken() {
        return ApiClient.getApi().getUploadToken(UserSession.getToken());
    }
}
