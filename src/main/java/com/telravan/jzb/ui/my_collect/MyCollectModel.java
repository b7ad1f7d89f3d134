package com.telravan.jzb.ui.my_collect;

import com.beldator.common.mvp.BaseModel;

/**
 * @programName: MyCollectModel.java
 * @desc: 我的收藏页面model
 */
public class MyCollectModel extends BaseModel implements MyCollectContract.Model {
}
