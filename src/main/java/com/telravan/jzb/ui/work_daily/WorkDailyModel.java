/*
 * Fetches one project's work dailies from the shared API client, sending the current session token
 * with the project id; the presenter subscribes to the returned Observable.
 */
package com.telravan.jzb.ui.work_daily;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.WorkDailyEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class WorkDailyModel extends BaseModel implements WorkDailyContract.Model {

    @Override
    public Observable<ResponseEntity<WorkDailyEntity>> loadWorkDaily(int pid) {
        return ApiClient.getInstance().getWorkDaily(UserSession.getToken(), pid);
    }
}
