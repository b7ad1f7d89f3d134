/*
 * Supplies the patrol list request. The current session token and the patrol id go to the API
 * client, and the returned Observable is handed back for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.inspect_info;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.PatrolLisEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class InspectInfoModel extends BaseModel implements InspectInfoContract.Model {

    @Override
    public Observable<ResponseEntity<PatrolLisEntity>> loadPatrolList(int patrolId) {
        return ApiClient.getInstance().getPatrolList(UserSession.getToken(),patrolId);
    }
}
