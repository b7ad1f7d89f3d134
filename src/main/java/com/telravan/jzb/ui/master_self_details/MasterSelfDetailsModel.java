/*
 * Builds the self-check details request: it sends the project and check ids with the current
 * session token to the API client and returns the Observable for the presenter to subscribe.
 */
package com.telravan.jzb.ui.master_self_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MasterSelfDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MasterSelfDetailsModel extends BaseModel implements MasterSelfDetailsContract.Model {

    @Override
    public Observable<ResponseEntity<MasterSelfDetailsEntity>> fetchDetails(int pid, int checkId) {
        // The token is read on each call, so a changed session applies to the next request.
        return ApiClient.getInstance().getMasterSelfDetails(UserSession.getToken(), pid, checkId);
    }
}
