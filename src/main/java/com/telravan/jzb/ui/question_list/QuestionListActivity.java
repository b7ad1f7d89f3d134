/*
 * Shows a paged list of questions under two tabs, requesting pages through QuestionListPresenter
 * and receiving results in showQuestions or showError. onCreate wires pull-to-refresh, the swipe
 * list with automatic load-more and the tabs, then asks for page 1. The flags refreshing and
 * loadingMore, together with currentPage and pageCount, are shared by the refresh, load-more and
 * tab listeners: they keep a load-more from starting during another load-more or a refresh, keep a
 * refresh from starting during a load-more, and tell renderPage whether to append or replace.
 * Tapping an item opens a web page whose JS calls lead to CommentListActivity through
 * actionHelper.
 */
package com.telravan.jzb.ui.question_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.adapter.QuestionListAdapter;
import com.telravan.jzb.entity.net.QuestionListEntity;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答列表
 */
public class QuestionListActivity extends BaseMvpActivity<QuestionListPresenter> implements OnItemClickListener<QuestionListEntity.DataBean>, QuestionListContract.View {

    /**
     * Questions requested per page; renderPage compares the size of a first page against it to
     * decide whether more pages may follow.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.top_bar) TopBar mTopBar;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView) SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tb_quote) TabLayout mTbQuote;

    /**
     * True while a pull-to-refresh request is pending; onLoadMore does nothing while it is set,
     * and renderPage or resetLoadingState clear it.
     */
    protected boolean refreshing = false;
    /**
     * Set only by onLoadMore just before it asks for the next page; while true, renderPage appends
     * rather than replaces, and onRefresh refuses to start.
     */
    protected boolean loadingMore = false;
    /**
     * Both are taken from the server's page info in renderPage. pageCount starts at 0, so before
     * the first response, with currentPage 1, neither branch of onLoadMore fires (1 < 0 and 1 == 0
     * are both false).
     */
    private int currentPage = 1, pageCount;
    /**
     * List given to the adapter; replaced by the response list on a first page and grown in place
     * on load-more.
     */
    private List<QuestionListEntity.DataBean> questions = new ArrayList<>();
    private QuestionListAdapter adapter;
    /**
     * Index of the selected tab, sent as the first argument of every loadQuestions call; 0 until a
     * tab is selected.
     */
    private int tabPosition;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        initTabs();
        // loadingMore is still false here, so this first response replaces the list.
        presenter.loadQuestions(tabPosition, 1, PAGE_SIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                switch (id) {
                    case 0://返回
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Web pages opened from onItemClick receive actionHelper; a JS call from them opens
        // CommentListActivity with sbCnt parsed to an int as articleId and shareMode as type.
        actionHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String sbCnt, int shareMode) {
                Map map = new HashMap();
                map.put("articleId", Integer.parseInt(sbCnt));
                map.put("type", shareMode);
                IntentUtils.startActivity(QuestionListActivity.this, CommentListActivity.class, map);
            }
        });
    }

    @Override
    public void showQuestions(QuestionListEntity questionListEntity) {
        // renderPage decides from loadingMore whether these items are appended or replace the
        // list.
        renderPage(questionListEntity.getPageInfo().getCurrentIndex(), questionListEntity.getPageInfo().getPagesCount(), questionListEntity.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
        // Clears both flags and ends whichever indicator was running, so the next pull or scroll
        // can start a new request.
        resetLoadingState();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onItemClick(int viewId, QuestionListEntity.DataBean item, int position, View itemView) {
        switch (viewId) {
            // Only this view id opens the detail page; all other ids are ignored.
            case 1043:
                //问答详情
                String detailUrl = "https://api.homeapp.example/h5/askDetails.html?id=" + item.getId();
                // shareUrl is the URL actually opened; actionHelper goes with it so the page's JS
                // calls reach the listener set in initTopBar.
                String shareUrl = detailUrl + "&token=" + UserSession.getToken();
                // 日志中不输出 token
                LogUtils.e("装修问答-链接", detailUrl);
                IntentUtils.openWebPage(this, shareUrl, "问答详情", actionHelper);
                break;
            default:
                break;
        }
    }

    /**
     * Set when the activity object is constructed, before onCreate; initTopBar gives it a listener
     * and onItemClick hands it to each opened page.
     */
    JsBridge actionHelper = new JsBridge(this);

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(QuestionListActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Uses the library's default load-more footer; the loadMoreFinish(dataEmpty, hasMore)
        // calls elsewhere set its state.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new QuestionListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        //滑动到底部时自动加载
        mRecyclerView.setAutoLoadMore(true);
    }


    /**
     * Load-more example: if 20 questions are shown and 20 more arrive, startPos is 20 and rows 20
     * to 39 are reported as inserted. First-page examples with PAGE_SIZE 20: 0 items gives
     * loadMoreFinish(true, false), 7 items gives (false, false), 20 items gives (false, true) so
     * reaching the bottom can request page 2.
     */
    protected void renderPage(int currentPage, int pagesCount, List<QuestionListEntity.DataBean> data) {
        this.currentPage = currentPage;
        this.pageCount = pagesCount;
        if (loadingMore) {
            int startPos = questions.size();
            questions.addAll(data);
            adapter.setData(questions);
            adapter.notifyItemRangeInserted(startPos, this.questions.size() - startPos);
            // 停止加载更多
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            // The list now refers to the response's own list, so later load-mores add to that
            // list.
            this.questions = data;
            adapter.setData(questions);
            //没有数据
            if (data.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            //第一次请求没有那么多数据
            if (!data.isEmpty() && data.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            //请求满了那么多数据，可能后面还有
            if (!data.isEmpty() && data.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Ends a pending refresh as failed and a pending load-more as still having more, then clears
     * both flags; called on errors and on tab change.
     */
    protected void resetLoadingState() {
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Ignores the trigger while any request is pending.
            if (loadingMore || refreshing) {
                return;
            }
            if (currentPage < pageCount) {
                loadingMore = true;
                presenter.loadQuestions(tabPosition, currentPage + 1, PAGE_SIZE);
            }
            // On the last page the footer is told there is no more data, so it stops offering
            // load-more.
            if (currentPage == pageCount) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unless a load-more is pending, pull-to-refresh reloads page 1 of the current
                // tab, with loadingMore false, so the list is replaced.
                if (loadingMore) {
                    // Ends the pull at once as failed so the refresh indicator does not stay open.
                    refreshLayout.finishRefresh(false);
                    return;
                }
                refreshing = true;
                presenter.loadQuestions(tabPosition, 1, PAGE_SIZE);
            }
        });
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Clears any pending state so the response for page 1 of the new tab replaces the
                // list instead of being appended.
                resetLoadingState();
                presenter.loadQuestions(tabPosition, 1, PAGE_SIZE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Array order fixes tabPosition: the first label is 0, the second is 1.
        String[] tabs = {"热门", "最新"};
        for (int i = 0; i < tabs.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab().setText(tabs[i]));
        }
    }
}
