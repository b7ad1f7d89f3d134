/*
 * Declares the my diaries screen: a paged list and delete by article id. onDiaryDeleted takes a
 * list position, not the article id, so the caller has to remember which row it deleted.
 */
package com.telravan.jzb.ui.my_diary;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyDiaryEntity;

import io.reactivex.Observable;

/** The my diaries screen: its view and model. */
public interface MyDiaryContract {

    interface View {
        void onDiaryListLoaded(MyDiaryEntity entity);

        void onDiaryListFailed(String message);

        void showMessage(String message);

        void onDiaryDeleted(int position);

        void onDeleteFailed(String errorMsg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyDiaryEntity>> getDiaryList(int page, int limit);

        Observable<ResponseEntity<Object>> deleteDiary(int articleId);
    }
}
