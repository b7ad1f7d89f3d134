/*
 * Presenter whose only behaviour is supplying a new QuoteDetailsModel as its model.
 */
package com.telravan.jzb.ui.offer_details.main;

import com.beldator.common.mvp.BasePresenter;

public class QuoteDetailsPresenter extends BasePresenter {

    @Override
    protected QuoteContract.QuoteModel createModel() {
        return new QuoteDetailsModel();
    }

}
