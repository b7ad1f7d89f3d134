package com.telravan.jzb.ui.registration_info;

import com.beldator.common.mvp.IModel;

/** Registration details: shows the owner info handed over in the intent; nothing is fetched. */
public interface RegistrationInfoContract {

    interface View {
    }

    interface Model extends IModel {
    }
}
