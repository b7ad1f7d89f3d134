/*
 * Declares the screen callbacks and the model request for the freedom quote of one project and
 * group. DF_FreedomOfferPresenter calls loadFreedomOffer and routes each answer to
 * showFreedomOffer or showError.
 */
package com.telravan.jzb.ui.offer_details.df_freedom_offer;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.FreedomOfferEntity;

import io.reactivex.Observable;

/** The itemised (freedom) quote of a project and group. */
public interface DF_FreedomOfferContract {

    interface View {
        void showFreedomOffer(FreedomOfferEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<FreedomOfferEntity>> loadFreedomOffer(int pid, int gid);
    }
}
