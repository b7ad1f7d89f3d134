/*
 * Presenter for the single freedom-offer screen that creates DF_FreedomOfferSingleModel as its
 * model. The activity computes its totals itself without calling it.
 */
package com.telravan.jzb.ui.offer_details.freedom_offer_single;

import com.beldator.common.mvp.BasePresenter;

public class DF_FreedomOfferSinglePresenter extends BasePresenter {

    @Override
    protected FreedomOfferSingleContract.FreedomOfferSingleDataSource createModel() {
        return new DF_FreedomOfferSingleModel();
    }

    public void refreshData() {

    }


}
