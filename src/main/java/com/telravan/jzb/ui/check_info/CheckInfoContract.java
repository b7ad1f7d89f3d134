/*
 * loadCheckInfo takes the project's pid and returns a CheckInfoEntity for showCheckInfo. Failures
 * reach showError as text.
 */
package com.telravan.jzb.ui.check_info;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CheckInfoEntity;

import io.reactivex.Observable;

/** Check list of one project. */
public interface CheckInfoContract {

    interface View {
        void showCheckInfo(CheckInfoEntity checkInfoEntity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<CheckInfoEntity>> loadCheckInfo(int pid);
    }
}
