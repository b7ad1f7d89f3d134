/*
 * Fetches one page of a ganger's evaluations by passing the id and paging values unchanged to the
 * shared API client, adding the session token.
 */
package com.telravan.jzb.ui.ganger_evaluates;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class GangerEvaluatesModel extends BaseModel implements GangerEvaluatesContract.Model {

    @Override
    public Observable<ResponseEntity<GangerEvaluatesEntity>> loadEvaluates(int gangerId, int pageIndex, int pageSize) {
        // The token is read on every call, not kept in the model.
        return ApiClient.getInstance().getGangerEvaluates(UserSession.getToken(), gangerId, pageIndex, pageSize);
    }
}
