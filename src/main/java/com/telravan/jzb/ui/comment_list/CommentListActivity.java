/*
 * Shows a paged list of comments for the item given by the articleId and type extras, and lets the
 * user like comments and post comments or replies. Two tabs choose the sort key sent to the
 * presenter; selecting a tab or pulling to refresh loads page 1, and scrolling to the end loads
 * the next page. The isRefreshing and isLoadingMore flags tell showPage whether to replace the
 * list or append to it. Like and post results update the local comments list and adapter instead
 * of reloading.
 */
package com.telravan.jzb.ui.comment_list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.TimeUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.CommentListAdapter;
import com.telravan.jzb.utils.KeyboardUtils;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseMvpActivity implements OnItemClickListener<CommentListEntity.DataBean>, CommentListContract.View2 {

    //region 控件
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_add_work_daily)
    EditText mEtAddWorkDaily;
    @BindView(R.id.rl_add_comment)
    RelativeLayout mRlAddComment;
    @BindView(R.id.rl_write_comment)
    RelativeLayout mRlWriteComment;
    @BindView(R.id.ll_all_comment)
    LinearLayout mLlAllComment;


    //endregion

    //region 变量
    private static final int PAGE_SIZE = 20;
    /**
     * Set when a page-1 request starts and cleared in showPage or finishLoading; while true,
     * load-more requests are dropped.
     */
    protected boolean isRefreshing = false;
    /**
     * Set when a next-page request starts; showPage then appends instead of replacing, and
     * pull-to-refresh is refused while it is true.
     */
    protected boolean isLoadingMore = false;
    private LinearLayoutManager layoutManager;
    /**
     * Position of the selected tab, sent to the server as the sort argument.
     */
    private int tabPosition;
    /**
     * Page numbers start at 1; currentPage and totalPages are overwritten from the server's page
     * info in showPage.
     */
    private int currentPage = 1;
    private int totalPages;
    private CommentListAdapter adapter;
    /**
     * Mirrors the adapter data and is indexed by adapter position for like updates and local
     * inserts.
     */
    private List<CommentListEntity.DataBean> comments = new ArrayList<>();
    /**
     * 0 means the next post is a plain comment; set from the tapped comment in onItemClick.
     */
    private int replyToUserId;
    private String replyToUserName;
    private int articleId;
    /**
     * Read from the intent; sent with every list and post request to pick the endpoint, and mapped
     * to a like type in onItemClick.
     */
    private int type;
    //endregion

    //region 覆写的方法

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        // Adding the first tab selects it and fires the tab listener, so this step sends the first
        // page-1 request; articleId and type must already be set by then.
        initTabs();
        // Resizing the window keeps the comment input bar visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras default to 0, and type 0 selects the type-0 endpoints in
        // CommentListModel.
        articleId = intent.getIntExtra("articleId", 0);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showCommentList(CommentListEntity commentListEntity) {
        // The title shows the server's total comment count, not the number of rows loaded so far.
        mTopBar.setTitleText("全部评论（" + commentListEntity.getTotal() + "）");
        showPage(commentListEntity.getPageInfo().getCurrentIndex(),
                commentListEntity.getPageInfo().getPagesCount(),
                commentListEntity.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError(String e) {
        ToastUtils.showShort(e);
        // Both loading flags are reset so the next refresh or scroll can send a new request.
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onLikeSuccess(SetLikeEntity data, int position) {
        // The server's like count replaces the local one; position is the one passed to setLike
        // when the comment was tapped.
        comments.get(position).setIsLike(1);
        comments.get(position).setTotalLikes(data.getTotalLikes());
        adapter.setData(comments);
    }

    @Override
    public void onLikeError(String e) {
        ToastUtils.showShort(e);
    }

    @Override
    public void onUnlikeSuccess(SetLikeEntity data, int position) {
        comments.get(position).setIsLike(0);
        comments.get(position).setTotalLikes(data.getTotalLikes());
        adapter.setData(comments);
    }

    @Override
    public void onUnlikeError(String e) {
        ToastUtils.showShort(e);
    }

    @Override
    public void onCommitSuccess(CommitCommentEntity data) {
        // The new comment is added to the local list instead of reloading the page.
        addLocalComment(data);
    }

    @Override
    public void onCommitError(String e) {
        ToastUtils.showShort(e);
    }

    @OnClick({R.id.rl_add_comment, R.id.tv_commit_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_comment:
                showReplyInput();
                break;
            case R.id.tv_commit_comment:
                String comment = mEtAddWorkDaily.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("评论不能为空");
                    return;
                } else {
                    // The reply target is kept only while the text still starts with the '@name：'
                    // prefix set in onItemClick; e.g. after tapping a comment by user 'ab',
                    // '@ab：thanks' is posted as a reply, but if the prefix was deleted,
                    // replyToUserId becomes 0 and the text is posted as a plain comment.
                    if (comment.startsWith("@" + replyToUserName + "：")) {
                        ((CommentListPresenter) presenter).commitComment(articleId, comment, replyToUserId,type);
                    } else {
                        replyToUserId = 0;
                        ((CommentListPresenter) presenter).commitComment(articleId, comment, replyToUserId,type);
                    }
                }

                break;
            default:
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(int actionType, CommentListEntity.DataBean dataBean, int position, View view) {
        // Action 1044 opens the input prefilled with '@name：' and moves the cursor after it,
        // recording whom the reply is for.
        if (actionType == 1044) {
            showReplyInput();
            replyToUserName = dataBean.getFromUserName();
            replyToUserId = dataBean.getFromUserId();
            mEtAddWorkDaily.setText("@" + replyToUserName + "：");
            mEtAddWorkDaily.setSelection(mEtAddWorkDaily.getText().length());
        }
        if (actionType == 1045) {
            // Maps the page type to the like type the server takes: 1 stays 1, 3 becomes 2, and 0,
            // 2 or any other value become 0.
            int commtType = 0;
            if (type == 1) {
                commtType = 1;
            } else if (type == 3) {
                commtType = 2;
            }
            // Toggles the like: a comment not yet liked sends flag 1, a liked one sends flag 0;
            // position returns in the success callback so the right row is updated.
            if (dataBean.getIsLike() == 0) {
                ((CommentListPresenter) presenter).setLike(commtType,dataBean.getId(), 1, position);
            } else {
                ((CommentListPresenter) presenter).setLike(commtType,dataBean.getId(), 0, position);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The write-comment bar is handed to KeyboardUtils.shouldHideKeyboard as a filter view;
        // when it reports true, the input bar is hidden.
        List<View> filterViews = new ArrayList<>();
        filterViews.add(mRlWriteComment);
        if (KeyboardUtils.shouldHideKeyboard(this, ev, filterViews)) {
            hideReplyInput();
        }
        // The event is passed on in every case, so the touch still reaches its target view.
        return super.dispatchTouchEvent(ev);
    }

    //endregion

    //region 私有方法
    private void addLocalComment(CommitCommentEntity data) {
        // Builds the new row from session data and the input text, using the comment id the server
        // returned.
        ToastUtils.showShort("发表成功");
        int fromUserId = UserSession.getUserId();
        CommentListEntity.DataBean localComment = new CommentListEntity.DataBean();
        localComment.setId(data.getCommitId());
        localComment.setFromUserId(fromUserId);
        localComment.setFromUserName(UserSession.getUserName());
        localComment.setFromUserHeadImage(UserSession.getHeadImage(fromUserId));
        localComment.setFromUserGrade(UserSession.getGrade(fromUserId));
        // Reply fields are copied into the row before they are reset further down.
        localComment.setToUserId(replyToUserId);
        localComment.setToUserName(replyToUserName);
        // The content must be read before the input is cleared further down, or the new row would
        // be empty.
        localComment.setContent(mEtAddWorkDaily.getText().toString());
        localComment.setTotalLikes("0");
        localComment.setIsLike(0);
        String datetime = TimeUtils.getNowTime();
        localComment.setDatetime(datetime);
        // Inserted at index 0 so it shows at the top, where the list is scrolled to next.
        comments.add(0, localComment);
        adapter.setData(comments);
        replyToUserId = 0;
        replyToUserName = "";
        // The title takes the new total from the post response.
        mTopBar.setTitleText("全部评论（" + data.getTotalCommits() + "）");
        mEtAddWorkDaily.setText("");
        layoutManager.scrollToPosition(0);

        hideReplyInput();
    }

    private void showReplyInput() {
        // Swaps the bottom bars: the add-comment bar hides and the write bar shows with the
        // keyboard on the input.
        mRlAddComment.setVisibility(View.GONE);
        mRlWriteComment.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(mEtAddWorkDaily, this);
    }

    private void hideReplyInput() {
        // The reverse of showReplyInput: keyboard closed, add-comment bar back, write bar hidden.
        KeyboardUtils.hideKeyboard(this);
        mRlAddComment.setVisibility(View.VISIBLE);
        mRlWriteComment.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds the library's default load-more footer; with auto load-more on, reaching the end
        // calls loadMoreListener.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        adapter = new CommentListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Only one request runs at a time: a scroll during a refresh or an unfinished
            // load-more is dropped.
            if (isLoadingMore || isRefreshing) {
                return;
            }
            //还有下一页
            if (currentPage < totalPages) {
                // e.g. currentPage 2 of 3 requests page 3 with the same sort and page size.
                isLoadingMore = true;//正在加载更多
                ((CommentListPresenter) presenter).getCommentList(articleId, tabPosition, currentPage + 1, PAGE_SIZE,type);
            }

            //最后一页，显示没有更多
            if (currentPage == totalPages) {
                // On the last page the footer is set to show that no more data exists.
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    protected void showPage(int currentPage, int total, List<CommentListEntity.DataBean> entityList) {
        // The server's page numbers replace the local ones, for refresh and load-more alike.
        this.currentPage = currentPage;
        this.totalPages = total;
        if (isLoadingMore) {
            // Load-more appends the new page to both the local list and the adapter.
            this.comments.addAll(entityList);
            adapter.addData(entityList);
            mRecyclerView.loadMoreFinish(false, true);
            isLoadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // A refresh keeps the response list itself; later like updates and local inserts
            // change it in place.
            this.comments = entityList;
            adapter.setData(this.comments);
            // Footer state after page 1: an empty list gives the empty state, fewer than 20 items
            // means no more, exactly 20 keeps load-more on; e.g. 13 items ends paging at once,
            // while 20 leaves the next check to loadMoreListener against totalPages.
            if (entityList.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!entityList.isEmpty() && entityList.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!entityList.isEmpty() && entityList.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    protected void finishLoading() {
        // Closes whichever indicator is active and leaves the footer in its has-more state;
        // currentPage was not advanced, so a later scroll requests the same page again.
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);           //下拉刷新设置结束
        }
        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);           //是否加载所有数据，如果所有数据都已加载，则需要采取相应动作
        }
        isRefreshing = false;
        isLoadingMore = false;
    }

    @SuppressLint("ResourceAsColor")
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh is refused while a load-more is running, and the pull animation ends
                // as failed.
                if (isLoadingMore) {
                    refreshLayout.finishRefresh(false);
                    return;
                }
                // Set before the request so showPage replaces the list with page 1.
                isRefreshing = true;
                ((CommentListPresenter) presenter).getCommentList(articleId, tabPosition, 1, PAGE_SIZE,type);
            }
        });
    }

    private void initTabs() {
        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the sort key; the flags are set so the result replaces
                // the list instead of being appended.
                tabPosition = tab.getPosition();
                isLoadingMore = false;
                isRefreshing = true;
                ((CommentListPresenter) presenter).getCommentList(articleId, tabPosition, 1, PAGE_SIZE,type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        String[] tabs = new String[]{"热门", "最新"};

        // Tabs are added after the listener is registered, so the automatic selection of the first
        // tab loads its comments.
        for (int i = 0; i < tabs.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab().setText(tabs[i]));
        }
    }
    //endregion

}
