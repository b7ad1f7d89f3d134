package com.telravan.jzb.ui.offer_details.freedom_offer_single;

import com.beldator.common.mvp.IModel;

/** One freedom-offer price group, edited from the intent's data; nothing is fetched. */
public interface FreedomOfferSingleContract {

    interface FreedomOfferSingleView {
    }

    interface FreedomOfferSingleDataSource extends IModel {
    }
}
