/*
 * fetchDetails loads one complaint by id. submitScore sends a score and text for a complaint id
 * and gets an untyped reply. Besides its load and generic error callbacks, the view has
 * disableEditing.
 */
package com.telravan.jzb.ui.complaint_details;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;

import io.reactivex.Observable;

/** One complaint and the owner's score of its handling. */
public interface ComplaintDetailsContract {

    interface ComplaintDetailsView {
        void showDetails(ComplaintDetailsEntity details);

        void showLoadError(String message);

        void disableEditing();

        void showError(String message);
    }

    interface ComplaintDetailsModelContract extends IModel {
        Observable<ResponseEntity<ComplaintDetailsEntity>> fetchDetails(int id);

        Observable<ResponseEntity<Object>> submitScore(int complaintId, int score, String content);
    }
}
