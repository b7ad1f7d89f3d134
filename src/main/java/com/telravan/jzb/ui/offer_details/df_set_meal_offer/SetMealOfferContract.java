package com.telravan.jzb.ui.offer_details.df_set_meal_offer;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.SetMealOfferEntity;

import io.reactivex.Observable;

/** Set-meal offer: the offer of one project and group, and its service description PDF. */
public interface SetMealOfferContract {

    interface SetMealOfferView {
        void showSetMealOffer(SetMealOfferEntity result);

        void showError(String errorMsg);

        void showLoading();

        void openPdf();

        void showDownloadFailed();
    }

    interface SetMealOfferDataSource extends IModel {
        Observable<ResponseEntity<SetMealOfferEntity>> fetchSetMealOffer(int pid, int gid);
    }
}
