/*
 * getCriteriaList fetches the criteria under parentId for showCriteriaList. A failure reaches
 * showError as a text message.
 */
package com.telravan.jzb.ui.check_criteria_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;

import io.reactivex.Observable;

/** Acceptance criteria list under one parent id. */
public interface CheckCriteriaListContract {

    interface View2 {
        void showCriteriaList(CheckCriteriaListEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<CheckCriteriaListEntity>> getCriteriaList(int parentId);
    }
}
