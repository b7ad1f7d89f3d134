/*
 * Checks that choosing a city on the picker reached from home stores its id and name in
 * UserSession, and that home then shows that city and its content. The session is seeded with city
 * 1 before home opens, and the picker's regions come from the local backend. Home is paused and
 * resumed to stand for returning from the picker.
 */
package com.telravan.jzb.ui.city_selection;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job B4: the city picked from the backend's regions is kept in the session and shown on home. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectionTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * first wait for the holder to exist.
     */
    private static Button city(RecyclerView list, int position) {
        return (Button) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_btn_select_city);
    }

    @Test
    public void pickedCityIsStoredAndShownOnHome() throws Exception {
        Screens.startBackend();
        // Seeds the session with city 1, so the picker has a current city to show and disable.
        UserSession.setCityId(1);
        UserSession.setCityName("杭州市");
        ActivityController<MainActivity> controller = Main.open(0);
        MainActivity main = controller.get();
        SwipeRecyclerView articles = main.findViewById(R.id.recyclerView);
        // At least five articles for city 1 must have loaded before the picker is opened.
        Screens.waitUntil(() -> ((ArticleListAdapter) articles.getOriginAdapter()).getData().size() >= 5);
        Screens.click(main.findViewById(R.id.rl_btn_ctiy));
        CitySelectionActivity picker = Screens.next(main);
        assertEquals("当前城市：杭州市", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.rv_worker_info);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // The current city cannot be picked again.
        assertFalse(city(list, 0).isEnabled());
        // Row 1 is city id 2. Picking it finishes the picker and writes both values to the
        // session.
        assertEquals("上海市", city(list, 1).getText().toString());
        Screens.click(city(list, 1));
        assertTrue(picker.isFinishing());
        assertEquals(2, UserSession.getCityId());
        assertEquals("上海市", UserSession.getCityName());

        // After the resume, home is expected to show the newly chosen city in its label.
        controller.pause().resume();
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // For the new city the banner has one page and the article list one item, article 6,
        // replacing the five or more loaded for city 1.
        Screens.waitUntil(() -> banner.getAdapter().getCount() == 1
                && ((ArticleListAdapter) articles.getOriginAdapter()).getData().size() == 1);
        assertEquals(6, ((ArticleListAdapter) articles.getOriginAdapter()).getData().get(0).getArticleId());
    }
}
