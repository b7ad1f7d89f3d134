/*
 * Fetches five kinds of home-screen data (banners, article pages, unread data, city info and URL
 * info), each through one model call whose Observable is composed with the lifecycle transformer
 * from getLifecycleProvider() and then subscribed with a ResponseObserver. A success hands
 * entity.getData() to one matching view method. A failure hands the message to a handler chosen
 * per request, so the view can tell which load failed. No state is kept between calls, so the five
 * requests do not depend on each other and may be issued in any order.
 */
package com.telravan.jzb.ui.main.home;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;

/**
 * Each request goes through the model from createModel(), and each callback casts getView() to
 * HomeContract.HomeView, so the attached view must implement that interface.
 */
public class HomePresenter extends BasePresenter {

    /**
     * Supplies the HomeModel that every load method below reaches by casting getModel() to
     * HomeContract.Model.
     */
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    /**
     * Passes the view into ResponseObserver, as loadCityInfo also does, while the other three
     * loads pass null; a failure message goes to onBannerError.
     */
    public void loadBanners(int cityId, int type) {
        ((HomeContract.Model) getModel()).getBanners(cityId, type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<BannerEntity>(getView()) {

                    @Override
                    public void onSuccess(ResponseEntity<BannerEntity> entity) {
                        ((HomeContract.HomeView) getView()).showBanners(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeContract.HomeView) getView()).onBannerError(msg);
                    }
                });
    }

    /**
     * 加载首页帖子列表数据
     */
    public void loadArticles(int cityId, int tabType, String search, int pageNum, int pageSize) {
        ((HomeContract.Model) getModel()).getArticles(cityId, tabType, search, pageNum, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {

                    // The data of the response, an ArticleListEntity, goes to onArticlesLoaded
                    // unchanged, and any failure goes to onLoadFailed.
                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> entity) {
                        ((HomeContract.HomeView) getView()).onArticlesLoaded(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeContract.HomeView) getView()).onLoadFailed(msg);
                    }
                });
    }

    /**
     * Takes no arguments; the unread data goes to showUnread and a failure message to the general
     * onError.
     */
    public void loadUnread() {
        ((HomeContract.Model) getModel()).getUnread()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<UnreadEntity>(null) {

                    @Override
                    public void onSuccess(ResponseEntity<UnreadEntity> entity) {
                        ((HomeContract.HomeView) getView()).showUnread(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeContract.HomeView) getView()).onError(msg);
                    }
                });
    }

    /**
     * cityName is forwarded unchanged to the model; failures go to onCityError, and the error code
     * argument is not used here or in any other failure callback of this class.
     */
    public void loadCityInfo(String cityName) {
        ((HomeContract.Model) getModel()).getCityInfo(cityName)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CityInfoEntity>(getView()) {

                    @Override
                    public void onSuccess(ResponseEntity<CityInfoEntity> entity) {
                        ((HomeContract.HomeView) getView()).showCityInfo(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeContract.HomeView) getView()).onCityError(msg);
                    }
                });
    }

    /**
     * A failure here is reported through showMessage rather than through an error method of its
     * own.
     */
    public void loadUrlInfo() {
        ((HomeContract.Model) getModel()).getUrlInfo()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<UrlInfoEntity>(null) {

                    @Override
                    public void onSuccess(ResponseEntity<UrlInfoEntity> entity) {
                        ((HomeContract.HomeView) getView()).showUrlInfo(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((HomeContract.HomeView) getView()).showMessage(msg);
                    }
                });
    }


}
