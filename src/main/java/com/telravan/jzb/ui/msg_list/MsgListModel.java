package com.telravan.jzb.ui.msg_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.session.UserSession;

import io.a.ab;

public class MsgListModel extends BaseModel implements MsgListContract.Model {
    @Override
    public ab<ResponseEntity<MsgListEntity>> fetchList(int page, int pageSize) {
        // page is 1-based, and the activity always starts from page 1.
        return ApiClient.getService().getMsgList(UserSession.getToken(), page, pageSize);
    }

    @Override
    public ab<ResponseEntity<Object>> clearAll() {
        // The response body is untyped. Callers act only on success or failure.
        return ApiClient.getService().clearMsgList(UserSession.getToken());
    }
}
