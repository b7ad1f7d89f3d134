package com.telravan.jzb.ui.offer_details.df_custom_offer;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CustomOfferEntity;

import io.reactivex.Observable;

/** Custom offer: the custom price items of one project and group. */
public interface CustomOfferContract {

    interface View {
        void showCustomOffer(CustomOfferEntity customOfferEntity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<CustomOfferEntity>> loadCustomOffer(int pid, int gid);
    }
}
