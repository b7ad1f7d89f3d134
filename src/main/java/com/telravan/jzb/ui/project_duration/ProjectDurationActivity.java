/*
 * Shows two pages, one for project duration and one for its explanation, in a ViewPager under a
 * TabLayout. Both pages receive the project id from the launching intent's "pid" extra. After
 * super.onCreate returns, onCreate builds the tabs and fragments and then gives both fragments the
 * same argument Bundle. The presenter and model add no behaviour.
 */
package com.telravan.jzb.ui.project_duration;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.FmPagerAdapter;
import com.telravan.jzb.ui.project_duration.duration.DurationFragment;
import com.telravan.jzb.ui.project_duration.explain.ExplainFragment;
import com.telravan.jzb.user.R;

import java.util.ArrayList;

public class ProjectDurationActivity extends BaseMvpActivity<ProjectDurationPresenter> implements ProjectDurationContract.View {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    @BindView(R.id.vp_quote)
    ViewPager mVpQuote;

    private int pid;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the order in which initTabs adds the fragments, because tab i is
     * labelled tabTitles[i].
     */
    private String[] tabTitles = new String[]{"项目工期", "工期说明"};
    private FmPagerAdapter pagerAdapter;
    private DurationFragment durationFragment;
    private ExplainFragment explainFragment;

    @Override
    protected void handleIntent(Intent intent) {
        // When the extra is absent, getIntExtra returns the default, so pid is 0.
        pid = intent.getIntExtra("pid", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_duration;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTopBarManager();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTabs must run first, because passArguments calls setArguments on the fragments that
        // initTabs creates.
        initTabs();
        passArguments();
    }

    private void mTopBarManager() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int btnId) {
                if (btnId == 0)
                    finish();
            }
        });
    }

    @Override
    protected ProjectDurationPresenter createPresenter() {
        return new ProjectDurationPresenter();
    }

    private void initTabs() {
        durationFragment = new DurationFragment();
        explainFragment = new ExplainFragment();

        for (int i = 0; i < tabTitles.length; i++)
            mTbQuote.addTab(mTbQuote.newTab());

        fragments.add(durationFragment);
        fragments.add(explainFragment);
        // Passing false means the tabs are not refreshed automatically when the adapter's content
        // changes.
        mTbQuote.setupWithViewPager(mVpQuote, false);
        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        mVpQuote.setAdapter(pagerAdapter);
        // The labels are applied after the adapter is attached. getTabAt must return a tab for
        // each of the two titles.
        for (int i = 0; i < tabTitles.length; i++)
            mTbQuote.getTabAt(i).setText(tabTitles[i]);
    }

    private void passArguments() {
        // The same Bundle instance is given to both fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("pid",pid);
        durationFragment.setArguments(bundle);
        explainFragment.setArguments(bundle);
    }
}
