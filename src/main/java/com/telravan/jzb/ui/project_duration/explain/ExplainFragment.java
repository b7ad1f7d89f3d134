/*
 * Backs a project's explanation page: it supplies its layout, creates an ExplainPresenter, and
 * when the activity is created reads the project id from the "pid" argument into projectId. It
 * performs no loading, listener setup or view setup.
 */
package com.telravan.jzb.ui.project_duration.explain;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.beldator.common.base.BaseFragment;
import com.telravan.jzb.user.R;

public class ExplainFragment extends BaseFragment<ExplainPresenter> implements ExplainContract.ExplainView {
    private int projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_duration_explain;
    }

    @Override
    protected ExplainPresenter createPresenter() {
        return new ExplainPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // Bundle.getInt returns 0 when "pid" is absent; the assert above only takes effect when
        // assertions are enabled.
        projectId = bundle.getInt("pid");
    }

    @Override
    public void showError(String message) {

    }
}
