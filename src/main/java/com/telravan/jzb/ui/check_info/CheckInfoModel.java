/*
 * Requests check info for pid on behalf of the current session's user through the shared API
 * client. The observable is returned unsubscribed, so the presenter controls subscription and
 * lifecycle.
 */
package com.telravan.jzb.ui.check_info;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CheckInfoModel extends BaseModel implements CheckInfoContract.Model {
    @Override
    public Observable<ResponseEntity<CheckInfoEntity>> loadCheckInfo(int pid) {
        return ApiClient.getInstance().getCheckInfo(UserSession.getUserId(), pid);
    }
}
