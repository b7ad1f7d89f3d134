/*
 * Pairs the work daily view, which gets either the loaded entity or an error message, with a model
 * that returns the server's answer for one project id.
 */
package com.telravan.jzb.ui.work_daily;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.WorkDailyEntity;

import io.reactivex.Observable;

/** The work dailies of a project, by process stage. */
public interface WorkDailyContract {

    interface View {
        void showWorkDaily(WorkDailyEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<WorkDailyEntity>> loadWorkDaily(int pid);
    }
}
