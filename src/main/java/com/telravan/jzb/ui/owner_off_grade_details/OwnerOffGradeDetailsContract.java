/*
 * Declares the details screen of one off-grade check. fetchDetails takes the project id and the
 * check id, and the view shows the entity or an error.
 */
package com.telravan.jzb.ui.owner_off_grade_details;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;

import io.reactivex.Observable;

/** One check the owner marked off-grade. */
public interface OwnerOffGradeDetailsContract {

    interface View2 {
        void showDetails(OwnerOffGradeDetailsEntity response);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<OwnerOffGradeDetailsEntity>> fetchDetails(int pid, int checkId);
    }
}
