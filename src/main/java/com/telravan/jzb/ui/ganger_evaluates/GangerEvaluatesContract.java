/*
 * Declares the two sides of the evaluations screen: a view that receives one loaded page or an
 * error text, and a model that fetches a page by ganger id, index and size.
 */
package com.telravan.jzb.ui.ganger_evaluates;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;

import io.reactivex.Observable;

/** The evaluations of one ganger, page by page. */
public interface GangerEvaluatesContract {

    interface View {
        void showEvaluates(GangerEvaluatesEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<GangerEvaluatesEntity>> loadEvaluates(int gangerId, int pageIndex, int pageSize);
    }
}
