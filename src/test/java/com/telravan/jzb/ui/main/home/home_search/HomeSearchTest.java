/*
 * Opens the search screen from the home search bar and waits on the size of the result adapter's
 * data list after each query. With no text the list shows all 6 articles, and an unmatched query
 * empties it. The query 清单 gives 2 results, and the second opens a web screen with that article's
 * listDetails page. The query 日记 gives 1 result, which opens the diary details screen with its id.
 */
package com.telravan.jzb.ui.main.home.home_search;

import android.content.Intent;
import android.widget.EditText;

import com.beldator.common.activity.WebActivity;
import com.telravan.jzb.Screens;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job B3: searching articles from home and opening a result. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Test
    public void searchesAndOpensResults() throws Exception {
        Screens.startBackend();
        MainActivity main = Main.open(0).get();
        Screens.click(main.findViewById(R.id.rl_search));
        HomeSearchActivity search = Screens.next(main);
        SwipeRecyclerView list = search.findViewById(R.id.recyclerView);
        // The same list object is held across all queries, so the waits below work only because
        // the adapter updates this live data in place.
        List<ArticleListEntity.DataBean> results = ((ArticleListAdapter) list.getOriginAdapter()).getData();
        Screens.waitUntil(() -> results.size() == 6);

        ((EditText) search.findViewById(R.id.et_builders_search)).setText("没有这样的文章");
        Screens.waitUntil(results::isEmpty);
        ((EditText) search.findViewById(R.id.et_builders_search)).setText("清单");
        Screens.waitUntil(() -> results.size() == 2);
        // Lets the rows lay out so that a view holder exists at the position about to be tapped.
        Main.frame();
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_article_item));
        Intent web = Screens.nextIntent(search);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").contains("listDetails.html?id=" + results.get(1).getArticleId()));

        ((EditText) search.findViewById(R.id.et_builders_search)).setText("日记");
        Screens.waitUntil(() -> results.size() == 1);
        // The result list was replaced again, so another frame is needed before its first row can
        // be found and tapped.
        Main.frame();
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_article_item));
        NoteDetailsWebViewActivity note = Screens.next(search);
        assertEquals(results.get(0).getArticleId(), note.getIntent().getIntExtra("shareArticleId", 0));
    }
}
