/*
 * Implements the explanation screen's model contract with no members of its own.
 */
package com.telravan.jzb.ui.project_duration.explain;

import com.beldator.common.mvp.BaseModel;

public class ExplainModel extends BaseModel implements ExplainContract.ExplainModelContract {

}
