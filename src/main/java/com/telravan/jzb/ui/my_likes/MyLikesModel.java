/*
 * Model for the likes screen, with no behaviour beyond BaseModel.
 */
package com.telravan.jzb.ui.my_likes;

import com.beldator.common.mvp.BaseModel;

public class MyLikesModel extends BaseModel implements MyLikesContract.Model {
}
