/*
 * Asks the shared API client for one ganger's details by id, sending the current session token,
 * and the presenter subscribes to the returned Observable.
 */
package com.telravan.jzb.ui.ganger_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class GangerDetailsModel extends BaseModel implements GangerDetailsContract.Model {

    @Override
    public Observable<ResponseEntity<GangerDetailsEntity>> getGangerDetails(int id) {
        return ApiClient.getInstance().getGangerDetails(UserSession.getToken(),id);
    }
}
