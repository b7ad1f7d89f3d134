/*
 * Shows the user's diary drafts as a paged list of 20 per page, with pull-to-refresh and
 * load-more. The presenter fetches pages and answers through showDrafts, onLoadFailed and
 * onDeleteSuccess. The refreshing and loadingMore flags keep a refresh and a load-more from
 * overlapping. currentPage and totalPages come from the server's page info and decide whether more
 * pages exist. Tapping an item either previews it, deletes it or opens it in
 * EditNoteWebViewActivity, and adding opens an empty editor. Both editors share one JsBridge whose
 * reload listener brings the list back to page 1.
 */
package com.telravan.jzb.ui.my_diary_draft;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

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
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.MyDiaryDraftAdapter;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_diary.edit_note_webview.EditNoteWebViewActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyDiaryDraftActivity extends BaseMvpActivity
        implements OnItemClickListener<MyDiaryDraftEntity.DataBean>, DiaryDraftContract.MyDiaryDraftView {
    /**
     * Used both as the request size and to decide, in showPage, whether a first page may have more
     * pages after it.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    private MyDiaryDraftAdapter adapter;

    private List<MyDiaryDraftEntity.DataBean> diaryList = new ArrayList<>();
    protected boolean refreshing = false, loadingMore = false;
    private int totalPages;
    private int currentPage = 1;
    /**
     * A single bridge shared with the preview and edit pages. Its reload listener, set in
     * initListener, refreshes this list.
     */
    private JsBridge activityHelper = new JsBridge(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_diary_draft;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefresh();
        initRecyclerView();
        ((MyDiaryDraftPresenter) presenter).loadDrafts(1, PAGE_SIZE);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MyDiaryDraftPresenter createPresenter() {
        return new MyDiaryDraftPresenter();
    }

    @Override
    protected void initListener() {
        activityHelper.setOnReloadListener(new JsBridge.OnReloadListener() {
            @Override
            public void onReload() {
                // Calls ActivityUtils.finishToActivity for this class and then reloads page 1,
                // replacing the list.
                ActivityUtils.finishToActivity(MyDiaryDraftActivity.class, false);
                ((MyDiaryDraftPresenter) presenter).loadDrafts(1, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDrafts(MyDiaryDraftEntity entity) {
        showPage(entity.getPageInfo().getCurrentIndex(), entity.getPageInfo().getPagesCount(), entity.getData());
    }

    @Override
    public void onLoadFailed(String error) {
        ToastUtils.showShort(error);
        resetLoadingState();
    }

    @Override
    public void onDeleteSuccess(int position) {
        ToastUtils.showShort("删除成功");
        // position indexes diaryList, which follows the adapter's order; both drop the row.
        diaryList.remove(position);
        adapter.removeItem(position);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onError(String errString) {
    }

    @Override
    public void onItemClick(int id, final MyDiaryDraftEntity.DataBean data, final int position, View v) {
        // Each click id selects one action: 1054 previews the draft, 1055 deletes it at the
        // clicked position, and 1056 edits it. The user token is appended to the web URLs as a
        // query parameter.
        if (id == 1054) {
            String url = "https://api.diary.example/h5/diaryPreview.html?id=" + data.getDraftId() + "&type=1&token=" + UserSession.getToken();
            IntentUtils.openWebPage(this, url, "日记预览", activityHelper);
        }

        if (id == 1055) {
            ((MyDiaryDraftPresenter) presenter).deleteDraft(data.getDraftId(), position);
        }

        if (id == 1056) {
            String url = "https://api.diary.example/h5/editDiary.html?id=" + data.getDraftId() + "&type=1&token=" + UserSession.getToken();
            EditNoteWebViewActivity.startWithJsBridge(this, url, "编辑日记", activityHelper);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any running refresh or load-more as failed and clears both flags, so the next
        // refresh or load-more is not blocked by a stale flag.
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    @OnClick({R.id.iv_first_btn_left, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_first_btn_left:
                finish();
                break;
            case R.id.iv_add:
                // A new draft opens the same editor page with id 0 and type 0.
                String url = "https://api.diary.example/h5/editDiary.html?id=" + 0 + "&type=" + 0 + "&token=" + UserSession.getToken();
                EditNoteWebViewActivity.startWithJsBridge(this, url, "编辑日记", activityHelper);
                break;
            default:
                break;
        }
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A request already in flight causes this refresh to end immediately as failed,
                // without a second request.
                if (loadingMore || refreshing) {
                    mSmartRefreshLayout.stopNestedScroll();
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    refreshing = true;
                    ((MyDiaryDraftPresenter) presenter).loadDrafts(1, PAGE_SIZE);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MyDiaryDraftAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    // 加载更多监听器
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (!loadingMore && !refreshing) {
                // For example, with currentPage 2 and totalPages 3, page 3 is requested. With
                // currentPage 3 and totalPages 3, loadMoreFinish(false, false) reports that no
                // further pages remain.
                if (currentPage < totalPages) {
                    loadingMore = true;
                    int nextPage = currentPage + 1;
                    ((MyDiaryDraftPresenter) presenter).loadDrafts(nextPage, PAGE_SIZE);
                }
                if (currentPage == totalPages) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        }
    };

    /**
     * The page index decides whether the page is appended or replaces the list. The first load and a
     * refresh both request page 1 and take the replace branch.
     */
    protected void showPage(int currentPage, int totalPages, final List<MyDiaryDraftEntity.DataBean> list) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        // Pages after 1 are appended to both diaryList and the adapter. The adapter update is
        // posted to the RecyclerView's queue.
        if (currentPage > 1) {
            diaryList.addAll(list);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.addData(list);
                }
            });
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            // diaryList becomes the returned list object itself, and that same list is handed to
            // the adapter.
            this.diaryList = list;

            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setData(diaryList);
                }
            });
            // The first flag marks empty data and the second whether more may load. An empty page
            // 1 gives (true, false), a page of 7 items gives (false, false), and exactly 20 items
            // gives (false, true).
            if (this.diaryList == null || this.diaryList.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            } else {
                if (list.size() < PAGE_SIZE) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
                if (list.size() == PAGE_SIZE) {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }
        }
    }

    /**
     * Same cleanup as onStop, used after a failed load so the indicators stop and new requests are
     * allowed.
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
