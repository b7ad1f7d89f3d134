/*
 * Robolectric tests for the quality-card list reached from the person center. One test opens the
 * first card and checks the web URL it starts. The other seeds 21 extra completed projects to
 * check that scrolling loads a second page and that a pull refresh goes back to the first page
 * alone.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_collect.PersonCenter;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job G5: my quality cards (completed projects), paging, refresh, opening a card. */
@RunWith(RobolectricTestRunner.class)
public class MyQualityAssuranceTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    private static List<String> cards(RecyclerView list) {
        return PersonCenter.texts(list, R.id.tv_community_name);
    }

    @Test
    public void cardsListAndOpen() {
        MyQualityAssuranceActivity a = PersonCenter.open(R.id.ll_my_quality_assurance);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list fills asynchronously; its two rows come from the default seed.
        Screens.waitUntil(() -> cards(list).size() == 2);
        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_documentary_item));
        // The card in row 0 opens a URL ending in card id 3 followed by the session's user id, so
        // both must appear in that order in the path.
        assertTrue(Screens.nextIntent(a).getStringExtra("URL").endsWith("/quality/card/3/" + UserSession.getUserId()));
    }

    @Test
    public void cardsPageOnScrollAndRefreshStartsOver() throws Exception {
        PersonCenter.reseed(seed -> {
            JsonArray projects = seed.getAsJsonArray("projects");
            // Each project gets a distinct pid and community name, plus the owner's phone so it
            // counts as the user's. With the two seeded cards this makes 23, which at 20 per page
            // is one full page and three more.
            for (int k = 0; k < 21; k++) {
                JsonObject p = new JsonObject();
                p.addProperty("pid", 100 + k);
                p.addProperty("ownerPhone", Screens.OWNER_PHONE);
                p.addProperty("proNum", "TV" + (100 + k));
                p.addProperty("process", 5);
                p.addProperty("createdAt", "2020-01-01 00:00:00");
                JsonObject house = new JsonObject();
                house.addProperty("communityName", "小区" + k);
                p.add("houseInfo", house);
                projects.add(p);
            }
        });
        MyQualityAssuranceActivity a = PersonCenter.open(R.id.ll_my_quality_assurance);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> cards(list).size() == 20);
        PersonCenter.scrollToEnd(list);
        Screens.waitUntil(() -> cards(list).size() == 23);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // A refresh replaces rows rather than appending them: the count drops from 23 back to 20,
        // and the first row shows the seeded community card.
        Screens.waitUntil(() -> cards(list).size() == 20);
        assertEquals("小区名称：绿城桂花园", cards(list).get(0));
    }
}
