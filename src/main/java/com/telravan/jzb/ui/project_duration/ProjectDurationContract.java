package com.telravan.jzb.ui.project_duration;

import com.beldator.common.mvp.IModel;

/** Project duration screen (two tabs); it makes no requests itself. */
public interface ProjectDurationContract {

    interface View {
    }

    interface Model extends IModel {
    }
}
