package com.telravan.jzb.ui.my_likes;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;

/**
 * Has no requests of its own and only supplies a MyLikesModel to the base class.
 */
public class MyLikesPresenter extends BasePresenter{

    protected MyLikesContract.Model createModel() {
        return new MyLikesModel();
    }

    @Override
    protected IModel provideModel() {
        return createModel();
    }
}
