/*
 * Declares five independent home-tab requests and a view with one success callback per request,
 * separate failure callbacks for banners, articles and the city lookup, and general error and
 * message hooks.
 */
package com.telravan.jzb.ui.main.home;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;

import io.reactivex.Observable;

/** Home tab contract: banners, articles, unread count, located city and the meal-page url. */
public interface HomeContract {

    interface HomeView {
        void showBanners(BannerEntity data);

        void onBannerError(String msg);

        void onArticlesLoaded(ArticleListEntity data);

        void onLoadFailed(String errorMsg);

        void showUnread(UnreadEntity data);

        void showCityInfo(CityInfoEntity data);

        void onCityError(String msg);

        void showUrlInfo(UrlInfoEntity data);

        void onError(String errorMsg);

        void onMessage(String message);

        void showMessage(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<BannerEntity>> getBanners(int cityId, int type);

        /**
         * The only paged request: pageNum and pageSize choose the slice, sent with city id, tab
         * type and search text.
         */
        Observable<ResponseEntity<ArticleListEntity>> getArticles(int cityId, int tabType, String search, int pageNum, int pageSize);

        /**
         * Takes no parameters, unlike the city-scoped banner and article requests.
         */
        Observable<ResponseEntity<UnreadEntity>> getUnread();

        /**
         * Takes the city as a String, whereas banners and articles take an int cityId.
         */
        Observable<ResponseEntity<CityInfoEntity>> getCityInfo(String city);

        Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo();
    }
}
