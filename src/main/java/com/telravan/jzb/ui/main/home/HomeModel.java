package com.telravan.jzb.ui.main.home;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeContract.Model {

    @Override
    public Observable<ResponseEntity<BannerEntity>> getBanners(int cityId, int type) {
        return ApiClient.getInstance().getBanners(UserSession.getToken(), cityId, type);
    }

    @Override
    public Observable<ResponseEntity<ArticleListEntity>> getArticles(int cityId, int tabType, String search, int pageNum, int pageSize) {
        return ApiClient.getInstance().getArticles(UserSession.getToken(), cityId, tabType, search, pageNum, pageSize);
    }

    @Override
    public Observable<ResponseEntity<UnreadEntity>> getUnread() {
        return ApiClient.getInstance().getUnread(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<CityInfoEntity>> getCityInfo(String city) {
        return ApiClient.getInstance().getCityInfo(UserSession.getToken(), city);
    }

    @Override
    public Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo() {
        return ApiClient.getInstance().getUrlInfo(UserSession.getToken(), 0, UserSession.getCityId());
    }
}
