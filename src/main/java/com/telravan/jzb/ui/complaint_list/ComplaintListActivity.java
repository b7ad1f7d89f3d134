/*
 * Shows the user's complaints as a paged list with pull-to-refresh and load-more, asking the
 * presenter for pages and drawing what comes back. Each resume and each pull reloads page 1.
 * Reaching the end of the list asks for the next page while the last loaded page is below the page
 * count. The refreshing and loadingMore flags record which kind of request is in flight, and while
 * either is set a second request is refused. Failure and onStop clear both flags and close
 * whichever indicator was open.
 */
package com.telravan.jzb.ui.complaint_list;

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
import com.telravan.jzb.adapter.ComplaintListAdapter;
import com.telravan.jzb.entity.net.ComplaintListEntity;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.order_list.OrderListActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintListActivity extends BaseMvpActivity<ComplaintListPresenter> implements OnItemClickListener<ComplaintListEntity.ComplaintListBean>, ComplaintListContract.View2 {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    /**
     * Sent as the page size with every request, and also compared with the size of a reloaded
     * first page to decide whether more pages may follow.
     */
    private static final int pageSize = 20;

    private ComplaintListAdapter adapter;
    /**
     * Total pages reported by the last response; it stays 0 until a response arrives, so load-more
     * requests nothing before then.
     */
    private int pageCount;

    /**
     * Rows on screen: replaced by the response list on a reload, extended on load-more.
     */
    private List<ComplaintListEntity.ComplaintListBean> complaints = new ArrayList<>();
    protected boolean refreshing = false;
    protected boolean loadingMore = false;
    /**
     * Page index taken from the last response; load-more asks for this value plus one.
     */
    private int currentPage = 1;
    private int pageCursor;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_list;
    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(final int flag) {
                if (flag == 0) {
                    finish();
                }

                if (flag == 4) {
                    Intent intent = new Intent(ComplaintListActivity.this, OrderListActivity.class);
                    intent.putExtra("state", 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ComplaintListPresenter createPresenter() {
        return new ComplaintListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the flag before the request blocks pull and load-more until the response or a
        // failure clears it.
        refreshing = true;
        presenter.loadComplaints(1, pageSize);
    }

    @Override
    public void onComplaintListLoaded(ComplaintListEntity complaints) {
        // Paging state comes from the server's reported index and page count rather than a local
        // counter.
        showComplaints(complaints.getPageInfo().getCurrrentIndex(), complaints.getPageInfo().getPagesCount(), complaints.getComplaintList());
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.showShort(msg);
        // Without this reset both flags could stay set, and every later pull or load-more would be
        // refused.
        resetLoadingState();
        hideLoading();
    }

    @Override
    public void onItemClick(int viewId, ComplaintListEntity.ComplaintListBean complaint, int position, View viewHolder) {
        // Only the row's click code 1038 opens the details. The complaint id is passed under
        // "complaintId".
        if (viewId == 1038) {
            Map params = new HashMap<>();
            params.put("complaintId", complaint.getId());
            IntentUtils.startActivity(this, ComplaintDetailsActivity.class, params);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An indicator still open when the screen stops is closed as failed, and both flags are
        // cleared, so the page-1 load in onResume is not refused.
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull while another request runs is refused at once, and the spinner is closed
                // as failed so it does not wait for a response this gesture never asked for.
                if (loadingMore || refreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                refreshing = true;
                presenter.loadComplaints(1, pageSize);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);

        adapter = new ComplaintListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs when the list reaches its end. Example: with page 2 of 3 loaded, page 3 is requested;
     * after it arrives, currentPage equals pageCount and the footer is switched to no more data.
     * If currentPage exceeds pageCount, neither branch runs.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadingMore || refreshing) return;
            if (currentPage < pageCount) {
                loadingMore = true;
                presenter.loadComplaints(currentPage + 1, pageSize);
            }
            if (currentPage == pageCount) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    /**
     * Chooses append or replace by loadingMore alone, not by refreshing. On a reload the footer
     * follows the row count: 0 rows shows the empty state, 7 rows ends paging, and a full 20 keeps
     * load-more open. So a full last page allows one more load-more attempt, which then stops at
     * currentPage == pageCount.
     */
    protected void showComplaints(int currrentIndex, int pagesCount, List<ComplaintListEntity.ComplaintListBean> complaints) {
        currentPage = currrentIndex;
        this.pageCount = pagesCount;
        if (loadingMore) {
            // Rows are added to both the local list and the adapter so the two stay in step.
            this.complaints.addAll(complaints);
            adapter.addData(complaints);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            // The response list replaces the field itself, and the adapter is handed that same
            // list.
            this.complaints = complaints;
            adapter.setData(this.complaints);
            if (complaints.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!complaints.isEmpty() && complaints.size() < pageSize) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!complaints.isEmpty() && complaints.size() == pageSize) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Closes whichever indicator is open as failed and clears both flags so new requests are
     * accepted again.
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
