/*
 * Presenter for the collections screen; it only supplies a MyCollectModel and sends no requests of
 * its own.
 */
package com.telravan.jzb.ui.my_collect;

import com.beldator.common.mvp.BasePresenter;

/**
 * @programName: MyCollectPresenter.java
 * @desc: 我的收藏页面presenter
 */
public class MyCollectPresenter extends BasePresenter {
    @Override
    protected MyCollectContract.Model createModel(){
        return new MyCollectModel();
    }
}
