/*
 * Builds the three network calls used by the evaluation screen: fetching an upload token, loading
 * a project's evaluation record and submitting one stage's evaluation. Each call sends the current
 * session token from UserSession together with the request parameters.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import com.google.gson.Gson;
import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import io.reactivex.Observable;

public class GangerEvaluateInfoModel extends BaseModel implements GangerEvaluateInfoContract.Model {
    @Override
    public Observable<ResponseEntity<Object>> submitEvaluate(int pid, int stage, int score, String[] images, String content) {
        Gson gson = new Gson();
        // The image keys travel as a single JSON array string; for example {"a","b"} becomes
        // ["a","b"], and an empty array becomes [].
        String imgs = gson.toJson(images);
        return ApiClient.getInstance().submitGangerEvaluate(UserSession.getToken(), pid, stage, score, imgs, content);
    }

    @Override
    public Observable<ResponseEntity<TokenEntity>> fetchUploadToken() {
        return ApiClient.getInstance().requestUploadToken(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<EvaluateInfoEntity>> fetchEvaluateInfo(int pid) {
        return ApiClient.getInstance().getGangerEvaluateInfo(UserSession.getToken(), pid);
    }
}
