/*
 * Declares a view that shows one page of gangers or an error text, and a model that fetches a page
 * for a city id, page index and page size.
 */
package com.telravan.jzb.ui.master_information;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.GangerInfoListEntity;

import io.reactivex.Observable;

/** The gangers of the owner's city, page by page. */
public interface MasterInformationContract {

    interface View {
        void showGangers(GangerInfoListEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<GangerInfoListEntity>> loadGangers(int cityId, int pageIndex, int pageSize);
    }
}
