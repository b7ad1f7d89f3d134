/*
 * Passes the ganger-list request on to the shared API client with the city and paging values
 * unchanged, adding the session token.
 */
package com.telravan.jzb.ui.master_information;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.GangerInfoListEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MasterInformationModel extends BaseModel implements MasterInformationContract.Model {

    @Override
    public Observable<ResponseEntity<GangerInfoListEntity>> loadGangers(int cityId, int pageIndex, int pageSize) {
        // The token is read on each call rather than stored here.
        return ApiClient.getInstance().getGangerInfoList(UserSession.getToken(), cityId, pageIndex, pageSize);
    }
}
