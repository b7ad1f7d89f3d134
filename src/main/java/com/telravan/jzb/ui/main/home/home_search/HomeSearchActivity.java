/*
 * Searches articles by the typed keyword and shows them in a two-column staggered grid with
 * pull-to-refresh and automatic load-more. Page 1 is requested from three places: onCreate, each
 * text change and each pull; the load-more listener asks for currentPage + 1. All results return
 * through showArticles or showError. The flags isRefreshing and isLoadingMore are shared by these
 * paths: renderArticles appends when isLoadingMore is set and otherwise replaces the list, so the
 * text watcher and the refresh listener clear isLoadingMore before asking for page 1. Tapping an
 * article opens its detail page, and JsBridge calls open the comment list.
 */
package com.telravan.jzb.ui.main.home.home_search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页搜索
 */
public class HomeSearchActivity extends BaseMvpActivity
        implements View.OnClickListener,
        OnItemClickListener<ArticleListEntity.DataBean>,
        HomeSearchContract.View {

    /**
     * True only between a pull-to-refresh and its response or failure; while it is set, load-more
     * requests are ignored.
     */
    protected boolean isRefreshing = false;
    /**
     * Set when a next-page request is sent and cleared when that page is rendered or fails; it
     * decides whether renderArticles appends or replaces, and blocks a second load-more in the
     * meantime.
     */
    protected boolean isLoadingMore = false;
    private int currentPage = 1;                //当前页数
    /**
     * Both paging fields are overwritten from each response's page info, so totalPages is 0 until
     * the first response and load-more does nothing before then.
     */
    private int totalPages;                     //一共有几页
    /**
     * Sent as the page size with every request, and compared with the size of a fresh first page
     * to choose the load-more footer state.
     */
    private static final int PAGE_SIZE = 20;//每页数据条数
    private int userId;
    private int regionId;
    /**
     * Backing list for the adapter; a page-1 response replaces it with the response's own list,
     * and load-more appends to that list.
     */
    private List<ArticleListEntity.DataBean> articles = new ArrayList<>();
    private ArticleListAdapter articleAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Sent with every request, load-more included, so later pages stay on the same search; it is
     * updated on every text change.
     */
    private String keyWord = "";
    /**
     * Passed to openWebPage for articles of type 0 and 2; its listener, set in initListener, opens
     * the comment list.
     */
    private JsBridge shareHelper = new JsBridge(this);
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.et_builders_search)
    EditText mEtBuildersSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_home_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, so every request this screen makes uses the same user id.
        userId = UserSession.getUserId();

        // Listeners and adapter must be in place before the first load below, because its response
        // is rendered through articleAdapter and mSmartRefreshLayout.
        initRefreshLayout();//初始化刷新控件
        initRecyclerView();//初始化recyclerview控件

        ((HomeSearchPresenter) presenter).loadArticles(userId, regionId, keyWord, 1, PAGE_SIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected void initListener() {

        mEtBuildersSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than s; every edit, deletions included, starts a
                // fresh page-1 search.
                keyWord = mEtBuildersSearch.getText().toString();
                // Cleared so the response replaces the list instead of being appended to pages
                // already shown.
                isLoadingMore = false;
                ((HomeSearchPresenter) presenter).loadArticles(userId, regionId, keyWord, 1, PAGE_SIZE);
            }
        });

        shareHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String id, int type) {
                Map map = new HashMap<>();
                // The id from the bridge is parsed as an int, so a non-numeric id throws
                // NumberFormatException; articleId and type are handed in the map to
                // IntentUtils.startActivity for CommentListActivity.
                map.put("articleId", Integer.parseInt(id));
                map.put("type", type);
                IntentUtils.startActivity(HomeSearchActivity.this, CommentListActivity.class, map);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Page numbers come from the response's page info rather than from the requested page, so
     * currentPage follows what the server reports.
     */
    @Override
    public void showArticles(ArticleListEntity entity) {
        //渲染数据(是加载更多还是第一次加载)
        renderArticles(entity.getPageInfo().getCurrentIndex(), entity.getPageInfo().getPagesCount(), entity.getData());
        //恢复刷新状态
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
        // Ends whichever widget was loading and clears both flags, so the next load-more or
        // refresh is not blocked by a flag left set.
        resetLoadingState();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onItemClick(int viewType, ArticleListEntity.DataBean item, int position, View view) {
        // Only clicks with this viewType open an article; types 0 and 2 set their own page and
        // title and fall through to the shared web-page call, while type 1 returns early after its
        // own launch.
        if (viewType == 1042) {
            String url = "";
            String title = "";
            // 清单
            if (item.getArticleType() == 0) {
                url = "https://api.sample-app.example/h5/listDetails.html";
                title = "清单详情";
            }
            //笔记
            else if (item.getArticleType() == 1) {
                // 笔记跳转到笔记详情的WebView
                ImageView mImageView = (ImageView) layoutManager.findViewByPosition(position)
                        .findViewById(R.id.iv_head_img);
                // Takes the head image shown in the clicked grid cell, found through
                // layoutManager, and converts it to a Bitmap for the note details screen.
                Bitmap mBitmap = BitmapUtils.drawableToBitmap(mImageView.getDrawable());
                // The token is appended to this viewing URL but not to the share URL passed beside
                // it.
                String url2 = "https://api.sample-app.example/h5/diaryDetails.html?id=" + item.getArticleId()
                        + "&token=" + UserSession.getToken();
                NoteDetailsWebViewActivity.start(this,
                        url2,
                        item.getArticleId(),
                        mBitmap,
                        "https://api.sample-app.example/h5/diaryDetails.html?id=" + item.getArticleId()
                                + "&page=share",
                        item.getTitle());
                return;
            }
            // 自由文章
            else if (item.getArticleType() == 2) {
                url = "https://api.sample-app.example/h5/articleDetails.html";
                title = "自由文章";
            }
            // 打开网页版本帖子（清单、自由文章）
            IntentUtils.openWebPage(this, url + "?id="
                    + item.getArticleId() + "&token=" + UserSession.getToken(), title, shareHelper);
        }
    }

    @Override
    @OnClick(R.id.iv_first_btn_left)
    public void onClick(View v) {
        // Only the left button is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_first_btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // 创建瀑布流布局管理器（第一个参数,显示几列表项,第二个参数,表项之间的布局方式，我们传入 RecyclerView 的滚动的方向）
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With auto load-more on, the list calls loadMoreListener by itself, which is why that
        // listener checks the flags before requesting.
        mRecyclerView.useDefaultLoadMore();

        mRecyclerView.setLoadMoreListener(loadMoreListener);
        articleAdapter = new ArticleListAdapter(this);
        articleAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Ignored while a refresh or another load-more is pending, so the same page is not
            // requested twice.
            if (!isLoadingMore && !isRefreshing) {
                int nextPage = currentPage + 1;
                // Example: currentPage 2 of totalPages 3 requests page 3; once page 3 is rendered,
                // currentPage equals totalPages and the next call only closes the footer with no
                // more data. If currentPage exceeds totalPages, neither branch runs.
                if (currentPage < totalPages) {
                    isLoadingMore = true;
                    ((HomeSearchPresenter) presenter).loadArticles(userId, regionId, keyWord, nextPage, PAGE_SIZE);
                }
                if (currentPage == totalPages) {
                    mRecyclerView.loadMoreFinish(false, false);
                    return;
                }
            }
        }
    };

    /**
     * 渲染数据
     *
     * @param currentPage 当前页数
     * @param totalPages  一共有几页
     * @param articles    文章列表
     */
    protected void renderArticles(int currentPage, int totalPages, List<ArticleListEntity.DataBean> articles) {
        // Both paging fields are set before branching, for appended and replaced pages alike.
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        if (isLoadingMore) {
            // Example: 20 shown and 20 arriving gives oldSize 20 and notifyItemRangeInserted(20,
            // 20), so only the new cells are bound.
            int oldSize = this.articles.size();
            this.articles.addAll(articles);
            articleAdapter.setData(this.articles);
            articleAdapter.notifyItemRangeInserted(oldSize, this.articles.size() - oldSize);
            // More data is always reported after an appended page; the end is detected in
            // onLoadMore once currentPage reaches totalPages.
            mRecyclerView.loadMoreFinish(false, true);
            isLoadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // The response's list becomes the backing list itself, so later appends add to it.
            this.articles = articles;
            articleAdapter.setData(this.articles);
            // A fresh result chooses the footer state from its size: empty passes (true, false), 1
            // to 19 items (false, false), exactly 20 (false, true); a first page larger than
            // PAGE_SIZE sets no footer state.
            if (articles.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!articles.isEmpty() && articles.size() < PAGE_SIZE) {
                // 不足一页,没有更多数据
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!articles.isEmpty() && articles.size() == PAGE_SIZE) {
                // 满一页,可以继续加载更多
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * 恢复加载状态
     */
    protected void resetLoadingState() {
        // Each widget is ended with a failed state only if its own flag was set, before both flags
        // are cleared.
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        isRefreshing = false;
        isLoadingMore = false;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting isRefreshing blocks load-more until the response arrives, and clearing
                // isLoadingMore makes that page-1 response replace the list.
                isRefreshing = true;
                isLoadingMore = false;
                ((HomeSearchPresenter) presenter).loadArticles(userId, regionId, keyWord, 1, PAGE_SIZE);
            }
        });
    }
}
