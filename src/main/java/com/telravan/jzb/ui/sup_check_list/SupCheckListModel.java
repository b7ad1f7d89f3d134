/*
 * Sends the two supervisor check requests through ApiClient. Each method reads the session token
 * at call time and passes the ids through unchanged. SupCheckListPresenter subscribes to both
 * results.
 */
package com.telravan.jzb.ui.sup_check_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.entity.net.SupOffGradeDetailsEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class SupCheckListModel extends BaseModel implements SupCheckListContract.Model {

    @Override
    public Observable<ResponseEntity<SupCheckListEntity>> loadCheckList(int pid, int checkId, int process) {
        // process selects the stage whose checked items are returned for this pid and checkId.
        return ApiClient.getInstance().getSupCheckList(UserSession.getToken(), pid, checkId, process);
    }

    @Override
    public Observable<ResponseEntity<SupOffGradeDetailsEntity>> loadOffGradeDetails(int pid, int checkId, int itemId) {
        // Independent of loadCheckList; it can be called again for any item while the list stays
        // shown.
        return ApiClient.getInstance().getSupOffGradeDetails(UserSession.getToken(), pid, checkId, itemId);
    }
}
