/*
 * Builds the two message requests, a page of the list and a clear-all, attaching the current
 * session token to each, and returns the Observables for the presenter to subscribe.
 */
package com.telravan.jzb.ui.msg_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MsgListModel extends BaseModel implements MsgListContract.Model {
    @Override
    public Observable<ResponseEntity<MsgListEntity>> fetchList(int page, int pageSize) {
        // Page numbers are 1-based, as the activity starts at page 1 and adds one per load-more.
        return ApiClient.getInstance().getMsgList(UserSession.getToken(), page, pageSize);
    }

    @Override
    public Observable<ResponseEntity<Object>> clearAll() {
        return ApiClient.getInstance().clearMsgList(UserSession.getToken());
    }
}
