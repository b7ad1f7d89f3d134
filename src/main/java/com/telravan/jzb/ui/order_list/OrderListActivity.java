/*
 * Shows a paged list of orders for the type given in the launch intent, with pull-to-refresh and
 * load-more at the end of the list. onCreate asks the presenter for page 1. The reply comes back
 * through showOrders or showError, and renderPage then either replaces or appends the adapter's
 * rows. The refreshing and loadingMore flags are shared by both gesture listeners, renderPage,
 * resetLoadingState and onStop, and keep a refresh and a load-more from overlapping. Tapping an
 * item opens either a complaint form or a details screen, depending on the state extra.
 */
package com.telravan.jzb.ui.order_list;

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
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.OrderListAdapter;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.new_complaint.NewComplaintActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMvpActivity implements OnItemClickListener<OrderListEntity.OrderListBean>, OrderListContract.View2 {

    /**
     * Sent with every request, and also compared with the first page's length: 12 rows (fewer than
     * 20) closes load-more, while exactly 20 leaves it open.
     */
    private static final int pageSize = 20;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    private OrderListAdapter adapter;

    /**
     * Rows shown so far: set to the first page's list, then extended by each appended page.
     */
    private List<OrderListEntity.OrderListBean> orderList = new ArrayList<>();

    /**
     * True from a pull-to-refresh request until its reply or a reset; both listeners check it to
     * drop overlapping requests.
     */
    protected boolean refreshing = false;

    /**
     * Set before a load-more request and cleared in renderPage or resetLoadingState; renderPage
     * also uses it to choose appending over replacing.
     */
    protected boolean loadingMore = false;

    /**
     * Page index from the last reply, starting at 1; load-more asks for currentPage + 1.
     */
    private int currentPage = 1;

    /**
     * Total page count from the last reply; it stays 0 until the first reply arrives.
     */
    private int pageCount;

    /**
     * From the intent extra "type" (0 when absent), and sent unchanged with every page request.
     */
    private int type;

    /**
     * From the intent extra "state"; the value 1 changes the title and sends item taps to the
     * complaint form instead of the details screen.
     */
    private int state = 0;

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            // A scroll to the end while a refresh or another load-more is pending does nothing, so
            // no page is requested twice or mixed into a reload.
            if (loadingMore || refreshing) {
                return;
            }

            // Example: after page 2 of 5 this requests page 3 and sets loadingMore, so renderPage
            // appends the result.
            if (currentPage < pageCount) {
                loadingMore = true;
                ((OrderListPresenter) presenter).loadOrders(type, currentPage + 1, pageSize);
            }

            // On the last page the footer is told that no more data remains. Before any reply
            // pageCount is 0, so with currentPage 1 neither branch runs.
            if (currentPage == pageCount) {
                mRecyclerView.loadMoreFinish(false, false);
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRefresh();
        // The adapter must exist before the first request, because renderPage writes into it. That
        // initial load sets no flag, so its page 1 takes the replace path.
        setupRecyclerView();

        ((OrderListPresenter) presenter).loadOrders(type, 1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documentary;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    /**
     * Missing extras default to 0, which leaves the state-specific title and navigation off.
     */
    @Override protected void handleIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        state = intent.getIntExtra("state", 0);
    }

    @Override protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override public void onTopBarBtnPressed(int which) {
                if (which == 0) {
                    OrderListActivity.this.finish();
                }
            }
        });
        // Only state 1 replaces the layout's default title.
        if (state == 1) {
            mTopBar.setTitleText("选择项目");
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showOrders(OrderListEntity response) {
        renderPage(response.getPageInfo().getCurrrentIndex(), response.getPageInfo().getPagesCount(), response.getOrderList());
    }

    /**
     * Closes whichever indicator is open and clears both flags, so a stale flag doesn't block the
     * next refresh or load-more.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        resetLoadingState();
        hideLoading();
    }

    @Override
    public void onItemClick(int button, OrderListEntity.OrderListBean data, int position, View view) {

        // Only button code 1009 navigates; any other code from the adapter is ignored. Both
        // targets receive pid, and the complaint form also gets the project number and community
        // name.
        if (button == 1009) {
            if (state == 1) {
                Intent intent = new Intent(this, NewComplaintActivity.class);
                intent.putExtra("pid", data.getPid());
                intent.putExtra("proNum", data.getProNum());
                intent.putExtra("communityName", data.getCommunityName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, BuildDetailsActivity.class);
                intent.putExtra("pid", data.getPid());
                startActivity(intent);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Any open indicator is closed and both flags are cleared. A reply still delivered after
        // this is appended by renderPage if it is a page after the first, else it replaces.
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }

        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }

        refreshing = false;
        loadingMore = false;
    }

    private void setupRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A pull during a pending request closes the refresh header at once, marked
                // failed, instead of sending a second request.
                if (loadingMore || refreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }

                // Asking for page 1 while loadingMore is false makes renderPage replace the list.
                refreshing = true;
                ((OrderListPresenter) presenter).loadOrders(type, 1, pageSize);
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Installs the library's default footer. The loadMoreFinish calls elsewhere drive it: the
        // first argument marks empty data, the second whether more can be loaded.
        mRecyclerView.useDefaultLoadMore();

        mRecyclerView.setLoadMoreListener(loadMoreListener);

        // The adapter reports taps back to this activity's onItemClick.
        adapter = new OrderListAdapter(this);

        adapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * loadingMore, or a page after the first, selects append over replace. loadingMore must be set before a load-more request and cleared
     * only here or in resetLoadingState.
     */
    protected void renderPage(int page, int pageCount, List<OrderListEntity.OrderListBean> list) {
        // Stored before branching, so the load-more listener compares against the newest position.
        this.currentPage = page;
        this.pageCount = pageCount;

        // a load-more result is appended, anything else replaces the list
        if (loadingMore || page > 1) {
            orderList.addAll(list);
            adapter.addData(list);
            // After any appended page the footer is left open; the listener closes it once
            // currentPage reaches pageCount.
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            // Replace path: the refresh header closes as successful, and the footer state is
            // chosen from the page's length.
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            orderList = list;
            adapter.setData(orderList);

            // An empty first page shows the footer's empty state with nothing more to load.
            if (list.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }

            // Example: 7 rows (fewer than 20) means this is the only page, so load-more closes.
            if (!list.isEmpty() && list.size() < pageSize) {
                mRecyclerView.loadMoreFinish(false, false);
            }

            // Exactly 20 rows leaves load-more open even when pageCount is 1. The first scroll to
            // the end then hits currentPage == pageCount and closes it.
            if (!list.isEmpty() && list.size() == pageSize) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Called after a failed request. A pending refresh header closes as failed, a pending footer
     * stays able to retry, and both flags drop.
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

}
