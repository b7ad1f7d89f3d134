/*
 * Declares a tab that lists collected items page by page and can cancel one collection. Both
 * requests take a type, so one screen serves several collection kinds, and each request has its
 * own success and failure callback, plus a message hook.
 */
package com.telravan.jzb.ui.my_collect.decoration_diary;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;

import io.reactivex.Observable;

/** The collected diaries/checklists/articles tab: its view and model. */
public interface DecorationDiaryContract {

    interface View {
        void onDataLoaded(MyCollectEntity entity);

        void onLoadFailed(String errorMessage);

        void onCancelSucceeded(CancelCollectEntity entity);

        void onCancelFailed(String errorMessage);

        void onMessage(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyCollectEntity>> getDiaryList(int page, int pageSize, int type);

        Observable<ResponseEntity<CancelCollectEntity>> cancelCollect(int id, int type);
    }
}
