package com.telravan.jzb.ui.my_likes;

import com.beldator.common.mvp.IModel;

/** The my likes host screen: its view and model (the tabs do the loading). */
public interface MyLikesContract {

    interface View2 {
    }

    interface Model extends IModel {
    }
}
