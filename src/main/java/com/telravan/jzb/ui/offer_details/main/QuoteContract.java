package com.telravan.jzb.ui.offer_details.main;

import com.beldator.common.mvp.IModel;

/** Quote details host screen: its two tabs load their own data. */
public interface QuoteContract {

    interface QuoteView {
    }

    interface QuoteModel extends IModel {
    }
}
