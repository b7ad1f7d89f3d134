/*
 * Shows a paged, pull-to-refresh list of the user's quality assurance entries and opens a web card
 * for an entry when its action fires. onCreate wires the refresh layout and recycler view, then
 * autoRefresh fires the refresh listener, which asks the presenter for page 1. Later pages come
 * from the load-more listener. The presenter answers through showData or showError, where
 * renderPage or finishLoading settle the refreshing and loadingMore flags; these flags are what
 * keep a refresh and a load-more from running at once, and onStop clears them too.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.MyQualityAssuranceAdapter;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyQualityAssuranceActivity extends BaseMvpActivity implements OnItemClickListener<MyQualityAssuranceEntity.ListBean>, MyQualityAssuranceContract.MyQualityAssuranceView {
    /**
     * Rows asked for per request; renderPage compares a first page's size with it to decide
     * whether more pages may follow.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Total page count from the last server response; load-more only requests while currentPage is
     * below it.
     */
    private int pagesCount;
    /**
     * Read from the launching intent's "type" extra, defaulting to 0.
     */
    private int type;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    private List<MyQualityAssuranceEntity.ListBean> items = new ArrayList<>();
    private MyQualityAssuranceAdapter adapter;
    /**
     * Each flag is set just before its page request and cleared when the response or error
     * arrives; while either is true, a new pull or load-more is refused.
     */
    protected boolean refreshing = false;
    protected boolean loadingMore = false;
    /**
     * Page index last reported by the server, starting at 1; the next load-more asks for
     * currentPage + 1.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRefreshLayout();
        setupRecyclerView();
        // autoRefresh fires the OnRefreshListener, so the first load takes the same path as a
        // manual pull and sets refreshing.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected MyQualityAssurancePresenter createPresenter() {
        return new MyQualityAssurancePresenter();
    }


    @Override
    protected void handleIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Id 0 is the top bar's back button; other ids are ignored here.
                if (id == 0) {//返回键
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void showData(MyQualityAssuranceEntity data) {
        // The server's page index and page count replace the local ones before rendering, so
        // paging follows what the server reports.
        renderPage(data.getPageInfo().getCurrrentIndex(), data.getPageInfo().getPagesCount(), data.getList());
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
        // finishLoading closes whichever indicator is open as failed and clears both flags, so a
        // retry is not refused.
        finishLoading();
        hideLoading();
    }


    @Override
    public void onItemClick(int action, MyQualityAssuranceEntity.ListBean entity, int position, View cell) {
        // Action 1037 opens the entry's card as a web page whose address embeds the entry's pid
        // and the current user id.
        if(action==1037){
            String url="https://api.service.example/owner/quality/card/"+entity.getPid()+"/"+ UserSession.getUserId();
            IntentUtils.openWebPage(this,url,"质保卡");
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // A request still marked as running is finished as failed and both flags are cleared, so
        // neither indicator stays stuck and the next refresh or load-more is accepted.
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    private void setupRefreshLayout() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull during a running request is finished at once as failed instead of
                // starting a second request.
                if (loadingMore || refreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                // A refresh always reloads from page 1; renderPage then replaces the list because
                // loadingMore is false.
                refreshing = true;
                ((MyQualityAssurancePresenter) presenter).loadPage(1, PAGE_SIZE);
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MyQualityAssuranceAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadingMore || refreshing) {
                return;
            }
            // Example: with currentPage 2 and pagesCount 5 this asks for page 3; with both at 5
            // nothing is requested and the footer shows no more data. If currentPage is above
            // pagesCount, for instance when the server reports 0 pages, neither branch runs.
            if (currentPage < pagesCount) {
                loadingMore = true;
                ((MyQualityAssurancePresenter) presenter).loadPage(currentPage + 1, PAGE_SIZE);
            }
            if (currentPage == pagesCount) {
                mRecyclerView.loadMoreFinish(false, false);
                return;
            }
        }
    };

    /**
     * The loadingMore flag picks the branch: a load-more response appends its rows, and any other
     * response replaces the whole list.
     */
    protected void renderPage(int currentPage, int pageCount, List<MyQualityAssuranceEntity.ListBean> newItems) {
        this.currentPage = currentPage;
        this.pagesCount = pageCount;
        if (loadingMore) {
            items.addAll(newItems);
            adapter.addData(newItems);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            items = newItems;
            adapter.setData(items);
            // loadMoreFinish(dataEmpty, hasMore) sets the footer. No rows gives (true, false); 12
            // rows gives (false, false); exactly 20 rows gives (false, true), so load-more stays
            // on. A page longer than PAGE_SIZE matches none of the three.
            if (newItems.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!newItems.isEmpty() && newItems.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!newItems.isEmpty() && newItems.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Used on error: the hasMore argument stays true so the user can try load-more again.
     */
    protected void finishLoading() {
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_quality_assurance;
    }
}
