/*
 * Shows a two-column staggered list of design entries under a header that holds three
 * single-choice filter rows (style, space, layout), plus a strip of chosen-filter chips that takes
 * the rows' place after scrolling down. A pull-to-refresh clears every filter, asks the presenter
 * for fresh filter options and for page 1. Picking or deleting a filter reloads page 1 with the
 * three current ids, where -1 means no filter. Reaching the end of the list asks for the next
 * page. Results come back through showDesignList or showDesignListError, and the isRefreshing and
 * isLoadingMore flags decide whether a page replaces or extends designList.
 */
package com.telravan.jzb.ui.selected_design;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.DecorationFilterSingleAdapter;
import com.telravan.jzb.adapter.SelectedArticleListAdapter;
import com.telravan.jzb.adapter.SelectedDetailAdapter;
import com.telravan.jzb.adapter.SelectedSpaceAdapter;
import com.telravan.jzb.adapter.SelectedStyleAdapter;
import com.telravan.jzb.entity.DecorationFilterSingleEntity;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.entity.net.SelectedFilterEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract View for the presenter and as the item click listener of the design
 * adapter.
 */
public class SelectedDesignListActivity extends BaseMvpActivity
        implements OnItemClickListener<SelectedDesignListEntity.DataBean>, SelectedDesignListContract.View {

    /**
     * Filled by SelectedDesignListActivity_ViewBinding from the activity layout; the filter rows
     * are looked up in headView instead.
     */
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    /**
     * Size of every page request; a first page shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;
    private SwipeRecyclerView styleRecyclerView;//风格
    private SwipeRecyclerView spaceRecyclerView;//空间
    private SwipeRecyclerView detailRecyclerView;//布局
    /**
     * Container of the three filter rows inside the header, shown in place of the chip strip and
     * the other way round.
     */
    private LinearLayout filterLayout;
    private SelectedStyleAdapter styleAdapter;
    private SelectedSpaceAdapter spaceAdapter;
    private SelectedDetailAdapter detailAdapter;
    private SelectedArticleListAdapter articleAdapter;

    private int userId;
    private int totalPages;
    /**
     * Last filter options received, set by addStyleAllItem; its lists hold the isChoose flags the
     * row adapters draw, and it stays null until the first showFilter call.
     */
    private SelectedFilterEntity filterEntity;
    /**
     * Kept so the scroll listener can ask which item is first visible in each of the two spans.
     */
    private StaggeredGridLayoutManager layoutManager;
    private SwipeRecyclerView filterRecyclerView;
    private DecorationFilterSingleAdapter filterAdapter;
    /**
     * Chips shown in filterRecyclerView; each row adds or replaces only its own bean below, so
     * this holds at most three entries.
     */
    private List<DecorationFilterSingleEntity.FilterListBean> chosenFilters = new ArrayList<>();
    /**
     * Each row reuses one bean, so a new choice in that row updates its existing chip rather than
     * adding a second one.
     */
    private DecorationFilterSingleEntity.FilterListBean styleFilter = new DecorationFilterSingleEntity.FilterListBean();
    private DecorationFilterSingleEntity.FilterListBean spaceFilter = new DecorationFilterSingleEntity.FilterListBean();
    private DecorationFilterSingleEntity.FilterListBean detailFilter = new DecorationFilterSingleEntity.FilterListBean();

    /**
     * Set by a pull-to-refresh and cleared when its page or error arrives; while set, load-more
     * requests are skipped.
     */
    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    private View headView;


    /**
     * Page index last reported by the server, starting at 1.
     */
    private int currentPage = 1;
    private List<SelectedDesignListEntity.DataBean> designList = new ArrayList<>();
    /**
     * These three ids go with every request; -1 means that row has nothing chosen.
     */
    private int selectedStyleId = -1;
    private int selectedSpaceId = -1;
    private int selectedDetailId = -1;

    /**
     * Builds the lists here, before initListener sets their listeners.
     */
    @Override
    protected void initView() {
        userId = UserSession.getUserId();
        // Inflated without a parent so it can be added as the list header; the filter rows are
        // found inside it.
        headView = View.inflate(this, R.layout.head_selected_design, null);
        // Order matters: the refresh listener, the header and the adapters must exist before
        // autoRefresh fires the first load.
        initRefresh();
        initArticleList();
        initFilterRecyclers();
        // Triggers the refresh listener, so the first filter options and page 1 load through the
        // same path as a pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_design;
    }

    @Override
    protected SelectedDesignListPresenter createPresenter() {
        return new SelectedDesignListPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int position) {
                // Only button 0 of the top bar does anything here: it closes the screen.
                if (position == 0) {
                    finish();
                }
            }
        });
        styleAdapter.setListener(new SelectedStyleAdapter.StyleItemClickListener() {
            @Override
            public void onItemClick(int position, SelectedFilterEntity.StyleListBean item) {
                onStyleChosen(position, item);
            }
        });
        spaceAdapter.setListener(new SelectedSpaceAdapter.SpaceItemClickListener() {
            @Override
            public void onItemClick(int position, SelectedFilterEntity.SpaceListBean item) {
                onSpaceChosen(position, item);
            }
        });
        detailAdapter.setListener(new SelectedDetailAdapter.DetailItemClickListener() {
            @Override
            public void onItemClick(int position, SelectedFilterEntity.DetailListBean item) {
                onDetailChosen(position, item);
            }
        });
        // Deleting a chip clears that row's choice and reloads; when the last chip is gone the
        // filter rows come back.
        filterAdapter.setListener(new DecorationFilterSingleAdapter.OnFilterChangeListener() {
            @Override
            public void onFilterDelete(int position, DecorationFilterSingleEntity.FilterListBean item) {
                removeFilter(item);
            }

            @Override
            public void onListEmpty() {
                showFilterLayout();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the very top both spans report position 0, the header, so the filter rows are
                // shown again.
                if (dy < 0) {//向上滚动
                    int[] position = new int[2];
                    layoutManager.findFirstVisibleItemPositions(position);
                    if (position[0] == 0 && position[1] == 0) {
                        showFilterLayout();
                    }
                } else if (dy > 0) {//向下滚动
                    int[] position = new int[2];
                    detailRecyclerView.getLocationOnScreen(position);
                    if (position[1] < 220 && !chosenFilters.isEmpty()) {
                        hideFilterLayout();
                    }
                }
            }
        });
    }

    @Override
    public void showDesignList(SelectedDesignListEntity designListEntity) {
        // Takes the page index and page count from the server's page info; onDesignsLoaded decides
        // between append and replace.
        onDesignsLoaded(designListEntity.getPageInfo().getCurrentIndex(), designListEntity.getPageInfo().getPagesCount(), designListEntity.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDesignListError(String message) {
        // Clears both loading flags through finishLoading so a stale flag cannot block later pulls
        // or load-more calls.
        ToastUtils.showShort(message);
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showFilter(SelectedFilterEntity filterEntity) {
        // Each helper prepends a placeholder entry to the entity's own list before handing it to
        // its adapter; the style helper also stores the entity for later clicks.
        addStyleAllItem(filterEntity);
        addSpaceAllItem(filterEntity);
        addDetailAllItem(filterEntity);
    }

    @Override
    public void showFilterError(String message) {

    }

    @Override
    public void onItemClick(int viewType, SelectedDesignListEntity.DataBean item, int position, View itemView) {
        // Only items of viewType 1046 open the design detail web page, passing the item id and the
        // session token in the query.
        if (viewType == 1046) {
            LogUtils.e(new Object[]{"精选设计-链接",
                    "https://api.home-design.example/h5/designDetails.html?id=" + item.getId()});
            IntentUtils.openWebPage(this,
                    "https://api.home-design.example/h5/designDetails.html?id=" + item.getId() + "&token="
                    + UserSession.getToken(), "设计详情");
        }
    }

    /**
     * Only these two methods change visibility here, so the chip strip and the filter rows are
     * never both visible.
     */
    private void hideFilterLayout() {
        filterLayout.setVisibility(View.GONE);
        filterRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showFilterLayout() {
        filterLayout.setVisibility(View.VISIBLE);
        filterRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Inserts a labelled entry at index 0 of the entity's list, so click positions in this row
     * count that entry too.
     */
    private void addDetailAllItem(SelectedFilterEntity filterEntity) {
        SelectedFilterEntity.DetailListBean bean = new SelectedFilterEntity.DetailListBean();
        bean.setDetailContent("布局");
        filterEntity.getDetailList().add(0, bean);
        detailAdapter.setItems(filterEntity.getDetailList());
    }

    private void addSpaceAllItem(SelectedFilterEntity filterEntity) {
        SelectedFilterEntity.SpaceListBean bean = new SelectedFilterEntity.SpaceListBean();
        bean.setSpaceContent("空间");
        filterEntity.getSpaceList().add(0, bean);
        spaceAdapter.setItems(filterEntity.getSpaceList());
    }

    private void addStyleAllItem(SelectedFilterEntity filterEntity) {
        // Stored first, since the click handlers and removeFilter read the lists of this entity.
        this.filterEntity = filterEntity;
        SelectedFilterEntity.StyleListBean bean = new SelectedFilterEntity.StyleListBean();
        bean.setStyleContent("风格");
        filterEntity.getStyleList().add(0, bean);
        styleAdapter.setItems(filterEntity.getStyleList());
    }

    private void removeFilter(DecorationFilterSingleEntity.FilterListBean item) {
        // order says which row a chip belongs to: "0" style, "1" space, "2" layout, as set by the
        // three chosen handlers.
        String order = item.getOrder();
        chosenFilters.remove(item);
        filterAdapter.setFilterItems(chosenFilters);
        // Clearing a row un-ticks all its entries and resets its id to -1; the reload below runs
        // with both flags false, so onDesignsLoaded replaces the list with the new page 1.
        if (order.equals("0")) {//风格
            selectedStyleId = -1;
            for (SelectedFilterEntity.StyleListBean bean : filterEntity.getStyleList()) {
                bean.setChoose(false);
            }
            styleAdapter.setItems(filterEntity.getStyleList());
        } else if (order.equals("1")) {//空间
            selectedSpaceId = -1;
            for (SelectedFilterEntity.SpaceListBean bean : filterEntity.getSpaceList()) {
                bean.setChoose(false);
            }
            spaceAdapter.setItems(filterEntity.getSpaceList());
        } else if (order.equals("2")) {//布局
            selectedDetailId = -1;
            for (SelectedFilterEntity.DetailListBean bean : filterEntity.getDetailList()) {
                bean.setChoose(false);
            }
            detailAdapter.setItems(filterEntity.getDetailList());
        }
        ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, 1, PAGE_SIZE);
    }

    /**
     * Toggles one entry of the layout row. Example: with entry 2 ticked, tapping entry 2 sets
     * selectedDetailId to -1 and drops the chip; tapping entry 3 ticks only entry 3, takes its id
     * and rewrites the chip's content.
     */
    private void onDetailChosen(int position, SelectedFilterEntity.DetailListBean item) {
        // Read before the loop below clears every flag in the row.
        boolean thisChosen = filterEntity.getDetailList().get(position).isChoose();
        for (SelectedFilterEntity.DetailListBean bean : filterEntity.getDetailList()) {
            bean.setChoose(false);
        }
        if (thisChosen) {
            selectedDetailId = -1;
            if (chosenFilters.indexOf(detailFilter) != -1) {
                chosenFilters.remove(detailFilter);
            }
        } else {
            selectedDetailId = item.getDetailId();
            filterEntity.getDetailList().get(position).setChoose(true);
            // Looked up before the bean is updated; if it is found, set on that slot keeps the
            // chip's place in the strip, otherwise the chip is appended.
            int realPosition = chosenFilters.indexOf(detailFilter);
            detailFilter.setOrder("2");
            detailFilter.setFilterTitle("布局");
            detailFilter.setFilterContent(filterEntity.getDetailList().get(position).getDetailContent());
            if (realPosition != -1) {
                chosenFilters.set(realPosition, detailFilter);
            } else {
                chosenFilters.add(detailFilter);
            }
        }
        filterAdapter.setFilterItems(chosenFilters);
        detailAdapter.setItems(filterEntity.getDetailList());
        ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, 1, PAGE_SIZE);
    }

    /**
     * Same toggle as onDetailChosen, for the space row with chip order "1".
     */
    private void onSpaceChosen(int position, SelectedFilterEntity.SpaceListBean item) {
        boolean thisChosen = filterEntity.getSpaceList().get(position).isChoose();
        for (SelectedFilterEntity.SpaceListBean bean : filterEntity.getSpaceList()) {
            bean.setChoose(false);
        }
        if (thisChosen) {
            selectedSpaceId = -1;
            if (chosenFilters.indexOf(spaceFilter) != -1) {
                chosenFilters.remove(spaceFilter);
            }
        } else {
            selectedSpaceId = item.getSpaceId();
            filterEntity.getSpaceList().get(position).setChoose(true);
            int realPosition = chosenFilters.indexOf(spaceFilter);
            spaceFilter.setOrder("1");
            spaceFilter.setFilterTitle("空间");
            spaceFilter.setFilterContent(filterEntity.getSpaceList().get(position).getSpaceContent());
            if (realPosition != -1) {
                chosenFilters.set(realPosition, spaceFilter);
            } else {
                chosenFilters.add(spaceFilter);
            }
        }
        filterAdapter.setFilterItems(chosenFilters);
        spaceAdapter.setItems(filterEntity.getSpaceList());
        ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, 1, PAGE_SIZE);
    }

    /**
     * Same toggle as onDetailChosen, for the style row with chip order "0".
     */
    private void onStyleChosen(int position, SelectedFilterEntity.StyleListBean item) {
        boolean thisChosen = filterEntity.getStyleList().get(position).isChoose();
        for (SelectedFilterEntity.StyleListBean bean : filterEntity.getStyleList()) {
            bean.setChoose(false);
        }
        if (thisChosen) {
            selectedStyleId = -1;
            if (chosenFilters.indexOf(styleFilter) != -1) {
                chosenFilters.remove(styleFilter);
            }
        } else {
            selectedStyleId = item.getStyleId();
            filterEntity.getStyleList().get(position).setChoose(true);
            int realPosition = chosenFilters.indexOf(styleFilter);
            styleFilter.setOrder("0");
            styleFilter.setFilterTitle("风格");
            styleFilter.setFilterContent(filterEntity.getStyleList().get(position).getStyleContent());
            if (realPosition != -1) {
                chosenFilters.set(realPosition, styleFilter);
            } else {
                chosenFilters.add(styleFilter);
            }
        }
        filterAdapter.setFilterItems(chosenFilters);
        styleAdapter.setItems(filterEntity.getStyleList());
        ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, 1, PAGE_SIZE);
    }

    private void initFilterRecyclers() {
        LinearLayoutManager styleManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager spaceManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager detailManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager filterManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The three rows come from headView, while the chip strip is looked up in the activity
        // layout, not in the header.
        styleRecyclerView = (SwipeRecyclerView) headView.findViewById(R.id.srv_style);
        spaceRecyclerView = (SwipeRecyclerView) headView.findViewById(R.id.srv_space);
        detailRecyclerView = (SwipeRecyclerView) headView.findViewById(R.id.srv_detail);
        filterLayout = (LinearLayout) headView.findViewById(R.id.ll_filter);

        styleRecyclerView.setLayoutManager(styleManager);
        styleAdapter = new SelectedStyleAdapter();
        styleRecyclerView.setAdapter(styleAdapter);

        spaceRecyclerView.setLayoutManager(spaceManager);
        spaceAdapter = new SelectedSpaceAdapter();
        spaceRecyclerView.setAdapter(spaceAdapter);

        detailRecyclerView.setLayoutManager(detailManager);
        detailAdapter = new SelectedDetailAdapter();
        detailRecyclerView.setAdapter(detailAdapter);

        filterRecyclerView = (SwipeRecyclerView) findViewById(R.id.srv_filter);
        filterRecyclerView.setLayoutManager(filterManager);
        filterAdapter = new DecorationFilterSingleAdapter();
        filterRecyclerView.setAdapter(filterAdapter);
    }

    private void initArticleList() {
        // Two vertical staggered columns; the header is added before setAdapter, and auto
        // load-more calls loadMoreListener when the end is reached.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        articleAdapter = new SelectedArticleListAdapter(this);
        articleAdapter.setOnItemClickListener(this);
        mRecyclerView.addHeaderView(headView);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    /**
     * Skips while another load or a refresh is running. Example: after page 2 of 3 it requests
     * page 3 with the current filters; after page 3 of 3 it only tells the list there is no more
     * data.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (isLoadingMore || isRefreshing) {
                return;
            }
            if (currentPage < totalPages) {
                isLoadingMore = true;
                ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, currentPage + 1, PAGE_SIZE);
            }
            if (currentPage == totalPages) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    protected void onDesignsLoaded(int pageIndex, int totalPages, List<SelectedDesignListEntity.DataBean> list) {
        // Records the server's page numbers, then appends for a load-more or replaces for a
        // refresh or filter change.
        currentPage = pageIndex;
        this.totalPages = totalPages;
        if (isLoadingMore) {//加载更多
            // Example: with 20 items shown and 20 new ones, the adapter is told of 20 items
            // inserted from index 20.
            int startIndex = designList.size();
            designList.addAll(list);
            articleAdapter.setData(designList);
            articleAdapter.notifyItemRangeInserted(startIndex, designList.size() - startIndex);
            mRecyclerView.loadMoreFinish(false, true);
            isLoadingMore = false;
        } else {//初始化
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // The response's own list becomes designList, so the next load-more appends into that
            // list.
            designList = list;
            articleAdapter.setData(designList);
            // The first flag of loadMoreFinish marks the result empty and the second says more can
            // load. Example: 18 items (under 20) stop load-more, exactly 20 keep it on.
            if (list.isEmpty()) {//数据为空
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!list.isEmpty() && list.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }

            if (!list.isEmpty() && list.size() == PAGE_SIZE) {//可加载更多
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Ends whichever indicator is active as failed and resets both flags; a failed load-more still
     * marks more data as available.
     */
    protected void finishLoading() {//结束刷新与加载更多
        if (isRefreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (isLoadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        isRefreshing = false;
        isLoadingMore = false;
    }

    private void initRefresh() {
        // Clears the chips and sets all three ids to -1 before requesting page 1, so a pull shows
        // the unfiltered list; fresh filter options arrive through showFilter and rebuild the
        // rows.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                chosenFilters.clear();
                filterAdapter.setFilterItems(chosenFilters);
                ((SelectedDesignListPresenter) presenter).loadFilters();
                selectedStyleId = -1;
                selectedSpaceId = -1;
                selectedDetailId = -1;
                ((SelectedDesignListPresenter) presenter).loadDesigns(userId, selectedStyleId, selectedSpaceId, selectedDetailId, 1, PAGE_SIZE);
            }
        });
    }

}
