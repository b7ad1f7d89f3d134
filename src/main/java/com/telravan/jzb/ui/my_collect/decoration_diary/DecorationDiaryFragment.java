/*
 * Shows one paged list of the user's collected items, with pull-to-refresh, more loading when the
 * list is scrolled to its end, and swipe-to-delete; the "type" argument picks the collection. The
 * automatic first refresh or a pull requests page 1, and scrolling requests currentPage + 1. Both
 * go through DecorationDiaryPresenter, which answers with onDataLoaded or onLoadFailed, and
 * showPageData then appends or replaces depending on isLoadingMore. A swipe delete stores the row
 * in selectedPosition and asks the presenter to cancel it, and onCancelSucceeded removes that row.
 * Tapping a row opens the item's detail web page, and commentDialog's callback opens
 * CommentListActivity.
 */
package com.telravan.jzb.ui.my_collect.decoration_diary;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.R;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.MyCollectDiaryAdapter;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @programName: DecorationDiaryFragment.java
 * @desc: 我的收藏-装修日记和清单信息等列表
 */
public class DecorationDiaryFragment extends BaseFragment implements OnItemClickListener<MyCollectEntity.DataBean>, DecorationDiaryContract.View {

    @BindView(com.telravan.jzb.user.R.id.refreshLayout)
    SmartRefreshLayout   mSmartRefreshLayout;
    @BindView(com.telravan.jzb.user.R.id.recyclerView)
    SwipeRecyclerView    mRecyclerView;
    private MyCollectDiaryAdapter adapter;
    /**
     * Guards shared by the refresh and load-more paths: load-more does nothing while either is
     * set, and showPageData or resetLoadState clears them.
     */
    protected boolean            isRefreshing  = false;  //是否正在加载
    protected boolean            isLoadingMore = false;  //是否正在加载更多
    /**
     * pageCount and currentPage both come from the server's page info; before the first reply
     * pageCount is 0 and currentPage is 1, so load-more requests nothing.
     */
    private int                  pageCount; //总页数
    private int                  currentPage   = 1; //当前页数
    private static final int PAGE_SIZE = 20;
    /**
     * Mirrors the adapter's rows by index; swipe deletes look up ids here, so every add or remove
     * must also reach the adapter.
     */
    private List<MyCollectEntity.DataBean>         dataList = new ArrayList<>();
    private int                      type;   //类型
    /**
     * Kept so onItemClick can find the on-screen row view for a clicked position.
     */
    private LinearLayoutManager      layoutManager;
    /**
     * Passed along with each opened web page; its callback is set in initListener.
     */
    private JsBridge commentDialog = new JsBridge(getActivity());

    @Override
    protected int getLayoutId(){
        return com.telravan.jzb.user.R.layout.fragment_my_collect_diary;
    }

    @Override
    protected boolean isLazyLoad(){
        // Returns false; this fragment starts its first load itself from onActivityCreated.
        return false;
    }

    @Override
    protected DecorationDiaryPresenter createPresenter(){
        return new DecorationDiaryPresenter();
    }

    @Override
    protected void initView(){

    }

    @Override
    protected void initData(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // The assert has no effect unless assertions are enabled, so a fragment created without
        // arguments fails at getInt with a NullPointerException.
        assert arguments != null;
        type = arguments.getInt("type");   // 类型
        // type must be read before these calls: initRecyclerView uses it to decide on the swipe
        // menu, and the refresh request sends it. The refresh listener must be installed before
        // autoRefresh triggers it.
        initRefreshLayout();
        initRecyclerView();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener(){
        commentDialog.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String data, int from) {
                Map<String, Object> params = new HashMap<>();
                // data must be a decimal integer or parseInt throws; from is passed on as the
                // comment list's type.
                params.put("articleId", Integer.parseInt(data));
                params.put("type", from);
                IntentUtils.startActivity(getActivity(), CommentListActivity.class, params);
            }
        });
    }

    /**
     * Called by the presenter for both refresh and load-more replies; the page index and page
     * count in the reply replace the fragment's paging state before the rows are shown.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onDataLoaded(MyCollectEntity entity){
        // 绑定数据
        showPageData(entity.getPageInfo().getCurrentIndex(),
                entity.getPageInfo().getPagesCount(), entity.getData());
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadFailed(String errorMessage){
        ToastUtils.show(errorMessage);
        mSmartRefreshLayout.finishRefresh(false);
        // Clears both flags so the next pull or scroll can request again, and a failed load-more
        // leaves its footer open for another try.
        resetLoadState();
    }

    @Override
    public void onCancelSucceeded(CancelCollectEntity entity){
        ToastUtils.show("取消收藏成功");
        // selectedPosition is the row recorded when the swipe menu was clicked, and it must still
        // index dataList when this reply arrives; the row leaves both lists so they stay aligned.
        dataList.remove(selectedPosition);
        adapter.removeItem(selectedPosition);
    }

    @Override
    public void onCancelFailed(String errorMessage){
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onMessage(String message){

    }

    @Override
    public void onItemClick(int adapterType, MyCollectEntity.DataBean dataBean, int adapterPosition, View itemView){
        // Only item clicks reported with adapter type 1049 open a page; all others are ignored.
        if (adapterType == 1049) {
            String url = "";
            String title = "";
            // 跳转网页笔记 type  0 装修日记 | 1 装修清单 | 4 自由文章
            if (type == 0||type == 5) {
                // The head image is read from the row's current view, which assumes the clicked
                // row is still laid out; its bitmap goes to the detail activity.
                ImageView ivHeadImg = (ImageView) layoutManager.findViewByPosition(adapterPosition).findViewById(com.telravan.jzb.user.R.id.iv_head_img);
                Bitmap floorBitmap = BitmapUtils.drawableToBitmap(ivHeadImg.getDrawable());
                // The first URL carries the session token for viewing; the second has no token and
                // is marked for sharing. The id and title are passed separately.
                NoteDetailsWebViewActivity.start(getActivity(), "https://api.home-decor.example/h5/diaryDetails.html?id=" + dataBean.getId() + "&token="+ UserSession.getToken(), dataBean.getId(), floorBitmap, "https://api.home-decor.example/h5/diaryDetails.html?id=" + dataBean.getId() + "&page=share", dataBean.getTitle());
            } else {
                if (type == 1) {
                    //装修清单
                    url = "https://api.home-decor.example/h5/listDetails.html";
                    title = "清单详情";
                } else if(type==4){
                    //自由文章
                    url = "https://api.home-decor.example/h5/articleDetails.html";
                    title = "自由文章";
                }
                // Types 1 and 4 choose the page and title; the item id and current token are
                // appended as query parameters, and commentDialog is passed along.
                IntentUtils.openWebPage(getActivity(), url + "?id=" + dataBean.getId() + "&token="+ UserSession.getToken(), title, commentDialog);
            }
        }
    }

    private void initRecyclerView(){
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();// 显示加载更多
        mRecyclerView.setLoadMoreListener(loadMoreListener);// 加载更多监听
        adapter = new MyCollectDiaryAdapter(getActivity());//设定adapter
        adapter.setOnItemClickListener(this);
        // 设定侧滑菜单
        if(type!=5) {
            mRecyclerView.setOnItemMenuClickListener(menuItemClickListener);
            mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        }
        // SwipeRecyclerView takes the menu creator and menu-click listener when the adapter is
        // set, so those calls have to come before this one.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setAutoLoadMore(true);  //滑动到底部自动加载剩余数据
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore(){
            // Skips while a refresh or another page load is in flight, so the same page is not
            // requested twice.
            if (isLoadingMore || isRefreshing) return;
            // Example: after page 2 of 3 this asks for page 3. Once page 3 is shown, currentPage
            // equals pageCount, and the next call only closes the footer with no more data.
            if (currentPage < pageCount) {
                isLoadingMore = true;
                ((DecorationDiaryPresenter) presenter).loadDiaryList(currentPage + 1, PAGE_SIZE, type);
            }
            if (currentPage == pageCount) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType){
            //右边侧滑按钮
            int width = getResources().getDimensionPixelOffset(R.dimen.qb_px_184);
            int height = getResources().getDimensionPixelOffset(R.dimen.qb_px_260);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setText("删除").setTextColor(Color.WHITE).setBackground(com.telravan.jzb.user.R.color.biz_delete_red_0xdf536d).setWidth(width).setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition){
            // The position is stored because the reply arrives later in onCancelSucceeded, which
            // removes the row at that index.
            menuBridge.closeMenu(); //点击删除事件
            selectedPosition = adapterPosition;  //点击的位置 selectedPosition
            ((DecorationDiaryPresenter) presenter).cancelCollect(dataList.get(selectedPosition).getId(), type);
        }
    };
    /**
     * Set only by the swipe menu click and read when the cancel reply arrives.
     */
    private int selectedPosition;


    /**
     * 显示页面数据
     */
    protected void showPageData(int currentPage, int pageCount, List<MyCollectEntity.DataBean> dataList){
        // Both branches overwrite the paging state with the server's values.
        this.currentPage = currentPage;//当前页
        this.pageCount = pageCount; //总页数
        // isLoadingMore tells the two paths apart: a next-page reply appends, and any other reply
        // replaces the list.
        if (isLoadingMore) {
            this.dataList.addAll(dataList);//追加数据
            adapter.addData(dataList);
            // hasMore is always true here; the footer closes later, when loadMoreListener finds
            // currentPage equal to pageCount.
            mRecyclerView.loadMoreFinish(false, true); //显示加载更多
            isLoadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // The list from the reply becomes dataList itself, and later pages are added to that
            // same list.
            this.dataList = dataList; //重新加载数据
            adapter.setData(this.dataList);
            // The footer follows the size of the first page: no rows shows the empty state, fewer
            // than PAGE_SIZE rows (for example 12) shows no more data, and exactly 20 keeps
            // load-more on. More than 20 rows sets none of these.
            if (this.dataList.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            } //显示无数据
            if (!this.dataList.isEmpty() && this.dataList.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            } //footer提示无数据
            if (!this.dataList.isEmpty() && this.dataList.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }//显示加载更多数据
        }
    }

    protected void resetLoadState(){
        // Only the path that was in flight has its indicator closed; both flags are then cleared
        // either way.
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        isRefreshing = false;
        isLoadingMore = false;
    }

    /**
     *初始化RefreshLayout
     */
    @SuppressLint("ResourceAsColor")
    private void initRefreshLayout(){
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout){
                // A pull always restarts from page 1; showPageData replaces the list with the
                // reply as long as no load-more is in flight.
                isRefreshing = true;
                ((DecorationDiaryPresenter) presenter).loadDiaryList(1, PAGE_SIZE, type);
            }
        });
    }
}
