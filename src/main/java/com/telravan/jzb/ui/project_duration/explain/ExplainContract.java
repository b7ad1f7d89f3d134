/*
 * Declares the duration explanation tab: a view with only an error callback and a model with no
 * requests.
 */
package com.telravan.jzb.ui.project_duration.explain;

import com.beldator.common.mvp.IModel;

/** The duration explanation tab. */
public interface ExplainContract {

    interface ExplainView {
        void showError(String message);
    }

    interface ExplainModelContract extends IModel {
    }
}
