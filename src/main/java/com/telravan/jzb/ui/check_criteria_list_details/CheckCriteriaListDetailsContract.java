/*
 * loadCriteriaList needs both pid and itemId, and returns a CheckCriteriaListDetailsEntity for
 * showDetails. A failure reaches showError as a text message.
 */
package com.telravan.jzb.ui.check_criteria_list_details;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;

import io.reactivex.Observable;

/** Criteria of one check item. */
public interface CheckCriteriaListDetailsContract {

    interface View {
        void showDetails(CheckCriteriaListDetailsEntity checkCriteriaListDetailsEntity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<CheckCriteriaListDetailsEntity>> loadCriteriaList(int pid, int itemId);
    }
}
