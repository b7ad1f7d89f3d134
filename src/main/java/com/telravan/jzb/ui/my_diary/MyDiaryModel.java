/*
 * Supplies the two network calls behind the diary screen, a paged list fetch and a delete by
 * article id, each sent with the current session token; the presenter subscribes to the returned
 * observables.
 */
package com.telravan.jzb.ui.my_diary;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyDiaryEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MyDiaryModel extends BaseModel implements MyDiaryContract.Model {

    @Override
    public Observable<ResponseEntity<MyDiaryEntity>> getDiaryList(int page, int limit) {
        return ApiClient.getInstance().getMyDiaryList(UserSession.getToken(), page, limit);
    }

    @Override
    public Observable<ResponseEntity<Object>> deleteDiary(int articleId) {
        return ApiClient.getInstance().deleteDiary(UserSession.getToken(), articleId);
    }
}
