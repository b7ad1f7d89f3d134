/*
 * Declares a tab that loads collected designs or questions one page at a time and can cancel a
 * collection by id. Both requests carry a type to choose the kind, and loading and cancelling
 * report through separate success and failure callbacks.
 */
package com.telravan.jzb.ui.my_collect.selected_design;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;

import io.reactivex.Observable;

/** The collected designs/questions tab: its view and model. */
public interface SelectedDesignContract {

    interface View {
        void onDesignsLoaded(MyCollectEntity response);

        void onDesignsLoadFailed(String errorMsg);

        void onCancelCollectSuccess(CancelCollectEntity response);

        void onCancelCollectFailed(String errorMsg);

        void showMessage(String errorMsg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyCollectEntity>> loadDesigns(int currentPage, int pageSize, int type);

        Observable<ResponseEntity<CancelCollectEntity>> cancelCollect(int id, int type);
    }
}
