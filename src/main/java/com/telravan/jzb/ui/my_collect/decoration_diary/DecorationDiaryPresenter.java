/*
 * Runs the list and cancel requests from DecorationDiaryModel, ties each subscription to the
 * lifecycle provider, and reports the result to the view through DecorationDiaryContract.View. A
 * list reply reaches onDataLoaded or onLoadFailed, and a cancel reply reaches onCancelSucceeded or
 * onCancelFailed. The fragment decides what each result means for its list and paging state.
 */
package com.telravan.jzb.ui.my_collect.decoration_diary;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;

/**
 * @programName: DecorationDiaryPresenter.java
 * @desc: 我的收藏-装修日记页面presenter
 */
public class DecorationDiaryPresenter extends BasePresenter {
    @Override
    protected DecorationDiaryContract.Model createModel(){
        // Creates the model that serves both requests; getModel returns it and the calls below
        // cast it to the contract.
        return new DecorationDiaryModel();
    }

    /**
     * 加载日记列表
     */
    public void loadDiaryList(int index, int pageSize, int type){
        ((DecorationDiaryContract.Model) getModel()).getDiaryList(index,pageSize,type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyCollectEntity>(null) {
                    // Only the payload is passed on; the view reads the page info and rows from
                    // it.
                    @Override
                    public void onSuccess(ResponseEntity<MyCollectEntity> responseEntity){
                        ((DecorationDiaryContract.View) DecorationDiaryPresenter.this.getView()).onDataLoaded(responseEntity.getData());
                    }

                    // The response code is dropped; the view gets only the message.
                    @Override
                    public void onFailure(String message, int responseCode){
                        ((DecorationDiaryContract.View) DecorationDiaryPresenter.this.getView()).onLoadFailed(message);
                    }
                });
    }

    /**
     * id is the collected item's id, and type selects the cancel request in the model.
     */
    public void cancelCollect(int id, int type){
        ((DecorationDiaryContract.Model) getModel()).cancelCollect(id, type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CancelCollectEntity>(getView()) {
                    // The view removes the row it stored before the request; nothing in this reply
                    // says which row was cancelled.
                    @Override
                    public void onSuccess(ResponseEntity<CancelCollectEntity> responseEntity){
                        ((DecorationDiaryContract.View) DecorationDiaryPresenter.this.getView()).onCancelSucceeded(responseEntity.getData());
                    }

                    // Failures only reach the view as a message, and the list is left unchanged.
                    @Override
                    public void onFailure(String message, int responseCode){
                        ((DecorationDiaryContract.View) DecorationDiaryPresenter.this.getView()).onCancelFailed(message);
                    }
                });
    }
}
