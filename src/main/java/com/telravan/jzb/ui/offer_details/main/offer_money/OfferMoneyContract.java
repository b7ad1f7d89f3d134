/*
 * Declares the quote amount tab. requestOfferDetails fetches the totals of one product and group,
 * and the view has separate callbacks for the data, a plain message and a failure.
 */
package com.telravan.jzb.ui.offer_details.main.offer_money;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.EditOfferSubmitEntity;

import io.reactivex.Observable;

/** Quote amount tab: the quote totals of one project and group. */
public interface OfferMoneyContract {

    interface OfferView {
        void showOfferInfo(EditOfferSubmitEntity entity);

        void showMessage(String message);

        void showFailure(String message);
    }

    interface OfferModel extends IModel {
        /**
         * The result reuses EditOfferSubmitEntity, the same type as the quote-editing submit.
         */
        Observable<ResponseEntity<EditOfferSubmitEntity>> requestOfferDetails(int productId, int groupId);
    }
}
