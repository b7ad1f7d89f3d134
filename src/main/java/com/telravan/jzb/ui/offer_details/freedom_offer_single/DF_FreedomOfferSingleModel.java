/*
 * Empty data source that satisfies the contract for the single freedom-offer screen; nothing is
 * loaded here.
 */
package com.telravan.jzb.ui.offer_details.freedom_offer_single;

import com.beldator.common.mvp.BaseModel;

public class DF_FreedomOfferSingleModel extends BaseModel implements FreedomOfferSingleContract.FreedomOfferSingleDataSource {

}
