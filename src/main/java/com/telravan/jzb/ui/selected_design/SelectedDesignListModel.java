/*
 * Hands the presenter's two requests to the shared ApiClient instance, adding the session token
 * from UserSession to each call. The Observables are returned as built, and the presenter
 * subscribes to them.
 */
package com.telravan.jzb.ui.selected_design;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.entity.net.SelectedFilterEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class SelectedDesignListModel extends BaseModel implements SelectedDesignListContract.Model {

    @Override
    public Observable<ResponseEntity<SelectedDesignListEntity>> getDesignList(int userId, int styleId, int spaceId, int layoutId, int pageNumber, int pageSize) {
        return ApiClient.getInstance().getSelectedDesignList(UserSession.getToken(), userId, styleId, spaceId, layoutId, pageNumber, pageSize);
    }

    @Override
    public Observable<ResponseEntity<SelectedFilterEntity>> getFilterList() {
        return ApiClient.getInstance().getSelectedFilter(UserSession.getToken());
    }
}
