/*
 * Shows the signed-in user's diary list, with pull-to-refresh and paged load-more, and routes each
 * row's actions to a preview page, an editor page or a delete request. The presenter fetches
 * pages, and the results come back through onDiaryListLoaded into onPageData. onPageData appends
 * rows when a load-more is in flight and otherwise replaces the list. The isRefreshing and
 * isLoadingMore flags are shared by both scroll listeners, onPageData, resetLoadingState and
 * onStop so that only one page request runs at a time. Web pages are opened with actionHelper,
 * whose reload callback fetches page 1 again. The menu icon opens a new-diary editor or the drafts
 * screen.
 */
package com.telravan.jzb.ui.my_diary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ActivityUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.MyDiaryAdapter;
import com.telravan.jzb.entity.net.MyDiaryEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_diary.edit_note_webview.EditNoteWebViewActivity;
import com.telravan.jzb.ui.my_diary_draft.MyDiaryDraftActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyDiaryActivity extends BaseMvpActivity implements OnItemClickListener<MyDiaryEntity.DataBean>, MyDiaryContract.View {

    /**
     * Rows requested per page; onPageData compares the returned row count with this value to
     * decide whether the load-more footer stays open.
     */
    private static final int PAGE_SIZE = 20;
    private MyDiaryAdapter adapter;
    /**
     * Rows currently shown, kept in the same order as the adapter so that click positions index
     * into it; replaced on refresh and extended on load-more.
     */
    private List<MyDiaryEntity.DataBean> dataList = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diary;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are wired up before the first page-1 request, so the adapter already exists
        // when onPageData posts rows to it.
        initRefreshLayout();
        initRecyclerView();
        ((MyDiaryPresenter) presenter).loadDiaries(1, PAGE_SIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MyDiaryPresenter createPresenter() {
        return new MyDiaryPresenter();
    }

    @Override
    protected void initView() {

    }

    /**
     * 日记预览、编辑页面的回调处理
     */
    private JsBridge actionHelper = new JsBridge(this);

    @Override
    protected void initListener() {
        // Runs when a web page opened with actionHelper asks for a reload; page 1 is requested
        // again, and the response replaces the list unless a load-more is flagged.
        actionHelper.setOnReloadListener(new JsBridge.OnReloadListener() {

            /**
             * 刷新日记本列表
             */
            @Override
            public void onReload() {
                ActivityUtils.finishToActivity(MyDiaryActivity.class, false);

                ((MyDiaryPresenter) presenter).loadDiaries(1, PAGE_SIZE);
            }
        });
    }

    @Override
    public void onDiaryListLoaded(MyDiaryEntity entity) {
        // The response's current index and page count become currentPage and totalPages, which the
        // load-more listener uses to decide whether another page exists.
        onPageData(entity.getPageInfo().getCurrentIndex(), entity.getPageInfo().getPagesCount(), entity.getData());
    }

    @Override
    public void onDiaryListFailed(String message) {
        ToastUtils.show(message);

        // Clears both flags and closes whichever indicator was open, so the next pull or scroll
        // can start a new request.
        resetLoadingState();
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onDiaryDeleted(int position) {
        ToastUtils.show("删除成功");

        // Removes the row at the position given to deleteDiary when the request was sent, from
        // both lists so they stay aligned.
        dataList.remove(position);
        adapter.removeItem(position);
    }

    @Override
    public void onDeleteFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onItemClick(int actionType, MyDiaryEntity.DataBean dataBean, int position, View view) {

        // Action type 1054 opens the preview page in a web view with the article id and session
        // token, passing actionHelper so the page can trigger a reload.
        if (actionType == 1054) {
            IntentUtils.openWebPage(this, "https://api.decor.example/h5/diaryPreview.html?id=" + dataBean.getArticleId() +
                    "&type=0&token=" + UserSession.getToken(), "日记预览", actionHelper);
        }
        // The row position is sent with the request and comes back in onDiaryDeleted, which
        // removes that same row.
        if (actionType == 1055) {
            ((MyDiaryPresenter) presenter).deleteDiary(dataBean.getArticleId(), position);
        }

        // The logged URL omits the token; the editor itself is opened with the token appended and
        // with actionHelper for the reload callback.
        if (actionType == 1056) {
            LogUtils.e("我的日记-编辑日记", "https://api.decor.example/h5/editDiary.html?id=" + dataBean.getArticleId() +
                    "&type=0");

            EditNoteWebViewActivity.startWithJsBridge(this, "https://api.decor.example/h5/editDiary.html?id=" + dataBean.getArticleId() +
                    "&type=0&token=" + UserSession.getToken(), "编辑日记", actionHelper);
        }
    }

    @OnClick({R.id.iv_first_btn_left, R.id.iv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_first_btn_left:
                finish();
                break;
            case R.id.iv_menu:
                showPopupMenu(mIvMenu);
                break;
        }
    }

    private void showPopupMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.option_menu, popup.getMenu());
        //设置点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // A new diary uses the same editor page with id 0 in place of an article id.
                    case R.id.item_diary:
                        EditNoteWebViewActivity.startWithJsBridge(MyDiaryActivity.this,
                                "https://api.decor.example/h5/editDiary.html" +
                                        "?id=0&type=0&token=" + UserSession.getToken(), "编辑日记", actionHelper);
                        break;
                    case R.id.item_drafts:
                        IntentUtils.startActivity(MyDiaryActivity.this, MyDiaryDraftActivity.class);
                        break;
                }
                // Returning false reports the item click as not consumed; both handled items have
                // already acted.
                return false;
            }
        });
        popup.show();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //如果正在加载不做操作
                if (isLoadingMore || isRefreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                // Set before the request; onPageData or resetLoadingState clears it.
                isRefreshing = true;

                ((MyDiaryPresenter) presenter).loadDiaries(1, PAGE_SIZE);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Shows the library's built-in footer; whether it stays active is set by each
        // loadMoreFinish call.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MyDiaryAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Both values are overwritten by every page response; before the first response totalPages is
     * 0.
     */
    private int currentPage = 1;
    private int totalPages;
    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    /**
     * Requests the next page only while no other load runs and pages remain.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            //如果正在加载更多或则正在刷新 不触发加载
            if (isLoadingMore || isRefreshing) return;

            // Example: with currentPage 2 and totalPages 5, page 3 is requested. Before the first
            // response (1 and 0) neither branch runs.
            if (currentPage < totalPages) {
                //打标，正在下面拉加载数据
                isLoadingMore = true;
                ((MyDiaryPresenter) presenter).loadDiaries(currentPage + 1, PAGE_SIZE);
            }

            // On the last page, the footer is told the list is not empty and has no more pages.
            if (currentPage == totalPages) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    protected void onPageData(int currentPage, int totalPage,
                              final List<MyDiaryEntity.DataBean> data) {
        this.currentPage = currentPage;
        this.totalPages = totalPage;

        // Load-more branch: the new rows are appended, and refresh state is left untouched.
        if (isLoadingMore) {
            dataList.addAll(data);
            // dataList grows at once, while the adapter update is queued on the list view, so both
            // hold the same rows once it runs.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(data);
                }
            });
            // hasMore is reported true here even on the last page; the next onLoadMore compares
            // currentPage with totalPages and closes the footer then.
            mRecyclerView.loadMoreFinish(false, true);
            //重置
            isLoadingMore = false;
            return;
        }

        // This branch serves the first load, pull-to-refresh and reloads alike.
        mSmartRefreshLayout.finishRefresh(true);
        isRefreshing = false;

        // dataList now refers to the response's list rather than to a copy.
        dataList = data;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setData(dataList);
            }
        });

        // No rows at all: the footer is marked empty with no more pages.
        if (data == null || data.isEmpty()) {
            mRecyclerView.loadMoreFinish(true, false);
            return;
        }


        // A short page ends paging; for example 7 rows against 20. Exactly 20 keeps load-more
        // open, even when that page turns out to be the last.
        if (data.size() < PAGE_SIZE)
            mRecyclerView.loadMoreFinish(false, false);

        if (data.size() == PAGE_SIZE)
            mRecyclerView.loadMoreFinish(false, true);

    }

    /**
     * Used on a failed page load to close the open indicator and clear both flags.
     */
    protected void resetLoadingState() {
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (isLoadingMore) mRecyclerView.loadMoreFinish(false, true);
        isRefreshing = false;
        isLoadingMore = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen clears the same state as resetLoadingState, so no flag stays set
        // while the screen is not visible.
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (isLoadingMore) mRecyclerView.loadMoreFinish(false, true);
        isRefreshing = false;
        isLoadingMore = false;
    }
}
