/*
 * Shows the user's collected items as a paged list, with pull-to-refresh, automatic load-more, a
 * swipe "delete" button that cancels a collection, and taps that open a web detail page. The
 * "type" argument selects the kind of item: 2 for designs and 3 for asks. Refresh and load-more
 * both call the presenter's loadDesigns, and results come back through onDesignsLoaded into
 * onDataLoaded, which either replaces the list or appends to it. The refreshing and loadingMore
 * flags stop the two loads from overlapping; onDataLoaded or finishLoading clears them. dataList
 * is kept alongside the adapter's items, so a swipe position can be turned into the item id to
 * cancel.
 */
package com.telravan.jzb.ui.my_collect.selected_design;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.R;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.MyCollectDesignAdapter;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedDesignFragment extends BaseFragment implements OnItemClickListener<MyCollectEntity.DataBean>, SelectedDesignContract.View {

    @BindView(com.telravan.jzb.user.R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(com.telravan.jzb.user.R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    private MyCollectDesignAdapter adapter;
    /**
     * Set while a page-1 reload is in flight; load-more is refused until onDataLoaded or
     * finishLoading clears it.
     */
    protected boolean refreshing = false;
    /**
     * Set while a next-page request is in flight; onDataLoaded uses it to decide whether to append
     * or replace.
     */
    protected boolean loadingMore = false;
    /**
     * Page index the server reported for the last successful load; load-more requests currentPage
     * + 1.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;
    private List<MyCollectEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Total pages from the server; it stays 0 until the first load, so load-more requests nothing
     * before then.
     */
    private int pageCount;
    /**
     * Read from the arguments in onActivityCreated and passed to every presenter call and
     * detail-page choice.
     */
    private int type;
    /**
     * Swipe position saved when delete is tapped, because the cancel response carries no position.
     */
    private int clickedPosition;
    /**
     * Handed to the ask detail web page so that calls from the page reach the listener set in
     * initListener.
     */
    private JsBridge commentDialog;

    public SelectedDesignFragment() {
        commentDialog = new JsBridge(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return com.telravan.jzb.user.R.layout.fragment_my_collect_design;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected SelectedDesignPresenter createPresenter() {
        return new SelectedDesignPresenter();
    }

    @Override
    protected void initListener() {
        // The page sends the article id as text, and it is parsed as an int; non-numeric content
        // throws NumberFormatException here.
        commentDialog.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String content, int type) {
                Map<String, Object> params = new HashMap<>();
                params.put("articleId", Integer.parseInt(content));
                params.put("type", type);
                IntentUtils.startActivity(getActivity(), CommentListActivity.class, params);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // Bundle.getInt returns 0 when "type" is absent. It is read before the listeners are built
        // because they pass it on.
        this.type = bundle.getInt("type");
        setupRefreshLayout();
        setupRecyclerView();

        // Runs the refresh listener, which loads page 1; with isLazyLoad false, this is where the
        // first load starts.
        mSmartRefreshLayout.autoRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDesignsLoaded(MyCollectEntity response) {
        // Page numbers come from the server's page info rather than from the requested page.
        onDataLoaded(response.getPageInfo().getCurrentIndex(),
                response.getPageInfo().getPagesCount(), response.getData());
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onDesignsLoadFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
        mSmartRefreshLayout.finishRefresh(false);
        // Clears both flags, so a later refresh or load-more can start after a failure.
        finishLoading();
    }

    @Override
    public void onCancelCollectSuccess(CancelCollectEntity response) {
        ToastUtils.show("取消收藏成功");
        // Removes the entry at the position saved by the swipe menu, so dataList and the adapter
        // stay aligned.
        dataList.remove(clickedPosition);
        adapter.removeItem(clickedPosition);
    }

    @Override
    public void onCancelCollectFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showMessage(String errorMsg) {

    }


    @SuppressLint("ResourceAsColor")
    private void setupRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during load-more is ended at once as failed, so a page-1 result never
                // mixes with an appended page.
                if (loadingMore) {
                    refreshLayout.finishRefresh(false);
                    return;
                }
                refreshing = true;
                ((SelectedDesignPresenter) presenter).loadDesigns(1, PAGE_SIZE, type);
            }
        });
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // With currentPage 2 and pageCount 5, page 3 is requested. With both at 5, the list is
            // told there is no more data.
            if (!loadingMore && !refreshing) {
                if (currentPage < pageCount) {
                    loadingMore = true;
                    ((SelectedDesignPresenter) presenter).loadDesigns(currentPage + 1, PAGE_SIZE, type);
                }
                if (currentPage == pageCount) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Button size comes from the shared dimension resources, so it matches the item height
            // used elsewhere.
            int width = getResources().getDimensionPixelOffset(R.dimen.qb_px_184);
            int height = getResources().getDimensionPixelOffset(R.dimen.qb_px_260);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setBackground(com.telravan.jzb.user.R.color.biz_delete_red_0xdf536d)
                    .setWidth(width)
                    .setHeight(height);

            rightMenu.addMenuItem(deleteItem);//  添加一个按钮到右侧菜单。
        }
    };

    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        /**
         * adapter 删除条目事件
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
            // The menu is closed before the request. The id comes from dataList at the adapter
            // position.
            menuBridge.closeMenu();
            clickedPosition = adapterPosition;
            ((SelectedDesignPresenter) presenter).cancelCollect(dataList.get(clickedPosition).getId(), type);
        }
    };

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The default footer plus setAutoLoadMore(true) makes scrolling to the end call
        // loadMoreListener.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MyCollectDesignAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setOnItemMenuClickListener(menuItemClickListener);
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    @Override
    public void onItemClick(int eventType, MyCollectEntity.DataBean data, int position, View view) {
        switch (eventType) {
            // Only adapter event 1050 is handled; other event types do nothing.
            case 1050:
                // Designs open a detail page without a bridge. Asks pass commentDialog so the page
                // can open the comment list. Both append the session token to the URL.
                if (type == 2) {
                    IntentUtils.openWebPage(getActivity(), "https://api.decor-app.example/h5/designDetails.html?id="
                            + data.getId() + "&token=" + UserSession.getToken(), "设计详情");
                } else if (type == 3) {
                    IntentUtils.openWebPage(getActivity(), "https://api.decor-app.example/h5/askDetails.html?id="
                            + data.getId() + "&token=" + UserSession.getToken(), "问答详情", commentDialog);
                }
                break;

        }
    }

    /**
     * Both the refresh and the load-more success paths end here. The loadingMore flag, not the
     * page number, decides between appending and replacing.
     */
    protected void onDataLoaded(int currentPage, int totalPages, List<MyCollectEntity.DataBean> datas) {
        this.currentPage = currentPage;
        this.pageCount = totalPages;

        if (loadingMore) {
            dataList.addAll(datas);
            adapter.addData(datas);
            // Arguments are (dataEmpty false, hasMore true): the footer stays ready for the next
            // page even if this was the last one, and the next scroll then hits the currentPage ==
            // pageCount branch.
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            // The server list replaces dataList, so positions match the adapter after setData.
            dataList = datas;
            adapter.setData(dataList);
            if (datas.isEmpty()) {
                // An empty first page marks the list as empty with no more data.
                mRecyclerView.loadMoreFinish(true, false);
            }

            // For example, 13 items means this was the last page, 20 means more may follow, and 0
            // shows the empty state.
            if (!datas.isEmpty() && datas.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }

            if (!datas.isEmpty() && datas.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Called on load failure. It ends only the indicator whose load was running, then resets both
     * flags.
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
}
