/*
 * Supplies the amount record to the presenter by calling the API client with the session token.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.AmountInfoEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class EditAmountInfoSuccessModel extends BaseModel implements EditAmountInfoSuccessContract.EditAmountInfoSuccessDataSource {

    @Override
    public Observable<ResponseEntity<AmountInfoEntity>> fetchAmountInfo(int pid, int gangerId) {
        // The token is read at call time, so each call uses the current session; the ids are
        // passed unchanged.
        return ApiClient.getInstance().getAmountInfo(UserSession.getToken(), pid, gangerId);
    }

}
