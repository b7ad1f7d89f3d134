/*
 * Hosts the collections screen: a tab strip over a view pager of five fragment pages, each told by
 * a "type" argument which collection it shows. onCreate builds the pages and links the tabs to the
 * pager, then hands each page its bundle. The three diary-list pages and two design pages are kept
 * in fields only so their arguments can be set. Index i in tabTitles, in fragments and the type
 * value all refer to the same page, so adding or reordering a tab means changing all three
 * together. The top bar's first button closes the activity.
 */
package com.telravan.jzb.ui.my_collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.FmPagerAdapter;
import com.telravan.jzb.ui.my_collect.decoration_diary.DecorationDiaryFragment;
import com.telravan.jzb.ui.my_collect.selected_design.SelectedDesignFragment;
import com.telravan.jzb.user.R;

import java.util.ArrayList;

/**
 * @programName: MyCollectActivity.java
 * @desc: 我的收藏页面-收藏标签
 */
public class MyCollectActivity extends BaseMvpActivity implements MyCollectContract.View {

    @BindView(R.id.top_bar)
    TopBar         mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout      mTbQuote;
    @BindView(R.id.vp_quote)
    ViewPager      mVpQuote;
    /**
     * Pager pages in display order; the adapter is built from this list, so its size sets how many
     * tabs exist.
     */
    private         ArrayList<Fragment>    fragments     = new ArrayList<>();
    private         FmPagerAdapter         pagerAdapter;
    private DecorationDiaryFragment  firstDiaryFragment,secondDiaryFragment,lastDiaryFragment;
    private SelectedDesignFragment firstDesignFragment,secondDesignFragment;
    private String[]               tabTitles     = {"装修日记", "装修清单", "精选设计", "装修问答", "其他文章"};

    @Override
    protected MyCollectPresenter createPresenter(){
        return new MyCollectPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Each page reads its type only in its own onActivityCreated, after the pager has attached
        // it, so setting the bundles after the adapter is installed is still early enough.
        initFragments();
        initFragmentArguments();
    }

    @Override
    protected void handleIntent(Intent intent){

    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initListener(){
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener(){
            @Override
            public void onTopBarBtnPressed(int index){
                // Only index 0 is handled; presses on any other top-bar button do nothing.
                if (index == 0) finish();
            }
        });
    }

    @Override
    protected void initView(){

    }

    @Override
    protected void initData(){

    }

    private void initFragments(){
        firstDiaryFragment = new DecorationDiaryFragment();
        secondDiaryFragment = new DecorationDiaryFragment();
        firstDesignFragment = new SelectedDesignFragment();
        secondDesignFragment = new SelectedDesignFragment();
        lastDiaryFragment = new DecorationDiaryFragment();
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTbQuote.newTab();
            mTbQuote.addTab(tab);
        }
        fragments.add(firstDiaryFragment);
        fragments.add(secondDiaryFragment);
        fragments.add(firstDesignFragment);
        fragments.add(secondDesignFragment);
        fragments.add(lastDiaryFragment);
        // The tabs are linked before the adapter exists, with autoRefresh false; setting the
        // adapter afterwards makes the support TabLayout rebuild its tabs from the adapter's
        // pages, replacing the ones added above.
        mTbQuote.setupWithViewPager(mVpQuote, false);
        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        // With five pages, any limit of 4 or more keeps every page alive, so each list loads once
        // and keeps its rows when the user switches tabs.
        mVpQuote.setOffscreenPageLimit(5);
        mVpQuote.setAdapter(pagerAdapter);
        // 关联 ViewPager 后再设置标签文字
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt(i) is non-null for i from 0 to 4 because the adapter holds exactly as many
            // fragments as there are titles.
            mTbQuote.getTabAt(i).setText(tabTitles[i]);
        }
    }

    private void initFragmentArguments(){
        // A new Bundle for each fragment, since a fragment keeps the bundle it is given and a
        // shared one would leave every page with the last type written.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0); //装修日记 firstDiaryFragment
        firstDiaryFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("type", 1); //装修清单 secondDiaryFragment
        secondDiaryFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("type", 2); //精选设计 firstDesignFragment
        firstDesignFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("type", 3); //装修问答 secondDesignFragment
        secondDesignFragment.setArguments(bundle);
        bundle = new Bundle();
        bundle.putInt("type", 4); //其他文章 lastDiaryFragment
        lastDiaryFragment.setArguments(bundle);
    }
}
