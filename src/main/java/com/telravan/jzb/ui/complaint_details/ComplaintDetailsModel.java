/*
 * Provides the two complaint-detail requests: fetching one complaint and submitting its score.
 * Each method reads the current token from UserSession at call time and returns ApiClient's
 * Observable for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.complaint_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class ComplaintDetailsModel extends BaseModel implements ComplaintDetailsContract.ComplaintDetailsModelContract {
    @Override
    public Observable<ResponseEntity<ComplaintDetailsEntity>> fetchDetails(int id) {
        return ApiClient.getInstance().getComplaintDetails(UserSession.getToken(), id);
    }

    @Override
    public Observable<ResponseEntity<Object>> submitScore(int complaintId, int score, String content) {
        return ApiClient.getInstance().submitComplaintScore(UserSession.getToken(), complaintId, score, content);
    }
}
