/*
 * Declares the drafts screen: a paged draft list and delete by draft id. The delete success
 * callback takes a list position, not the id, so the caller keeps the row; failures arrive through
 * either onLoadFailed or onError.
 */
package com.telravan.jzb.ui.my_diary_draft;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;

import io.reactivex.Observable;

/** The diary drafts screen: its view and model. */
public interface DiaryDraftContract {

    interface MyDiaryDraftView {
        void showDrafts(MyDiaryDraftEntity entity);

        void onLoadFailed(String error);

        void onDeleteSuccess(int position);

        void showMessage(String msg);

        void onError(String errString);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyDiaryDraftEntity>> loadDrafts(int page, int size);

        Observable<ResponseEntity<Object>> deleteDraft(int id);
    }
}
