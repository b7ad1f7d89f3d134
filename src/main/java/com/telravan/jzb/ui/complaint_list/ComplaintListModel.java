/*
 * Fetches one page of the signed-in user's complaints, passing the session token with the page
 * number and size to the API client and returning the stream for the caller to subscribe to.
 */
package com.telravan.jzb.ui.complaint_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.ComplaintListEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class ComplaintListModel extends BaseModel implements ComplaintListContract.Model {

    @Override
    public Observable<ResponseEntity<ComplaintListEntity>> getComplaintList(int pageCursor, int pageSize) {
        return ApiClient.getInstance().getComplaintList(UserSession.getToken(), pageCursor, pageSize);
    }
}
