/*
 * fetchAmountInfo needs both the project pid and the gangerId. The view gets either the
 * AmountInfoEntity or a toast message, and has no dedicated error callback.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.AmountInfoEntity;

import io.reactivex.Observable;

/** Appointment and measuring state of one project and ganger. */
public interface EditAmountInfoSuccessContract {

    interface EditAmountInfoSuccessView {
        void showAmountInfo(AmountInfoEntity amountInfoEntity);

        void showToast(String message);
    }

    interface EditAmountInfoSuccessDataSource extends IModel {
        Observable<ResponseEntity<AmountInfoEntity>> fetchAmountInfo(int pid, int gangerId);
    }
}
