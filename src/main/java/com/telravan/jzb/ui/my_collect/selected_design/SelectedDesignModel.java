/*
 * Chooses the network call for the collection screen by type: 2 uses the design endpoints and 3
 * uses the ask endpoints. Each call passes the session token. Loading is paged by currentPage and
 * pageSize, and cancelling takes the item id. For any other type, both methods return null instead
 * of an Observable.
 */
package com.telravan.jzb.ui.my_collect.selected_design;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class SelectedDesignModel extends BaseModel implements SelectedDesignContract.Model {
    @Override
    public Observable<ResponseEntity<MyCollectEntity>> loadDesigns(int currentPage, int pageSize, int type) {
        if (type == 2) {
            // The token is read from UserSession at each call, so it reflects the current session.
            return ApiClient.getInstance().getCollectedDesigns(UserSession.getToken(), currentPage, pageSize);
        } else if (type == 3) {
            return ApiClient.getInstance().getCollectedAsks(UserSession.getToken(), currentPage, pageSize);
        }
        return null;
    }

    @Override
    public Observable<ResponseEntity<CancelCollectEntity>> cancelCollect(int id, int type) {
        if (type == 2) {
            return ApiClient.getInstance().cancelDesignCollect(UserSession.getToken(), id);
        } else if (type == 3) {
            return ApiClient.getInstance().cancelAskCollect(UserSession.getToken(), id);
        }
        return null;
    }
}
