/*
 * Supplies the region list as an Observable from ApiClient, sending the session token with the
 * request; CitySelectionPresenter subscribes to it.
 */
package com.telravan.jzb.ui.city_selection;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CitySelectionModel extends BaseModel implements CitySelectionContract.Model{
    @Override
    public Observable<ResponseEntity<RegionEntity>> loadRegions() {
        return ApiClient.getInstance().getRegionList(UserSession.getToken());
    }
}
