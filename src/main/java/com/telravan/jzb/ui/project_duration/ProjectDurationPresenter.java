package com.telravan.jzb.ui.project_duration;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;

public class ProjectDurationPresenter extends BasePresenter {
    @Override
    protected IModel initModel() {
        return createModel();
    }

    /**
     * Only supplies the empty model; this presenter makes no requests.
     */
    protected ProjectDurationContract.Model createModel() {
        return new ProjectDurationModel();
    }
}
