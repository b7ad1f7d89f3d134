package com.telravan.jzb.ui.main.home;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;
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
 * HomeContract.View, so the attached view must implement that interface.
 */
public class HomePresenter extends BasePresenter {

    @Override
    protected IModel createModel() {
        return createHomeModel();
    }

    /**
     * Subclasses can override this to supply another model, but it must still implement
     * HomeContract.Model, because every load method casts getModel() to that type.
     */
    protected HomeContract.Model createHomeModel() {
        return new HomeModel();
    }

    /**
     * Banner and city info loads hand the view to ResponseObserver; the article, unread and URL
     * info loads pass null instead.
     */
    public void loadBanners(int type, int town) {
        ((HomeContract.Model) getModel()).getBanners(type, town)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<BannerEntity>(getView()) {

                    @Override
                    public void onSuccess(ResponseEntity<BannerEntity> entity) {
                        ((HomeContract.View) getView()).showBanners(entity.getData());
                    }

                    // Failures reach the view only as a message through a separate error callback
                    // per request, so each request type can handle its error on its own.
                    @Override
                    public void onError(String msg, int code) {
                        ((HomeContract.View) getView()).showBannersError(msg);
                    }
                });
    }

    /**
     * 加载首页帖子列表数据
     */
    public void loadArticles(int userId, int regionId, String keyword, int currentPage, int pageSize) {
        ((HomeContract.Model) getModel()).getArticles(userId, regionId, keyword, currentPage, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ArticleListEntity>(null) {

                    // The view gets the whole response data, including page info, and decides how
                    // to render it.
                    @Override
                    public void onSuccess(ResponseEntity<ArticleListEntity> entity) {
                        ((HomeContract.View) getView()).showArticles(entity.getData());
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ((HomeContract.View) getView()).showArticlesError(msg);
                    }
                });
    }

    public void loadUnread() {
        ((HomeContract.Model) getModel()).getUnread()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<UnreadEntity>(null) {

                    @Override
                    public void onSuccess(ResponseEntity<UnreadEntity> entity) {
                        ((HomeContract.View) getView()).showUnread(entity.getData());
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ((HomeContract.View) getView()).showUnreadError(msg);
                    }
                });
    }

    public void loadCityInfo(String cityName) {
        ((HomeContract.Model) getModel()).getCityInfo(cityName)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CityInfoEntity>(getView()) {

                    @Override
                    public void onSuccess(ResponseEntity<CityInfoEntity> entity) {
                        ((HomeContract.View) getView()).showCityInfo(entity.getData());
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ((HomeContract.View) getView()).showCityInfoError(msg);
                    }
                });
    }

    public void loadUrlInfo() {
        ((HomeContract.Model) getModel()).getUrlInfo()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<UrlInfoEntity>(null) {

                    @Override
                    public void onSuccess(ResponseEntity<UrlInfoEntity> entity) {
                        ((HomeContract.View) getView()).showUrlInfo(entity.getData());
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ((HomeContract.View) getView()).showUrlInfoError(msg);
                    }
                });
    }


}
