/*
 * Sets a stored city and opens the main screen as the splash does. Before each test it pulls to
 * refresh and waits until the home list has settled on the city's 5 articles. The articles helper
 * reads the adapter's data. indexOfType finds the first article of a given type. tapArticle
 * scrolls a data position into view under the list header, lets a frame lay it out and clicks the
 * row. The tests cover the head, banners, unread count, sort tabs and article taps, each entry's
 * target screen, and the meal link for a served and an unserved city.
 */
package com.telravan.jzb.ui.main.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldator.common.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job B2: the home tab's banners, city, unread count, entries and article list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private SwipeRecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        UserSession.setCityId(1);
        UserSession.setCityName("杭州市");
        main = Main.open(0).get();
        list = main.findViewById(R.id.recyclerView);
        // The first tab asks before the city is set (cityId 0: 6 articles), then for the city's 5; a pull
        // asks a third time. Once the backend has answered all three, the list is left to take in every
        // answer (no change for a while), so none lands after the test's own steps.
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // This counts requests served on the backend side, so answers may still be on their way to
        // the list when the condition holds.
        Screens.waitUntil(() -> Backend.served("home/articles") == 3);
        // The counters are one-slot arrays so that the lambdas can change them, because captured
        // locals must be effectively final.
        int[] answers = {0};
        list.getOriginAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        // quiet[0] is when the change count last moved and quiet[1] is the count seen at that
        // moment; the wait ends 300 ms after the last change. For example, a change at t=100 ms
        // moves the start, so the wait cannot end before t=400 ms.
        long[] quiet = {System.currentTimeMillis(), 0};
        Screens.waitUntil(() -> {
            if (answers[0] != quiet[1]) {
                quiet[1] = answers[0];
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
        // Only the city's 5 articles remain, which shows the last answer applied was not the
        // cityId 0 answer with 6.
        assertEquals(5, articles().size());
    }

    private List<ArticleListEntity.DataBean> articles() {
        // getOriginAdapter gets past the swipe list's wrapper, whose positions include the header,
        // to the article adapter and its data.
        return ((ArticleListAdapter) list.getOriginAdapter()).getData();
    }

    /** Taps the article at data position p of the list (under its header). */
    private void tapArticle(int p) {
        ((StaggeredGridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p + list.getHeaderCount(), 0);
        // The staggered layout places the scrolled-to row only on the next frame; before that no
        // view holder exists at that position.
        Main.frame();
        // Adapter positions count the header, so the data index is shifted by getHeaderCount.
        Screens.click(list.findViewHolderForAdapterPosition(p + list.getHeaderCount()).itemView.findViewById(R.id.ll_article_item));
    }

    /**
     * Returns the first match. It throws when no article has the type, so a missing seed fails
     * with that type as the message.
     */
    private int indexOfType(int articleType) {
        for (int i = 0; i < articles().size(); i++) {
            if (articles().get(i).getArticleType() == articleType) {
                return i;
            }
        }
        throw new AssertionError(articleType);
    }

    @Test
    public void showsCityBannersUnreadTabsAndOpensArticles() {
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_unread_amount)).getText().toString());
        // The banner's first child is its ViewPager; the wait needs both pages in its adapter and
        // at least one created child before a page can be tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        Screens.waitUntil(() -> banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0);
        Screens.click(banner.getChildAt(0));
        Intent web = Screens.nextIntent(main);
        // The first banner opens a web screen with the banner's link in the URL extra.
        assertEquals("https://h5.telravan.example/act/spring", web.getStringExtra("URL"));
        TabLayout tabs = main.findViewById(R.id.tb_quote);


        // A type 1 article opens the diary details screen with its id, and a type 0 article opens
        // a web page built from listDetails, its id and the token.
        int diary = indexOfType(1);
        tapArticle(diary);
        NoteDetailsWebViewActivity note = Screens.next(main);
        assertEquals(articles().get(diary).getArticleId(), note.getIntent().getIntExtra("shareArticleId", 0));

        int checklist = indexOfType(0);
        tapArticle(checklist);
        assertTrue(Screens.nextIntent(main).getStringExtra("URL")
                .contains("listDetails.html?id=" + articles().get(checklist).getArticleId() + "&token=" + UserSession.getToken()));

        // "热门" (first) puts hot articles first (the diary above, under the header), "最新" the newest.
        assertEquals(0, diary);
        // Selecting the second tab re-sorts the list newest first, and article 5 is expected at
        // the top.
        tabs.getTabAt(1).select();
        Screens.waitUntil(() -> articles().get(0).getArticleId() == 5);
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Each id pairs with the screen name at the same index, and both the bell and the unread
        // count lead to the message list.
        Main.assertOpens(main, new int[]{R.id.rl_search, R.id.iv_message_bell, R.id.rl_btn_ctiy, R.id.rl_unread_amount,
                        R.id.ib_decoration_diary, R.id.ib_decoration_list, R.id.ib_selective_design, R.id.ib_decoration_ask,
                        R.id.ll_master_exhibition},
                "HomeSearch", "MsgList", "CitySelection", "MsgList", "LookNote", "DecorationList", "SelectedDesignList",
                "QuestionList", "MasterInformation");
        // The member mall is a WeChat mini program: without WeChat installed nothing opens.
        Screens.click(main.findViewById(R.id.ll_member_mall));
        assertNull(Screens.nextIntent(main));
        Screens.click(main.findViewById(R.id.ll_maintenance_installation));
        assertEquals("后续更新，敬请期待", ShadowToast.getTextOfLatestToast());

        // The meal link is fetched from the backend for the stored city, so the intent appears
        // only after the answer and has to be awaited.
        Screens.click(main.findViewById(R.id.ll_value_meals));
        Intent[] web = new Intent[1];
        Screens.waitUntil(() -> (web[0] = Screens.nextIntent(main)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://h5.telravan.example/city/hz", web[0].getStringExtra("URL"));
    }

    /** A city without the meal page: the backend's message is shown and nothing opens. */
    @Test
    public void valueMealsOfAnUnservedCityShowsTheMessage() {
        // City 3 is set after the screen is open, so the meal button must read the stored city
        // when it is tapped.
        UserSession.setCityId(3);
        Screens.click(main.findViewById(R.id.ll_value_meals));
        Screens.waitUntil(() -> "链接不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.nextIntent(main));
    }
}
