package com.telravan.jzb.ui.my_collect;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job G1. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void tabsLoad() {
        MyCollectActivity a = PersonCenter.open(R.id.ll_my_collection);
        Screens.waitUntil(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.recyclerView);
            Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            System.out.println(f + " " + f.getArguments() + " " + list.getAdapter().getItemCount());
        }
    }
}
