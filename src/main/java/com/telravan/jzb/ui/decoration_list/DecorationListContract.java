/*
 * getArticleList filters by city, style, house type, acreage and budget ids and pages by index and
 * size; getDecorationFilter supplies the filter options. Each request has its own success and
 * failure callback, and showError stands apart from both.
 */
package com.telravan.jzb.ui.decoration_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;

import io.reactivex.Observable;

/** The decoration checklist screen: its view and data source. */
public interface DecorationListContract {

    interface DecorationListView {
        void showError(String message);

        void onArticleListSuccess(ArticleListEntity data);

        void onArticleListFail(String message);

        void onFilterSuccess(DecorationFilterEntity data);

        void onFilterFail(String message);
    }

    interface DecorationListDataSource extends IModel {
        /**
         * All seven arguments are ints, so ids passed in the wrong order still compile.
         */
        Observable<ResponseEntity<ArticleListEntity>> getArticleList(int cityId, int styleId, int houseTypeId, int acreageId,
                                                                     int budgetId, int pageIndex, int pageSize);

        Observable<ResponseEntity<DecorationFilterEntity>> getDecorationFilter();
    }
}
