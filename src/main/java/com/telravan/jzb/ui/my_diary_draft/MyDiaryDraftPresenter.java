/*
 * Presenter for the diary draft list. It asks its model for a page of drafts or for one delete,
 * binds each request to the view's lifecycle, and passes the result or the error message to the
 * view. The view must implement DiaryDraftContract.MyDiaryDraftView, because each callback casts
 * getView() to that type.
 */
package com.telravan.jzb.ui.my_diary_draft;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;

/**
 * Drives the draft list: paged loads and single deletes, each reported back to the view through
 * DiaryDraftContract.MyDiaryDraftView.
 */
public class MyDiaryDraftPresenter extends BasePresenter {

    @Override
    protected DiaryDraftContract.Model createModel() {
        // Called through BasePresenter; getModel() returns this instance, which each request casts
        // to DiaryDraftContract.Model.
        return new MyDiaryDraftModel();
    }

    /**
     * currentIndex and pageSize go to the model unchanged; a success hands the whole entity's data
     * to showDrafts, whether it is a first page or a later one.
     */
    public void loadDrafts(int currentIndex, int pageSize) {
        ((DiaryDraftContract.Model) getModel())
                .loadDrafts(currentIndex, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyDiaryDraftEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<MyDiaryDraftEntity> entity) {
                        ((DiaryDraftContract.MyDiaryDraftView) MyDiaryDraftPresenter.this.getView()).showDrafts(entity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((DiaryDraftContract.MyDiaryDraftView) MyDiaryDraftPresenter.this.getView()).onLoadFailed(msg);
                    }
                });
    }

    /**
     *  删除
     * @param id
     */
    public void deleteDraft(int id, final int position){
        ((DiaryDraftContract.Model) getModel()).deleteDraft(id)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    // Returns the caller's list position, not the draft id, so the view can remove
                    // that row without searching for it.
                    @Override
                    public void onSuccess(ResponseEntity<Object> entity) {
                        ((DiaryDraftContract.MyDiaryDraftView) MyDiaryDraftPresenter.this.getView()).onDeleteSuccess(position);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((DiaryDraftContract.MyDiaryDraftView) MyDiaryDraftPresenter.this.getView()).showMessage(msg);
                    }
                });
    }

}
