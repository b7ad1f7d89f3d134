/*
 * Sends a share count request through the shared API client, attaching the current session token
 * to the given type and record id; the presenter subscribes to the returned Observable.
 */
package com.telravan.jzb.ui.look_note.note_details_webview;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class NoteDetailsWebViewModel extends BaseModel implements NoteDetailsWebViewContract.Model {

    @Override
    public Observable<ResponseEntity<Object>> shareCount(int type, int recId) {
        return ApiClient.getInstance().shareCount(UserSession.getToken(), type, recId);
    }
}
