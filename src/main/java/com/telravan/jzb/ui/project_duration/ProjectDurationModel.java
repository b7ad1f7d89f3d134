/*
 * Empty model for the project-duration screen; it adds nothing to BaseModel.
 */
package com.telravan.jzb.ui.project_duration;

import com.beldator.common.mvp.BaseModel;

public class ProjectDurationModel extends BaseModel implements ProjectDurationContract.Model {

}
