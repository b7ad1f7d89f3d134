/*
 * Search-screen model: requestArticles puts the session token first, passes its five arguments
 * unchanged to ApiClient.searchArticles, and returns that Observable as it is for the presenter to
 * compose and subscribe.
 */
package com.telravan.jzb.ui.main.home.home_search;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class HomeSearchModel extends BaseModel implements HomeSearchContract.Model {
    @Override
    public Observable<ResponseEntity<ArticleListEntity>> requestArticles(
            int userId,
            int regionId,
            String keyword,
            int currentPage,
            int pageSize) {
        // The session token is read on every call.
        return ApiClient.getInstance().searchArticles(UserSession.getToken(), userId, regionId, keyword, currentPage, pageSize);
    }
}
