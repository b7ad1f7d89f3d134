/*
 * Declares the project duration tab. getBuildPeriod loads the build period of a project, and
 * approveDelay answers one delay request with a status. Each request has its own error callback,
 * plus a general one.
 */
package com.telravan.jzb.ui.project_duration.duration;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.BuildPeriodEntity;

import io.reactivex.Observable;

/** The project duration tab: build period and delay approval. */
public interface DurationContract {

    interface DurationView {
        void showBuildPeriod(BuildPeriodEntity entity);

        /**
         * Approval failures have their own callback, so the period display can stay while only the
         * approval error is shown.
         */
        void showApproveDelayError(String message);

        void showBuildPeriodError(String message);

        void onDelayApproved();

        void showError(String message);
    }

    interface DurationModelContract extends IModel {
        Observable<ResponseEntity<BuildPeriodEntity>> getBuildPeriod(int projectId);

        Observable<ResponseEntity<Object>> approveDelay(int projectId, int delayId, int status);
    }
}
