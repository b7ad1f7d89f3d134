/*
 * Shows the signed-in user's comments as a paged, pull-to-refresh list split over two tabs, and
 * lets the user reply to a comment or open the article it belongs to. Selecting a tab, pulling
 * down or scrolling to the end asks MyCommentPresenter for a page and records the tab in
 * requestTab. The presenter then calls back onMyCommentsSuccess or onMyCommentsFailure, which
 * render the page through onCommentsLoaded, or drop it and reload page one if the user switched
 * tabs meanwhile. The refreshing and loadingMore flags are shared by all these paths. Replies use
 * a bottom input box that onItemClick fills and onClick sends.
 */
package com.telravan.jzb.ui.my_comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.MyCommentAdapter;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.utils.KeyboardUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentActivity extends BaseMvpActivity implements OnItemClickListener<MyCommentEntity.DataBean>, MyCommentContract.View2 {
    /**
     * Sent as the page size with every list request, and compared with a refreshed page's size to
     * decide whether more pages may follow.
     */
    private static final int PAGE_SIZE = 20;//每页数量
    /**
     * Passed to every web page opened from an item; its callback, set in initListener, opens the
     * comment list for the article id the page reports.
     */
    private JsBridge shareHelper = new JsBridge(this);
    /**
     * Set when a first-page request is sent and cleared when its result is handled; while true,
     * load-more and tab-triggered reloads do not start.
     */
    protected boolean refreshing = false;
    /**
     * True while a next-page request is pending; onCommentsLoaded reads it to append the page
     * instead of replacing the list.
     */
    protected boolean loadingMore = false;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;
    /**
     * Both come from the last response's page info; load-more asks for currentPage + 1 only while
     * currentPage is below totalPages.
     */
    private int currentPage = 1;
    private int totalPages;

    private List<MyCommentEntity.DataBean> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;//RecyclerView的布局管理器
    private MyCommentAdapter adapter;

    /**
     * Position of the selected tab; MyCommentModel loads topic comments for 0 and mention comments
     * for any other value.
     */
    private int tabType;//Tab类型
    /**
     * Snapshot of tabType taken when a list request is sent, so a response can be checked against
     * the tab that is selected when it arrives.
     */
    private int requestTab;//正在进行的请求所属Tab
    @BindView(R.id.et_add_work_daily)
    EditText mEtAddWorkDaily;//评论输入框
    @BindView(R.id.rl_write_comment)
    RelativeLayout mRlWriteComment;
    @BindView(R.id.ll_all_comment)
    LinearLayout mLlAllComment;
    /**
     * The reply fields are set together in onItemClick and read by onClick when the reply is sent.
     */
    private String fromUserName;//给谁的评论
    private int fromUserId;//给谁的评论ID
    private int articleId;//评论文章ID
    private int commentType;//评论文章类型
    private Bitmap headBitmap = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRefreshLayout();//初始化刷新组件
        initRecyclerView();//初始化RecyclerView
        initTabs();//初始化Tab分页组件
        //将SoftInputMode更改为SetSoftInputMode_SOFT_INPUT_ADJUST_RESIZE，键盘弹出就会对布局重新计算
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Button id 0 closes the activity; other ids are ignored.
                if (id == 0) {
                    finish();
                }
            }
        });
        shareHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String articleId, int type) {
                Map<String,Object> map=new HashMap<>();
                // The page reports the id as a string; text that is not a number makes
                // Integer.parseInt throw NumberFormatException.
                map.put("articleId",Integer.parseInt(articleId));
                map.put("type",type);
                IntentUtils.startActivity(MyCommentActivity.this, CommentListActivity.class,map);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected MyCommentPresenter createPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    public void onMyCommentsSuccess(MyCommentEntity dataBean) {
        // A page for a tab that is no longer selected is dropped. Example: a refresh is sent with
        // requestTab 0, and the user taps tab 1 before it returns; onTabSelected skips its reload
        // because refreshing is true, so this branch sees 0 != 1 and reloads tab 1.
        if (requestTab != tabType) {
            reloadFirstPage();
            return;
        }
        onCommentsLoaded(dataBean.getPageInfo().getCurrentIndex(), dataBean.getPageInfo().getPagesCount(), dataBean.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMyCommentsFailure(String msg) {
        // A failure for a stale tab is not shown; the current tab is reloaded instead.
        if (requestTab != tabType) {
            reloadFirstPage();
            return;
        }
        ToastUtils.showShort(msg);
        // Both flags are cleared here, so a failed request does not block later refreshes or
        // load-more.
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onCommitSuccess(CommitCommentEntity dataBean) {
        onCommentCommitted(dataBean);
    }

    @Override
    public void onCommitFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick(R.id.tv_commit_comment)
    public void onClick(View view) {
       if (view.getId()==R.id.tv_commit_comment){
           String mComment = mEtAddWorkDaily.getText().toString().trim();
           if (TextUtils.isEmpty(mComment)){
               ToastUtils.showShort("评论不能为空");
               return;
           }
           // The text is sent, prefix included, only if it still starts with the "@name：" prefix
           // (full-width colon) that onItemClick inserted. For fromUserName "Ann" it must begin
           // "@Ann：". Otherwise fromUserId is reset to 0 and nothing is sent.
           if (mComment.startsWith("@" + fromUserName + "：")) {
               ((MyCommentPresenter) presenter).commitComment(articleId,mComment, fromUserId,commentType);
           } else {
               fromUserId=0;
               ToastUtils.showShort("回复无效");
           }

       }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(int childViewId, MyCommentEntity.DataBean itemData, int position, View view) {
        // Stores the reply target before onClick can read it, then pre-fills the prefix that
        // onClick checks.
        if (childViewId == 1047) {//回复评论
            showCommentInput();
            articleId = itemData.getArticleId();
            fromUserName = itemData.getFromUserName();
            fromUserId = itemData.getFromUserId();
            commentType=itemData.getType();
            mEtAddWorkDaily.setText("@" + fromUserName + "：");
            mEtAddWorkDaily.setSelection(mEtAddWorkDaily.getText().length());//光标移到最后
        }
        // The item's type chooses the detail page: types 0, 2 and 3 open a web page with the
        // article id, the session token and the JsBridge. Type 1 opens NoteDetailsWebViewActivity.
        // Any other type reaches openWebPage with an empty url and title.
        if (childViewId==1048){//查看文章详情
            String title="";
            String url="";
            if (itemData.getType()==0){
                url="https://api.homeapp.example/h5/listDetails.html";
                title="清单详情";
            }else if (itemData.getType()==1){
                // The head image is read from the row's on-screen view through the layout manager,
                // not reloaded. It is passed as a Bitmap with a share URL and the title.
                ImageView head=(ImageView) layoutManager.findViewByPosition(position).findViewById(R.id.iv_head_img);
                Bitmap headImg= BitmapUtils.drawableToBitmap(head.getDrawable());
                NoteDetailsWebViewActivity.start(this,
                        "https://api.homeapp.example/h5/diaryDetails.html" + "?"
                                + "id=" + itemData.getArticleId() + "&token=" + UserSession.getToken()
                        , itemData.getArticleId(),headImg, "https://api.homeapp.example/h5/diaryDetails.html?id=" + itemData.getArticleId()+"&page=share",itemData.getTitle());
                // Returns so that the generic web-page call below is not also made for type 1.
                return;
            }else if (itemData.getType()==2){
                url="https://api.homeapp.example/h5/articleDetails.html";
                title="自由文章";
            }else if (itemData.getType()==3){
                url="https://api.homeapp.example/h5/askDetails.html";
                title="问答详情";
            }
            IntentUtils.openWebPage(this, url + "?" + "id=" + itemData.getArticleId() + "&token=" + UserSession.getToken()
                    , title,shareHelper);

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the input container hides the keyboard and the input box. The event is
        // still dispatched normally in every case.
        List<View> views = new ArrayList<>();
        views.add(mRlWriteComment);
        if (KeyboardUtils.shouldHideKeyboard(this, ev, views)) {
            hideCommentInput();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     *   发表评论成功
     */
    private void onCommentCommitted(CommitCommentEntity dataBean) {
        // Only shows a message and closes the input; the list is not reloaded.
        ToastUtils.showShort("发表成功");
        hideCommentInput();
    }
    /**
     * 显示评论输入框
     */
    private void showCommentInput() {
        mRlWriteComment.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(mEtAddWorkDaily, this);
    }

    /**
     * 隐藏评论输入框
     */
    private void hideCommentInput() {
        KeyboardUtils.hideKeyboard(this);
        mRlWriteComment.setVisibility(View.GONE);
    }
    /**
     * Loads the head image for the position with Glide, then opens the diary detail page with it.
     * If loading fails, the page opens with whatever headBitmap holds from an earlier load, or
     * null.
     */
    private void openHeadDetail(MyCommentEntity.DataBean itemData, int position, View view) {
        LogUtils.e("我的评论-头图",dataList.get(position).getHeadImg());
        Glide.with(this)
                .load(dataList.get(position).getHeadImg())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        headBitmap = BitmapUtils.drawableToBitmap(resource);
                        NoteDetailsWebViewActivity.start(MyCommentActivity.this,
                                "https://api.homeapp.example/h5/diaryDetails.html" + "?"
                                        + "id=" + itemData.getArticleId() + "&token=" + UserSession.getToken()
                                , itemData.getArticleId(),headBitmap, "https://api.homeapp.example/h5/diaryDetails.html?id=" + itemData.getArticleId()+"&page=share",itemData.getTitle());
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        NoteDetailsWebViewActivity.start(MyCommentActivity.this,
                                "https://api.homeapp.example/h5/diaryDetails.html" + "?"
                                        + "id=" + itemData.getArticleId() + "&token=" + UserSession.getToken()
                                , itemData.getArticleId(),headBitmap, "https://api.homeapp.example/h5/diaryDetails.html?id=" + itemData.getArticleId()+"&page=share",itemData.getTitle());
                    }
                });
    }


    /**
     * 初始化SwipeRecyclerView
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds the library's default load-more footer. Later loadMoreFinish(dataEmpty, hasMore)
        // calls set what it shows.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);//加载更多的监听

        adapter = new MyCommentAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);//设置自动加载更多
    }

    /**
     * SwipeRecyclerView的加载更多监听
     * 调用{SwipeRecyclerView的setLoadMoreListener()}设置监听
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 如果现在正在加载中则return
            if (loadingMore || refreshing) {
                // Skips while a refresh or another load-more is pending, so two pages cannot be
                // appended from overlapping requests.
                return;
            }

            // 判断是否还有下一页
            if (currentPage < totalPages) {
                //正在加载更多
                loadingMore = true;
                // Recorded so the response can be matched to the tab that asked for it.
                requestTab = tabType;
                //加载下一页数据
                ((MyCommentPresenter) presenter).loadMyComments(currentPage + 1, PAGE_SIZE,tabType);
            }
            //当总页数等于当前请求页数，表示请求结束，不再加载
            if (currentPage == totalPages) {
                // Example: after a response with current index 3 of 3 pages, scrolling to the end
                // requests nothing and marks the footer as finished. Before any response,
                // currentPage is 1 and totalPages is 0, so neither branch runs.
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    /**
     * 加载完成数据的处理
     *
     * @param currentPage 当前页数
     * @param totalPages  总页数
     * @param dataList    数据List
     */
    protected void onCommentsLoaded(int currentPage, int totalPages, List<MyCommentEntity.DataBean> dataList) {
        //首先将当前页数currentPage和总页数totalPages更新
        this.currentPage = currentPage;
        // Page numbers come from the server's page info, not from a local count.
        this.totalPages = totalPages;

        if (loadingMore) {
            //加载更多时追加数据
            this.dataList.addAll(dataList);
            adapter.addData(dataList);
            mRecyclerView.loadMoreFinish(false, true);
            //加载结束
            loadingMore = false;
        } else {
            // Refresh path: the new page replaces the list, and the refresh header is closed.
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            //则表示为刷新数据操作
            this.dataList = dataList;
            adapter.setData(dataList);
            //数据为空
            if (dataList.isEmpty()) {
                // Empty result: the footer is told there is no data and no more pages.
                mRecyclerView.loadMoreFinish(true, false);
            }
            //请求回来的数据不足一页，不再加载更多
            if (!dataList.isEmpty() && dataList.size() < PAGE_SIZE) {
                // With PAGE_SIZE 20, a page of 7 items ends load-more and a page of exactly 20
                // allows it. A page larger than 20 matches neither check and leaves the footer as
                // it was.
                mRecyclerView.loadMoreFinish(false, false);
            }
            //请求回来的数据满足一页，可继续加载更多
            if (!dataList.isEmpty() && dataList.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * 载入当前Tab的第一页
     */
    private void reloadFirstPage() {
        // Marks the request as a refresh so the result replaces the list, and blocks load-more and
        // other tab reloads until it finishes.
        loadingMore = false;
        refreshing = true;
        requestTab = tabType;
        ((MyCommentPresenter) presenter).loadMyComments(1, PAGE_SIZE, tabType);
    }

    /**
     * 停止刷新或加载更多
     */
    protected void finishLoading() {
        // Each indicator is closed only if its operation was running; then both flags are cleared.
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
     * 初始化刷新组件
     */
    @SuppressLint("ResourceAsColor")
    private void initRefreshLayout() {

        //下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike tab selection, this does not wait for a pending load-more.
                refreshing = true;
                requestTab = tabType;
                //获取第一页数据
                ((MyCommentPresenter) presenter).loadMyComments(1, PAGE_SIZE,tabType);
            }
        });
    }

    /**
     * 初始化Tab分页组件
     */
    private void initTabs() {
        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabType changes even if a request is in flight. The reload for the new tab then
                // comes from the stale-response check in onMyCommentsSuccess or
                // onMyCommentsFailure.
                tabType = tab.getPosition();
                //载入第一页
                if (!loadingMore && !refreshing) {
                    reloadFirstPage();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is registered before the tabs are added. Adding the first tab to an empty
        // TabLayout selects it and fires onTabSelected, which loads the first page of tab 0.
        String[] tabTitles = {"主题评论", "@我的"};
        for (String title : tabTitles) {
            mTbQuote.addTab(mTbQuote.newTab().setText(title));
        }
    }
}
