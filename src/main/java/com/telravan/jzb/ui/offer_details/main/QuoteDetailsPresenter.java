package com.telravan.jzb.ui.offer_details.main;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;

public class QuoteDetailsPresenter extends BasePresenter {

    @Override
    protected IModel createModel() {
        return createQuoteModel();
    }

    /**
     * createModel delegates here, so a subclass can swap the model by overriding this.
     */
    protected QuoteContract.QuoteModel createQuoteModel() {
        return new QuoteDetailsModel();
    }

}
