/*
 * Paged list of the user's comments, with pull-to-refresh and auto load-more. A refresh asks the
 * presenter for page 1, and load-more asks for page currentPage + 1. The answer comes back through
 * showComments or onLoadCommentsFailed. The refreshing and loadingMore flags make the two loads
 * exclusive. They also tell showData whether to replace the list or append to it. Tapping a row
 * opens a web page chosen by the item's type.
 */
package com.telravan.jzb.ui.my_likes.comment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.CommentAdapter;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends BaseFragment implements OnItemClickListener<MyCommentEntity.DataBean>, CommentContract.View2 {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    /**
     * Size of each page requested. showData compares a first page's size with it to decide whether
     * more pages exist.
     */
    private static final int PAGE_SIZE = 20;

    private CommentAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Page count from the last response; 0 until one arrives.
     */
    private int totalPages;

    protected boolean refreshing = false;

    protected boolean loadingMore = false;

    /**
     * Page index reported by the server, not counted here. It is 1-based, because a refresh
     * requests page 1.
     */
    private int currentPage = 1;

    private List<MyCommentEntity.DataBean> comments = new ArrayList<>();

    private JsBridge itemClickHelper = new JsBridge(getActivity());

    /**
     * Runs only when no load is in flight. Example: with currentPage 2 and totalPages 3, page 3 is
     * requested. Once page 3 arrives, the next call ends load-more with no more data.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (!loadingMore && !refreshing) {
                if (currentPage < totalPages) {
                    loadingMore = true;
                    ((CommentPresenter) presenter).loadComments(currentPage + 1, PAGE_SIZE);
                }
                // Checked separately from the branch above; if totalPages is 0, neither branch
                // acts.
                if (currentPage == totalPages) {
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        // Triggers the refresh listener, which performs the first page-1 load.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        itemClickHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String id, int type) {
                Map<String, Object> intentMap = new HashMap<>();
                // The id comes back as a string; a non-numeric value throws NumberFormatException
                // here.
                intentMap.put("articleId", Integer.parseInt(id));
                intentMap.put("type",type);
                IntentUtils.startActivity(getActivity(), CommentListActivity.class, intentMap);
            }
        });
    }

    @Override
    public void showComments(MyCommentEntity model) {
        // Passes the server's page index and page count, so the next load-more asks for the page
        // after the one just shown.
        showData(model.getPageInfo().getCurrentIndex(),model.getPageInfo().getPagesCount(),model.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onLoadCommentsFailed(String msg) {
        ToastUtils.showShort(msg);
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }

    /**
     * Only action 1051 is handled. Types 0, 2 and 3 open a generic web page built from a base URL,
     * the article id and the session token. Type 1 opens its own activity and returns early.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(int action, MyCommentEntity.DataBean order, int position, View view) {
        // 1051: open the clicked item
        if (action == 1051) {
            String url = "";
            String title = "";
            if (order.getType() == 0) {
                url = "https://api.homedecor.example/jzbH5/listDetails.html";
                title = "清单详情";
            } else if (order.getType() == 1) {
                // Reads the avatar from the row's view; layoutManager returns null for a row that
                // is not laid out.
                Bitmap bitmap = BitmapUtils.drawableToBitmap((((ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_head_img)).getDrawable()));
                NoteDetailsWebViewActivity.start(getActivity(), "https://api.homedecor.example/jzbH5/diaryDetails.html?id=" + order.getArticleId() + "&token=" + UserSession.getToken(),order.getArticleId(),bitmap,"https://api.homedecor.example/jzbH5/diaryDetails.html?id=" + order.getArticleId()+"&page=share",order.getTitle());
                return;
            } else if (order.getType() == 2) {
                url = "https://api.homedecor.example/jzbH5/articleDetails.html";
                title = "自由文章";
            } else if (order.getType() == 3) {
                url = "https://api.homedecor.example/jzbH5/askDetails.html";
                title = "问答详情";
            }
            // An unknown type leaves url empty, so the page opened is only the query string.
            IntentUtils.openWebPage(getActivity(), url + "?id=" + order.getArticleId() + "&token=" + UserSession.getToken(), title, itemClickHelper);
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new CommentAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    /**
     * Shared exit for every successful load. If loadingMore is set, the page is appended;
     * otherwise the list is replaced.
     */
    protected void showData(int currentPage, int totalPages, List<MyCommentEntity.DataBean> comments) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        if (loadingMore) {
            this.comments.addAll(comments);
            adapter.addData(comments);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            // The list is replaced. Example with PAGE_SIZE 20: 0 items reports empty, 7 items
            // reports no more, and 20 items leaves load-more available.
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            this.comments = comments;
            adapter.setData(this.comments);
            if (comments.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!comments.isEmpty() && comments.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!comments.isEmpty() && comments.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }

        }
    }

    /**
     * Closes whichever load was running and clears both flags, so the next refresh or load-more
     * can start.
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
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh that starts during a load-more is cancelled at once, so the two never
                // overlap.
                if (loadingMore) {
                    mSmartRefreshLayout.finishRefresh(false);
                    return;
                }
                refreshing = true;
                ((CommentPresenter) presenter).loadComments(1, PAGE_SIZE);
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

}
