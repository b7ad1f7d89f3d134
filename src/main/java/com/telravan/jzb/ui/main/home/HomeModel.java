package com.telravan.jzb.ui.main.home;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.utils.ApiClient;

import io.a.ab;

public class HomeModel extends BaseModel implements HomeContract.Model {

    @Override
    public ab<ResponseEntity<BannerEntity>> getBanners(int cityId, int type) {
        return ApiClient.getApi().getBanners(UserSession.getToken(), cityId, type);
    }

    @Override
    public ab<ResponseEntity<ArticleListEntity>> getArticles(int cityId, int tabType, String search, int pageNum, int pageSize) {
        return ApiClient.getApi().getArticles(UserSession.getToken(), cityId, tabType, search, pageNum, pageSize);
    }

    @Override
    public ab<ResponseEntity<UnreadEntity>> getUnread() {
        return ApiClient.getApi().getUnread(UserSession.getToken());
    }

    @Override
    public ab<ResponseEntity<CityInfoEntity>> getCityInfo(String city) {
        return ApiClient.getApi().getCityInfo(UserSession.getToken(), city);
    }

    @Override
    public ab<ResponseEntity<UrlInfoEntity>> getUrlInfo() {
        return ApiClient.getApi().getUrlInfo(UserSession.getToken(), 0, UserSession.getCityId());
    }
}
