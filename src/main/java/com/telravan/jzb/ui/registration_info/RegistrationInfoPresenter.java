/*
 * Creates an empty RegistrationInfoModel for the detail screen and adds no behaviour of its own.
 */
package com.telravan.jzb.ui.registration_info;

import com.beldator.common.mvp.BasePresenter;

/**
 * 报备详情 presenter
 */
public class RegistrationInfoPresenter extends BasePresenter<RegistrationInfoContract.Model, RegistrationInfoContract.View>{

    @Override
    protected RegistrationInfoContract.Model createModel() {
        return new RegistrationInfoModel();
    }
}
