/*
 * Adds all three tab fragments once, hidden, then shows one at a time. initView looks them up by
 * tag first, so fragments restored by the fragment manager are reused, not duplicated; otherwise
 * it creates them, with the isFirstLogin arguments for the home tab only. Tab bar checks map to an
 * index for showTab.
 */
package com.telravan.jzb.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.mvp.BasePresenter;
import com.telravan.jzb.ui.main.home.HomeFragment;
import com.telravan.jzb.ui.main.order.OrderFragment;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;
import com.telravan.jzb.user.R;

/**
 * The main screen: home, order and person-center tabs, switched by the bottom bar. The
 * "isFirstLogin" extra (1 right after a login) goes on to the home tab.
 */
@Route(path = "/user/main")
public class MainActivity extends BaseMvpActivity<BasePresenter> {

    private static final String[] TAGS = {"home", "order", "person_center"};

    private final Fragment[] fragments = new Fragment[3];
    private RadioGroup tabBar;
    private int isFirstLogin;
    /**
     * Starts at -1 so the first showTab(0) is not skipped by the same-index check.
     */
    private int current = -1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void handleIntent(Intent intent) {
        isFirstLogin = intent.getIntExtra("isFirstLogin", 0);
    }

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.rg_main_tab);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        // The three are added in one transaction, so an absent home fragment is taken to mean none
        // exist yet.
        if (fragments[0] == null) {
            Bundle args = new Bundle();
            args.putInt("isFirstLogin", isFirstLogin);
            fragments[0] = new HomeFragment();
            fragments[0].setArguments(args);
            fragments[1] = new OrderFragment();
            fragments[2] = new PersonCenterFragment();
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < TAGS.length; i++) {
                ft.add(R.id.fl_main_content, fragments[i], TAGS[i]).hide(fragments[i]);
            }
            ft.commitNow();
        }
        showTab(0);
    }

    @Override
    protected void initListener() {
        // Any id other than the order or mine button selects the home tab (0).
        tabBar.setOnCheckedChangeListener((group, checkedId) ->
                showTab(checkedId == R.id.rb_order ? 1 : checkedId == R.id.rb_mine ? 2 : 0));
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Assumes the tab bar's first three children are TextViews in fragment order; only the
        // selected label gets the highlight colour.
        for (int i = 0; i < fragments.length; i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? 0xff1b70ff : 0xff333333);
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // current is updated at once, though commit runs later, so repeated selection of the same
        // tab is ignored.
        ft.commit();
        current = index;
    }

    /** The tabs ask for permissions through this activity; their answers go back to them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes with zero upper 16 bits are forwarded to all three tabs; in the support
        // library, requests a fragment makes itself carry its index in those bits and super
        // delivers them.
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
