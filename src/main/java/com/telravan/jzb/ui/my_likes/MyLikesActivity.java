/*
 * Screen with two tabs of liked content: a diary fragment and a comment fragment, shown in a
 * ViewPager linked to a TabLayout. onCreate builds the tabs first and then gives the diary
 * fragment its arguments. That order is needed because initFragmentArguments uses the fragment
 * that initTabs creates. Top bar button 0 closes the screen.
 */
package com.telravan.jzb.ui.my_likes;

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
import com.telravan.jzb.ui.my_likes.comment.CommentFragment;
import com.telravan.jzb.user.R;

import java.util.ArrayList;

public class MyLikesActivity extends BaseMvpActivity implements MyLikesContract.View2 {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    @BindView(R.id.vp_quote)
    ViewPager mVpQuote;

    private DecorationDiaryFragment decorationDiaryFragment;
    private CommentFragment commentFragment;

    private FmPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String tabTitles[] = new String[]{"装修日记", "评论"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();

        initFragmentArguments();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_likes;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int position) {
                // Only button 0 is handled; presses on any other top bar button are ignored.
                if (0 == position) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MyLikesPresenter createPresenter() {
        return new MyLikesPresenter();
    }

    private void initTabs() {
        decorationDiaryFragment = new DecorationDiaryFragment();
        commentFragment = new CommentFragment();

        // Adds one blank tab for each title, so two tabs are added.
        for (int i = 0; i < tabTitles.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab());
        }
        fragments.add(decorationDiaryFragment);
        fragments.add(commentFragment);
        // false stops the TabLayout from following later adapter data changes. The tabs are
        // re-filled from the adapter once it is attached below.
        mTbQuote.setupWithViewPager(mVpQuote, false);

        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        // The limit of 5 exceeds the two pages, so neither fragment is destroyed when the user
        // swipes between them.
        mVpQuote.setOffscreenPageLimit(5);
        mVpQuote.setAdapter(pagerAdapter);

        // Titles are set last, on the tabs that exist once the adapter is attached. Index i
        // matches fragments.get(i).
        for (int i = 0; i < tabTitles.length; i++) {
            mTbQuote.getTabAt(i).setText(tabTitles[i]);
        }
    }

    private void initFragmentArguments() {
        Bundle bundle = new Bundle();
        // Passes the int 5 under the key "type" to the diary fragment. The comment fragment gets
        // no arguments.
        bundle.putInt("type", 5);
        decorationDiaryFragment.setArguments(bundle);
    }
}
