/*
 * Empty model that satisfies QuoteContract.QuoteModel, adding no requests or state.
 */
package com.telravan.jzb.ui.offer_details.main;

import com.beldator.common.mvp.BaseModel;

public class QuoteDetailsModel extends BaseModel implements QuoteContract.QuoteModel {
}
