/*
 * Supplies the duration screen's two network calls; each sends the current session token and the
 * project id through the shared ApiClient and returns an Observable of the server response.
 */
package com.telravan.jzb.ui.project_duration.duration;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DurationModel extends BaseModel implements DurationContract.DurationModelContract {
    //工期
    @Override
    public Observable<ResponseEntity<BuildPeriodEntity>> getBuildPeriod(int projectId) {
        return ApiClient.getInstance().getBuildPeriod(UserSession.getToken(),projectId);
    }

    //工期动作 status 1:同意, 2:不同意
    @Override
    public Observable<ResponseEntity<Object>> approveDelay(int projectId, int delayId, int status) {
        // The status value is passed through unchanged; the fragment sends 1 or 2.
        return ApiClient.getInstance().approveDelay(UserSession.getToken(),projectId,delayId,status);
    }
}
