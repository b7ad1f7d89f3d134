/*
 * Declares a view that shows the loaded check details or an error text, and a model that fetches
 * those details for a pid and a checkId.
 */
package com.telravan.jzb.ui.master_self_details;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MasterSelfDetailsEntity;

import io.reactivex.Observable;

/** The ganger's own acceptance check of one stage. */
public interface MasterSelfDetailsContract {

    interface View2 {
        void showDetails(MasterSelfDetailsEntity masterSelfDetailsEntity);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MasterSelfDetailsEntity>> fetchDetails(int pid, int checkId);
    }
}
