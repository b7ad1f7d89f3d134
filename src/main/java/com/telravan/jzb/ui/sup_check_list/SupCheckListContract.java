/*
 * Declares the supervisor check-list screen. loadCheckList fetches the items of one check at a
 * stage, and loadOffGradeDetails fetches why one item failed. Both report failures through the
 * single showError.
 */
package com.telravan.jzb.ui.sup_check_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.entity.net.SupOffGradeDetailsEntity;

import io.reactivex.Observable;

/** The supervisor's check list of one check, and the details of a failed item. */
public interface SupCheckListContract {

    interface View {
        void showCheckList(SupCheckListEntity entity);

        /**
         * Called with the answer to loadOffGradeDetails, once per request.
         */
        void showOffGradeDetails(SupOffGradeDetailsEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<SupCheckListEntity>> loadCheckList(int pid, int checkId, int process);

        /**
         * itemId is the child row's id, sent together with the same pid and checkId as the list.
         */
        Observable<ResponseEntity<SupOffGradeDetailsEntity>> loadOffGradeDetails(int pid, int checkId, int itemId);
    }
}
