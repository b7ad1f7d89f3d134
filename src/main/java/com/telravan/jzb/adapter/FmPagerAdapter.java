/*
 * Serves a fixed list of fragments to a ViewPager by index, and takes the page count from that
 * list.
 */
package com.telravan.jzb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FmPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so getItem is never asked for any position.
        return fragments != null && !fragments.isEmpty() ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

}
