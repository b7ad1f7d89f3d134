/*
 * Presenter for the project-duration screen whose only task is creating a ProjectDurationModel.
 */
package com.telravan.jzb.ui.project_duration;

import com.beldator.common.mvp.BasePresenter;

public class ProjectDurationPresenter extends BasePresenter {
    @Override
    protected ProjectDurationContract.Model createModel() {
        return new ProjectDurationModel();
    }
}
