/*
 * Builds the two network calls the complaint flow makes, each with the current session token.
 * createComplaint turns the key array and type flags into JSON strings with Gson before sending
 * them with the project id and text. requestUploadToken fetches the token the presenter needs for
 * photo uploads.
 */
package com.telravan.jzb.ui.new_complaint;

import com.google.gson.Gson;
import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class NewComplaintModle extends BaseModel implements NewComplaintContract.ModelApi {
    @Override
    public Observable<ResponseEntity<Object>> createComplaint(int id, int[] type, String content, String[] url) {
        Gson gson = new Gson();
        // For example keys {"a","b"} become ["a","b"] and type {1,0,0,1} becomes [1,0,0,1].
        String urlStr = gson.toJson(url);
        String typeStr = gson.toJson(type);
        return ApiClient.getInstance().createComplaint(UserSession.getToken(),id,typeStr,content,urlStr);
    }

    @Override
    public Observable<ResponseEntity<TokenEntity>> requestUploadToken() {
        return ApiClient.getInstance().requestUploadToken(UserSession.getToken());
    }
}
