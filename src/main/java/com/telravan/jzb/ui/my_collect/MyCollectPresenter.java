package com.telravan.jzb.ui.my_collect;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;

/**
 * @programName: MyCollectPresenter.java
 * @desc: 我的收藏页面presenter
 */
public class MyCollectPresenter extends BasePresenter {
    @Override
    protected IModel createModel(){
        return createMyCollectModel();
    }

    /**
     * Kept separate so a subclass can supply a different model.
     */
    protected MyCollectContract.Model createMyCollectModel(){
        return new MyCollectModel();
    }
}
