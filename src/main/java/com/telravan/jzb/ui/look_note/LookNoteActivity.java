/*
 * Shows the user's articles in a two-column staggered grid, loaded page by page through
 * LookNotePresenter. It supports pull-to-refresh, automatic load-more at the end of the list and
 * two tabs that switch sortType. The refreshing and loadingMore flags record which request is in
 * flight: showArticles uses loadingMore to decide whether a page is appended or replaces the list,
 * and finishLoading clears both after a failure. Pages start at 1, and currentPage and totalPages
 * are taken from the server's page info. Tapping an article of item type 1042 opens its details in
 * a web view.
 */
package com.telravan.jzb.ui.look_note;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修日记
 */


public class LookNoteActivity extends BaseMvpActivity implements OnItemClickListener<ArticleListEntity.DataBean>, LookNoteContract.LookNoteView {

    /**
     * Rows requested per page; showArticles compares the size of a first page with it to decide
     * whether more pages may follow.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;

    @BindView(R.id.button)
    Button button;
    /**
     * True from a pull-to-refresh until its result or failure arrives; load-more is ignored
     * meanwhile.
     */
    protected boolean refreshing = false;
    /**
     * True while a next-page request is pending; it makes showArticles append instead of replace.
     */
    protected boolean loadingMore = false;
    private int currentPage = 1;
    private int totalPages;
    /**
     * Backing list handed to the adapter; a first page replaces it, later pages extend it.
     */
    private List<ArticleListEntity.DataBean> articleList = new ArrayList<>();
    private ArticleListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Sort order sent with each request: 1 for the first tab, 0 for the second.
     */
    private int sortType;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_list;
    }

    @Override
    protected LookNotePresenter createPresenter() {
        return new LookNotePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id is read once here and reused for every page request.
        userId = UserSession.getUserId();
        initRefreshLayout();
        initRecyclerView();
        // Adding the first tab selects it and fires the tab listener, which sets sortType to 1 and
        // loads page 1 before the load below runs.
        initTabs();
        ((LookNotePresenter) presenter).loadArticles(userId, sortType, 1, PAGE_SIZE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                // Only button index 0 is handled; it finishes the activity.
                if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onArticleListLoaded(ArticleListEntity entity) {
        // The page index and page count from the response drive the paging state used by
        // load-more.
        showArticles(entity.getPageInfo().getCurrentIndex(), entity.getPageInfo().getPagesCount(), entity.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(String message) {
        ToastUtils.showToast(message);
        // Resets both flags and stops whichever indicator was running, so the next refresh or
        // load-more is not blocked.
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }


    @Override
    public void onItemClick(int itemType, ArticleListEntity.DataBean itemData, int position, View sharedView) {
        // Only item type 1042 opens a detail page; other item types are ignored.
        if (itemType == 1042) {
            LogUtils.e("装修日记-链接", "https://api.app.example/h5/diaryDetails.html?id=" + itemData.getArticleId());
            // The header image is read from the clicked item's on-screen view, found through the
            // layout manager by adapter position, so its current bitmap can be passed on.
            ImageView ivHeadImg = (ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_head_img);
            Bitmap bitmap = BitmapUtils.drawableToBitmap(ivHeadImg.getDrawable());

            // Passes a detail URL carrying the session token, the article id, the header bitmap, a
            // share variant of the URL and the title.
            NoteDetailsWebViewActivity.start(this, "https://api.app.example/h5/diaryDetails.html?id=" + itemData.getArticleId() + "&token=" + UserSession.getToken(), itemData.getArticleId(), bitmap, "https://api.app.example/h5/diaryDetails.html?id=" + itemData.getArticleId() + "&page=share", itemData.getTitle());
        }
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // A refresh or another load-more in flight suppresses this call, so pages are not
            // requested twice or out of order.
            if (loadingMore || refreshing) {
                return;
            }
            // Example: with currentPage 2 and totalPages 5, page 3 is requested and loadingMore
            // stays true until showArticles appends it.
            if (currentPage < totalPages) {
                loadingMore = true;
                ((LookNotePresenter) presenter).loadArticles(userId, sortType, currentPage + 1, PAGE_SIZE);
            }
            //到最后一页，禁用自动加载功能
            if (currentPage == totalPages) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    private void initRecyclerView() {
        // Two vertical columns; the manager is kept in a field so onItemClick can look up item
        // views by position.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new ArticleListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    protected void showArticles(int currentIndex, int pagesCount, List<ArticleListEntity.DataBean> articles) {
        currentPage = currentIndex;
        totalPages = pagesCount;
        // Append path: only the new range is notified, so existing items are not rebound. Example:
        // 20 items shown and 20 arriving gives notifyItemRangeInserted(20, 20).
        if (loadingMore) {
            int before = articleList.size();
            articleList.addAll(articles);
            adapter.setData(articleList);
            adapter.notifyItemRangeInserted(before, articleList.size() - before);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            // Any result that is not a load-more, including the first load and a tab switch,
            // replaces the whole list and ends a refresh.
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            articleList = articles;
            adapter.setData(articleList);
            // The size of the first page sets the load-more state: 0 items marks the list empty, 1
            // to 19 means no more pages, exactly 20 keeps load-more enabled.
            if (articles.isEmpty()) {
                //暂无数据
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!articles.isEmpty() && articles.size() < PAGE_SIZE) {
                //没有更多数据
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!articles.isEmpty() && articles.size() == PAGE_SIZE) {
                //有自动加载功能
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    protected void finishLoading() {
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            // A failed load-more is finished with more data still possible, so scrolling to the
            // end can retry it.
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with the current sort type.
                refreshing = true;
                ((LookNotePresenter) presenter).loadArticles(userId, sortType, 1, PAGE_SIZE);
            }
        });
    }

    private void initTabs() {
        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sorts with type 1 and any other tab with type 0; either way the list
                // reloads from page 1.
                if (tab.getPosition() == 0) {
                    sortType = 1;
                } else {
                    sortType = 0;
                }
                ((LookNotePresenter) presenter).loadArticles(userId, sortType, 1, PAGE_SIZE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        String[] tabTitles = {"热门", "最新"};
        for (int i = 0; i < tabTitles.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab().setText(tabTitles[i]));
        }
    }
}
