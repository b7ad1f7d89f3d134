/*
 * Shows the user's questions in a paged list with delete, edit and detail actions, reloading page
 * 1 on every resume and on each pull-to-refresh. The presenter answers with showData, showError,
 * removeItem or showDeleteError. A JsBridge in commentDispatcher goes with the detail web page;
 * when the page calls it, the activity opens the comment list for an article id and type.
 * renderPage decides between appending and replacing by the page index that the server returns,
 * not by a flag.
 */
package com.telravan.jzb.ui.my_question;

import android.annotation.SuppressLint;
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
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.MyQuestionAdapter;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.MyQuestionEntity;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.my_question_edit.MyQuestionEditActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionActivity extends BaseMvpActivity implements OnItemClickListener<MyQuestionEntity.DataBean>, MyQuestionContract.MyQuestionView {
    /**
     * Rows asked for per request; a first page with fewer rows ends load-more.
     */
    private static final int PAGE_SIZE = 20;
    private int pagesCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    private List<MyQuestionEntity.DataBean> items = new ArrayList<>();
    private MyQuestionAdapter adapter;
    /**
     * Only the load-more listener sets a flag here (loadingMore); refreshing is read and cleared,
     * but no path in this class sets it to true.
     */
    protected boolean refreshing = false;
    protected boolean loadingMore = false;
    /**
     * Page index last reported by the server; load-more asks for the page after it.
     */
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyQuestionPresenter) presenter).loadPage(1, PAGE_SIZE);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected MyQuestionPresenter createPresenter() {
        return new MyQuestionPresenter();
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                if (id == 0) {//返回键
                    finish();
                }
                // Id 4 opens the edit screen with no question id, unlike the row action, which
                // passes one.
                if (id == 4) {//编辑
                    IntentUtils.startActivity(MyQuestionActivity.this, MyQuestionEditActivity.class);
                }
            }
        });
        // The web page passes the article id as text; Integer.parseInt throws
        // NumberFormatException if it is not a whole number.
        commentDispatcher.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String articleId, int type) {
                Map<String, Object> params = new HashMap<>();
                params.put("articleId", Integer.parseInt(articleId));
                params.put("type", type);
                IntentUtils.startActivity(MyQuestionActivity.this, CommentListActivity.class, params);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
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
    public void showData(MyQuestionEntity data) {
        // renderPage has already finished the refresh for page 1; this call also covers later
        // pages, and the list is made visible once data arrives.
        renderPage(data.getPageInfo().getCurrentIndex(), data.getPageInfo().getPagesCount(), data.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
        finishLoading();
        // The refresh is finished as failed again here, since finishLoading only does so when
        // refreshing is true.
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void removeItem(int position) {
        ToastUtils.show("删除成功");
        // The position is the one captured when the delete action fired and was carried through
        // the presenter.
        adapter.removeItem(position);
    }

    @Override
    public void showDeleteError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(int action, MyQuestionEntity.DataBean entity, int position, final View cell) {
        // Action 1052 deletes the row through the presenter, 1053 opens the editor with the
        // question id, and 1057 opens the detail page only when isRelease is 1, with the id and
        // session token in the address and commentDispatcher attached.
        if (action == 1052) {//删除
            ((MyQuestionPresenter) presenter).deleteQuestion(entity.getId(), position);
        }
        if (action == 1053) {//编辑
            Map<String, Object> params = new HashMap<>();
            params.put("id", entity.getId());
            IntentUtils.startActivity(this, MyQuestionEditActivity.class, params);
        }
        if (action == 1057) {//点击item查看问答详情
            if (entity.getIsRelease() == 1) {
                String url = "https://api.service.example/h5/askDetails.html?id=" + entity.getId() + "&token=" + UserSession.getToken();
                IntentUtils.openWebPage(this, url, "问答详情", commentDispatcher);
            }
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new MyQuestionAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // With auto load-more on, reaching the end of the list calls onLoadMore without a tap.
        mRecyclerView.setAutoLoadMore(true);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadingMore || refreshing) {
                return;
            }
            // Example: currentPage 1 with pagesCount 3 requests page 2; at 3 of 3 the footer
            // switches to no more data.
            if (currentPage < pagesCount) {
                loadingMore = true;
                ((MyQuestionPresenter) presenter).loadPage(currentPage + 1, PAGE_SIZE);
            }
            if (currentPage == pagesCount) {
                mRecyclerView.loadMoreFinish(false, false);
                return;
            }
        }
    };

    /**
     * The server's page index picks the branch: for instance, page 3 appends its rows and clears
     * loadingMore, while page 1 with 7 rows replaces the list and calls loadMoreFinish(false,
     * false); exactly 20 rows keeps load-more on.
     */
    protected void renderPage(int currentPage, int pageCount, List<MyQuestionEntity.DataBean> newItems) {
        this.currentPage = currentPage;
        this.pagesCount = pageCount;
        if (currentPage > 1) {
            items.addAll(newItems);
            adapter.addData(newItems);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            items = newItems;
            adapter.setData(items);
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
     * Used on error: an open load-more closes with hasMore true so it can be tried again, and both
     * flags are cleared.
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

    @SuppressLint("ResourceAsColor")
    private void setupRefreshLayout() {
        // Every pull requests page 1 without checking for a running request.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((MyQuestionPresenter) presenter).loadPage(1, PAGE_SIZE);
            }
        });
    }

    /**
     * Created during field initialisation with this activity. initTopBar attaches its listener.
     */
    private JsBridge commentDispatcher = new JsBridge(this);

}
