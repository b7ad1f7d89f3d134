/*
 * Fetches one page of the current user's quality assurance entries from the API client, sending
 * the session token with the page number and page size; the presenter subscribes to the returned
 * Observable.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class MyQualityAssuranceModel extends BaseModel implements MyQualityAssuranceContract.MyQualityAssuranceRequest {
    @Override
    public Observable<ResponseEntity<MyQualityAssuranceEntity>> requestPage(int pageNo, int pageSize) {

        return ApiClient.getInstance().getMyQualityAssurance(UserSession.getToken(),pageNo, pageSize);
    }

}
