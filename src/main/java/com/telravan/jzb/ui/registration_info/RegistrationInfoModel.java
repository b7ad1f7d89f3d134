package com.telravan.jzb.ui.registration_info;

import com.beldator.common.mvp.BaseModel;

/**
 * 报备详情 model
 */
public class RegistrationInfoModel extends BaseModel implements RegistrationInfoContract.Model{
}
