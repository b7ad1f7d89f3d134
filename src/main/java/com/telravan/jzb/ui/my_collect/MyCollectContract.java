package com.telravan.jzb.ui.my_collect;

import com.beldator.common.mvp.IModel;

/** The collections host screen: its view and model (the tabs do the loading). */
public interface MyCollectContract {

    interface View {
    }

    interface Model extends IModel {
    }
}
