/*
 * Drives the set-meal screen. It fetches the quote through DF_SetMealOfferModel and hands the data
 * or the error message to the view. It also downloads the service description PDF with
 * DownloadManager. That path shows loading first and then calls openPdf or showDownloadFailed on
 * the view, and both of these hide the indicator again.
 */
package com.telravan.jzb.ui.offer_details.df_set_meal_offer;

import android.util.Log;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.net.download.DownloadCallback;
import com.beldator.common.net.download.DownloadManager;
import com.telravan.jzb.entity.net.SetMealOfferEntity;

public class DF_SetMealOfferPresenter extends BasePresenter {

    @Override
    protected SetMealOfferContract.SetMealOfferDataSource createModel() {
        return new DF_SetMealOfferModel();
    }

    /**
     * The request is composed with bindToLifecycle using the presenter's lifecycle provider, and
     * ResponseObserver is given the view. Success passes response.getData() to showSetMealOffer.
     * Failure passes only the message, and the error code is not used.
     */
    public void loadSetMealOffer(int pid, int gid) {
        ((SetMealOfferContract.SetMealOfferDataSource) getModel()).fetchSetMealOffer(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<SetMealOfferEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<SetMealOfferEntity> response) {
                        ((SetMealOfferContract.SetMealOfferView) DF_SetMealOfferPresenter.this.getView()).showSetMealOffer(response.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ((SetMealOfferContract.SetMealOfferView) DF_SetMealOfferPresenter.this.getView()).showError(errorMsg);
                    }
                });
    }

    /**
     * The callback receives storePath and the name service.pdf, and together these must form the
     * path that openPdf opens.
     */
    protected void downloadServiceDesc(String loadUrl, String storePath) {
        ((SetMealOfferContract.SetMealOfferView) getView()).showLoading();
        DownloadManager.getInstance().download(
                loadUrl, //下载路径
                new DownloadCallback(storePath, "service.pdf") {
                    @Override
                    public void onSuccess(Object result) {
                        Log.e("服务说明", "服务说明文件下载成功");
                        ((SetMealOfferContract.SetMealOfferView) DF_SetMealOfferPresenter.this.getView()).openPdf();
                    }

                    // Progress is not reported, so the loading indicator stays until onSuccess or
                    // onError runs.
                    @Override
                    public void onProgress(long max, long value) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SetMealOfferContract.SetMealOfferView) DF_SetMealOfferPresenter.this.getView()).showDownloadFailed();
                    }
                });
    }
}
