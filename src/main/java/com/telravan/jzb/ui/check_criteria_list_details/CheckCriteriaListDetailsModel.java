/*
 * Builds the details request for the current session's user. It passes that user id, pid and
 * itemId to the shared API client and returns the observable without subscribing, so subscription
 * and lifecycle binding are left to the presenter.
 */
package com.telravan.jzb.ui.check_criteria_list_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class CheckCriteriaListDetailsModel extends BaseModel implements CheckCriteriaListDetailsContract.Model {
    @Override
    public Observable<ResponseEntity<CheckCriteriaListDetailsEntity>> loadCriteriaList(int pid, int itemId) {
        return ApiClient.getInstance().getCheckCriteriaListDetails(UserSession.getUserId(), pid, itemId);
    }
}
