/*
 * Requests the check criteria under a parent id by giving the shared API client the token from
 * UserSession and that id. It returns the resulting Observable for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.check_criteria_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CheckCriteriaListModel extends BaseModel implements CheckCriteriaListContract.Model {

    @Override
    public Observable<ResponseEntity<CheckCriteriaListEntity>> getCriteriaList(int parentId) {
        return ApiClient.getInstance().getCheckCriteriaList(UserSession.getToken(), parentId);
    }
}
