/*
 * Declares the payment-proportion tab. loadProportion fetches the stage ratios of one quote, and
 * the view shows them or an error message.
 */
package com.telravan.jzb.ui.offer_details.main.proportion;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.QuoteProportionEntity;

import io.reactivex.Observable;

/** The payment proportions of a quote, by process stage. */
public interface QuoteProportionContract {

    interface View {
        void showProportion(QuoteProportionEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<QuoteProportionEntity>> loadProportion(int pid, int gid);
    }
}
