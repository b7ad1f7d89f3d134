/*
 * Builds the details request for the presenter: a single network call with the session token, pid
 * and checkId.
 */
package com.telravan.jzb.ui.owner_off_grade_details;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class OwnerOffGradeDetailsModel extends BaseModel implements OwnerOffGradeDetailsContract.Model {

    @Override
    public Observable<ResponseEntity<OwnerOffGradeDetailsEntity>> fetchDetails(int pid, int checkId) {
        // The token is fetched on each call rather than kept in a field.
        return ApiClient.getInstance().getOwnerOffGradeDetails(UserSession.getToken(), pid, checkId);
    }
}
