/*
 * getBuildDetails loads a project by id and returns a BuildDetailsEntity. updateBuildStatus sends
 * an id and an integer status and gets an untyped reply. The view keeps a separate error callback
 * for a failed load and for other failures.
 */
package com.telravan.jzb.ui.build_details;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.BuildDetailsEntity;

import io.reactivex.Observable;

/** Build details screen: the project hub with its gangers and stages. */
public interface BuildDetailsContract {

    interface View2 {
        void showDetails(BuildDetailsEntity details);

        void showLoadError(String msg);

        void onSignSuccess();

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<BuildDetailsEntity>> getBuildDetails(int id);

        Observable<ResponseEntity<Object>> updateBuildStatus(int id, int status);
    }
}
