/*
 * Declares the selected designs screen, which makes two independent requests: a page of designs
 * filtered by user, style, space and layout, and the filter options themselves. Each request has
 * its own error callback.
 */
package com.telravan.jzb.ui.selected_design;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.entity.net.SelectedFilterEntity;

import io.reactivex.Observable;

/** The selected designs screen: its view and model. */
public interface SelectedDesignListContract {

    interface View {
        void showDesignList(SelectedDesignListEntity designListEntity);

        void showMessage(String message);

        void showDesignListError(String message);

        /**
         * The filter options arrive separately from the list and fail separately through
         * showFilterError.
         */
        void showFilter(SelectedFilterEntity filterEntity);

        void showFilterError(String message);
    }

    interface Model extends IModel {
        /**
         * The four ids select the filters, and pageNumber and pageSize pick the page.
         */
        Observable<ResponseEntity<SelectedDesignListEntity>> getDesignList(int userId, int styleId, int spaceId, int layoutId,
                                                                           int pageNumber, int pageSize);

        Observable<ResponseEntity<SelectedFilterEntity>> getFilterList();
    }
}
