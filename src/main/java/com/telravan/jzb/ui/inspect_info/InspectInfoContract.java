/*
 * Declares a view that takes a loaded patrol list or an error text, and a model that fetches that
 * list for one patrolId.
 */
package com.telravan.jzb.ui.inspect_info;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PatrolLisEntity;

import io.reactivex.Observable;

/** Patrol (inspection) records of a project. */
public interface InspectInfoContract {

    interface View2 {
        void showPatrolList(PatrolLisEntity response);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<PatrolLisEntity>> loadPatrolList(int patrolId);
    }
}
