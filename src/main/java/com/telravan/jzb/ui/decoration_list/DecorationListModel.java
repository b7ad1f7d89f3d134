/*
 * Supplies the presenter's two network calls as RxJava Observables, passing the session token and
 * every filter and paging argument straight to ApiClient.
 */
package com.telravan.jzb.ui.decoration_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DecorationListModel extends BaseModel implements DecorationListContract.DecorationListDataSource{
    @Override
    public Observable<ResponseEntity<ArticleListEntity>> getArticleList(int cityId, int styleId, int houseTypeId, int acreageId, int budgetId, int pageIndex, int pageSize) {
        // The token is read on each call, so a changed token takes effect on the next request.
        return ApiClient.getInstance().getArticleList(UserSession.getToken(), cityId, styleId, houseTypeId, acreageId, budgetId, pageIndex, pageSize);
    }

    @Override
    public Observable<ResponseEntity<DecorationFilterEntity>> getDecorationFilter() {
        return ApiClient.getInstance().getDecorationFilter(UserSession.getToken());
    }
}
