/*
 * Declares a view that shows the delay compensation or an error text, and a model that fetches it
 * for one pid.
 */
package com.telravan.jzb.ui.offer_details.delay_pay;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.DelayPayEntity;

import io.reactivex.Observable;

/** Delay compensation of one project: total delay days and fee. */
public interface DelayPayContract {

    interface View {
        void showDelayPay(DelayPayEntity delayPayEntity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<DelayPayEntity>> loadDelayPay(int pid);
    }
}
