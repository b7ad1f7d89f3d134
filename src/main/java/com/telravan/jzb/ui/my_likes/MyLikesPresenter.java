/*
 * Presenter for the likes screen; it only creates the MyLikesModel.
 */
package com.telravan.jzb.ui.my_likes;

import com.beldator.common.mvp.BasePresenter;

public class MyLikesPresenter extends BasePresenter{

    @Override
    protected MyLikesContract.Model createModel() {
        return new MyLikesModel();
    }
}
