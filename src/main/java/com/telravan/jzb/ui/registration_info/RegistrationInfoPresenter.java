package com.telravan.jzb.ui.registration_info;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;

/**
 * 报备详情 presenter
 */
public class RegistrationInfoPresenter extends BasePresenter<RegistrationInfoContract.Model, RegistrationInfoContract.View>{

    @Override
    protected IModel newModel() {
        return createModel();
    }

    /**
     * The model declares no methods and is created only because BasePresenter requires one.
     */
    protected RegistrationInfoContract.Model createModel() {
        return new RegistrationInfoModel();
    }
}
