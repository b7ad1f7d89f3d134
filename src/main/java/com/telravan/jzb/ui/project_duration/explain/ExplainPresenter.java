/*
 * Presenter for the explanation screen; its only code creates an ExplainModel as the model.
 */
package com.telravan.jzb.ui.project_duration.explain;

import com.beldator.common.mvp.BasePresenter;

public class ExplainPresenter extends BasePresenter<ExplainContract.ExplainModelContract, ExplainContract.ExplainView> {

    @Override
    protected ExplainContract.ExplainModelContract createModel() {
        return new ExplainModel();
    }
}
