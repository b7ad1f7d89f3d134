/*
 * Builds the two draft requests through the ApiClient singleton, each adding the token from
 * UserSession: a list page by number and size, or a deletion by draft id. The Observables are
 * returned unsubscribed for the caller to run.
 */
package com.telravan.jzb.ui.my_diary_draft;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class MyDiaryDraftModel extends BaseModel implements DiaryDraftContract.Model {

    @Override
    public Observable<ResponseEntity<MyDiaryDraftEntity>> loadDrafts(int page, int size) {
        return ApiClient.getInstance().getDiaryDraftList(UserSession.getToken(), page, size);
    }

    @Override
    public Observable<ResponseEntity<Object>> deleteDraft(int id) {
        return ApiClient.getInstance().deleteDiaryDraft(UserSession.getToken(), id);
    }
}
