/*
 * loadRegions takes no arguments, and its RegionEntity goes to showRegions. A failure reaches
 * showError as text.
 */
package com.telravan.jzb.ui.city_selection;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.RegionEntity;

import io.reactivex.Observable;

/** City-selection screen contract: the region list. */
public interface CitySelectionContract {

    interface View2 {
        void showRegions(RegionEntity data);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<RegionEntity>> loadRegions();
    }
}
