/*
 * Links the diary screen's model to its view. loadDiaries fetches one page and passes the payload
 * to onDiaryListLoaded, or the failure message to onDiaryListFailed. deleteDiary sends a delete
 * and reports success with the row position it was given, or reports the failure message. Both
 * requests are bound to the lifecycle provider through RxLifecycleTransformer. The view reaches
 * the presenter by casting it to MyDiaryPresenter.
 */
package com.telravan.jzb.ui.my_diary;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.MyDiaryEntity;

public class MyDiaryPresenter extends BasePresenter {
    @Override
    protected MyDiaryContract.Model createModel() {
        return new MyDiaryModel();
    }

    /**
     * 分页加载我的日记数据
     */
    public void loadDiaries(int currentPage, int limit) {
        ((MyDiaryContract.Model) getModel()).getDiaryList(currentPage, limit).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).
                subscribe(new ResponseObserver<MyDiaryEntity>(null) {
                    // Only the payload is forwarded; the view reads the page info and rows from
                    // it.
                    @Override
                    public void onSuccess(ResponseEntity<MyDiaryEntity> response) {
                        ((MyDiaryContract.View) MyDiaryPresenter.this.getView()).onDiaryListLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyDiaryContract.View) MyDiaryPresenter.this.getView()).onDiaryListFailed(msg);
                    }
                });
    }

    /**
     * 删除日记
     */
    public void deleteDiary(int articleId, int position) {
        ((MyDiaryContract.Model) getModel()).deleteDiary(articleId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).
                subscribe(new ResponseObserver<Object>(getView()) {
                    // position is the value captured when the request was sent; it is passed back
                    // unchanged so the view removes that row.
                    @Override
                    public void onSuccess(ResponseEntity<Object> response) {
                        ((MyDiaryContract.View) MyDiaryPresenter.this.getView()).onDiaryDeleted(position);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyDiaryContract.View) MyDiaryPresenter.this.getView()).onDeleteFailed(msg);
                    }
                });
    }
}
