/*
 * Shows a two-column staggered list of decoration-list articles for the user's city, topped by a
 * header of four horizontal filter rows: style, house type, area and budget. A pull-to-refresh,
 * started automatically from initView, clears every filter and asks the presenter for the filter
 * options and for page 1. The presenter answers through onFilterSuccess, onArticleListSuccess and
 * onArticleListFail. Each row tap toggles one choice, updates a chip row of active filters and
 * reloads page 1 with the four ids, where -1 means no choice. Scrolling swaps the full rows for
 * the compact chip row and back, while two flags keep refresh and load-more from overlapping.
 */
package com.telravan.jzb.ui.decoration_list;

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
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.adapter.DecorationAcreageAdapter;
import com.telravan.jzb.adapter.DecorationBudgetAdapter;
import com.telravan.jzb.adapter.DecorationFilterSingleAdapter;
import com.telravan.jzb.adapter.DecorationHouseTypeAdapter;
import com.telravan.jzb.adapter.DecorationStyleAdapter;
import com.telravan.jzb.entity.DecorationAcreageEntity;
import com.telravan.jzb.entity.DecorationBudgetEntity;
import com.telravan.jzb.entity.DecorationFilterSingleEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 装修清单列表
 */
public class DecorationListActivity extends BaseMvpActivity implements OnItemClickListener<ArticleListEntity.DataBean>, DecorationListContract.DecorationListView {

    /**
     * Sent as the page size, and compared with a refreshed page's length: a full page of 20 keeps
     * load-more open, and fewer items end it.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    /**
     * Has two spans. The scroll listener reads the first visible item of both spans to tell
     * whether the list is back at its header.
     */
    private StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * Holds the four category rows and filterLayout. It is inflated in initView before
     * initArticleList and initFilterViews, which both read it.
     */
    private View filterHeader;

    /**
     * Holds the four filter rows inside filterHeader. It is hidden while the chip row is shown,
     * and the other way round.
     */
    private LinearLayout filterLayout;

    private SwipeRecyclerView styleRecyclerView;
    private DecorationStyleAdapter styleAdapter;

    private SwipeRecyclerView houseTypeRecyclerView;
    private DecorationHouseTypeAdapter houseTypeAdapter;

    private SwipeRecyclerView acreageRecyclerView;
    private DecorationAcreageAdapter acreageAdapter;

    private SwipeRecyclerView budgetRecyclerView;
    private DecorationBudgetAdapter budgetAdapter;

    /**
     * The chip row of active filters. It is found in the activity layout, not in filterHeader, so
     * it stays in place while the header scrolls off.
     */
    private SwipeRecyclerView filterRecyclerView;
    private DecorationFilterSingleAdapter filterSingleAdapter;

    /**
     * The last filter options from the server. The style and house-type rows use its lists
     * directly, label item included, so adapter positions index straight into them.
     */
    private DecorationFilterEntity filterEntity;
    /**
     * Built locally by buildAcreageList and buildBudgetList, each with a label item at index 0.
     */
    private List<DecorationAcreageEntity.AcreageListBean> acreageList;
    private List<DecorationBudgetEntity.BudgetListBean> budgetList;

    /**
     * Active filters in the order chosen, shown by filterSingleAdapter. Each category reuses its
     * own bean below, so a new choice replaces that category's entry instead of adding another.
     */
    private List<DecorationFilterSingleEntity.FilterListBean> selectedFilters = new ArrayList<>();

    /**
     * One bean per category, reused across selections. Its order, "0" to "3", tells
     * onFilterRemoved which row to reset.
     */
    private DecorationFilterSingleEntity.FilterListBean styleFilter = new DecorationFilterSingleEntity.FilterListBean();
    private DecorationFilterSingleEntity.FilterListBean houseTypeFilter = new DecorationFilterSingleEntity.FilterListBean();
    private DecorationFilterSingleEntity.FilterListBean acreageFilter = new DecorationFilterSingleEntity.FilterListBean();
    private DecorationFilterSingleEntity.FilterListBean budgetFilter = new DecorationFilterSingleEntity.FilterListBean();

    private ArticleListAdapter articleListAdapter;

    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    /**
     * currentPage and totalPages are overwritten from the server's page info on every load, and
     * loadMoreListener relies on them.
     */
    private int currentPage = 1;
    private int totalPages;

    private List<ArticleListEntity.DataBean> articleList = new ArrayList<>();

    /**
     * Read once in initView and sent with every article request.
     */
    private int cityId;

    /**
     * -1 means no choice in that category. All four ids are sent with every article request.
     */
    private int styleId = -1;
    private int houseTypeId = -1;
    private int acreageId = -1;
    private int budgetId = -1;

    /**
     * Passed to the detail web page in onItemClick. Its listener, set in initListener, opens
     * CommentListActivity.
     */
    JsBridge commentHelper = new JsBridge(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_list;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Builds the lists here, before initListener sets their listeners.
     */
    @Override
    protected void initView() {
        // Read before autoRefresh, because onRefresh sends it with the first request.
        cityId = UserSession.getCityId();

        filterHeader = View.inflate(this, R.layout.head_decoration_filter, null);

        // This only registers the refresh listener. That listener uses filterSingleAdapter, which
        // initFilterViews creates before autoRefresh fires it.
        initRefreshLayout();
        initArticleList();
        initFilterViews();
        // Triggers onRefresh, which loads the filter options and an unfiltered page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected DecorationListPresenter createPresenter() {
        return new DecorationListPresenter();
    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int id) {
                // Id 0 is handled as the back button; every other id is ignored.
                if (id == 0) {
                    finish();
                }
            }
        });

        styleAdapter.setListener(new DecorationStyleAdapter.OnStyleSelectListener() {
            @Override
            public void onStyleSelect(int position, DecorationFilterEntity.StyleListBean styleItem) {
                onStyleSelected(position, styleItem);
            }
        });

        houseTypeAdapter.setListener(new DecorationHouseTypeAdapter.OnHouseTypeSelectListener() {
            @Override
            public void onHouseTypeSelect(int position, DecorationFilterEntity.HouseTypeListBean houseTypeItem) {
                onHouseTypeSelected(position, houseTypeItem);
            }
        });

        acreageAdapter.setOnItemClickListener(new DecorationAcreageAdapter.OnAcreageClickListener() {
            @Override
            public void onItemSelected(int position, DecorationAcreageEntity.AcreageListBean acreageItem) {
                onAcreageSelected(position, acreageItem);
            }
        });

        budgetAdapter.setOnItemClickListener(new DecorationBudgetAdapter.OnBudgetClickListener() {
            @Override
            public void onItemSelected(int position, DecorationBudgetEntity.BudgetListBean budgetItem) {
                onBudgetSelected(position, budgetItem);
            }
        });

        // Deleting a chip clears that category. When the last chip is gone, the full filter rows
        // come back.
        filterSingleAdapter.setListener(new DecorationFilterSingleAdapter.OnFilterChangeListener() {
            @Override
            public void onFilterDelete(int position, DecorationFilterSingleEntity.FilterListBean filterItem) {
                onFilterRemoved(filterItem);
            }

            @Override
            public void onListEmpty() {
                showFilterHeader();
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

                // On upward scrolls, findFirstVisibleItemPositions fills one slot per span, two
                // here. Item 0 in both slots means the header is back in view, so the full rows
                // are shown again.
                if (dy < 0) {
                    int[] firstVisibleItemPositions = new int[2];
                    staggeredLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);

                    if (firstVisibleItemPositions[0] == 0 && firstVisibleItemPositions[1] == 0) {
                        showFilterHeader();
                    }
                } else if (dy > 0) {
                    // On downward scrolls, once the budget row's top is above screen y 220 and at
                    // least one filter is active, the rows give way to the chip row. With no
                    // active filters nothing changes.
                    int[] location = new int[2];
                    budgetRecyclerView.getLocationOnScreen(location);
                    if (location[1] < 220 && !selectedFilters.isEmpty()) {
                        showSingleFilter();
                    }
                }
            }
        });

        commentHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String articleId, int articleType) {
                Map<String, Object> params = new HashMap<>();
                // articleId must be a decimal integer string, or parseInt throws
                // NumberFormatException; for example "57" becomes 57.
                params.put("articleId", Integer.parseInt(articleId));
                params.put("type", articleType);
                IntentUtils.startActivity(DecorationListActivity.this, CommentListActivity.class, params);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String message) {

    }


    @Override
    public void onArticleListSuccess(ArticleListEntity data) {
        // The page index and page count from the response set currentPage and totalPages before
        // the items are merged.
        onArticleListLoaded(data.getPageInfo().getCurrentIndex(), data.getPageInfo().getPagesCount(), data.getData());
        mSmartRefreshLayout.finishRefresh(true);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilterFail(String message) {

    }

    @Override
    public void onArticleListFail(String message) {
        ToastUtils.showShort(message);
        // Clears both flags so loadMoreListener's guard does not block the next refresh or
        // load-more.
        finishLoading();
        mSmartRefreshLayout.finishRefresh(false);
    }



    @Override
    public void onFilterSuccess(DecorationFilterEntity data) {
        // Style is built first because buildStyleList stores data as filterEntity, which the
        // selection handlers read.
        buildStyleList(data);

        buildHouseTypeList(data);

        buildAcreageList(data);

        buildBudgetList(data);
    }

    @Override
    public void onItemClick(int rid, ArticleListEntity.DataBean item, int listPosition, View sharedImageView) {
        // 1042 marks a click that opens the list detail page
        if (rid == 1042) {

            // The web page receives the article id and the session token. The copy logged on the
            // next line leaves the token out.
            String link = "https://api.app.example/h5/listDetails.html?id=" + item.getArticleId() + "&token=" + UserSession.getToken();
            LogUtils.e(new Object[]{"装修清单-链接", "https://api.app.example/h5/listDetails.html?id=" + item.getArticleId()});
            // commentHelper lets the page call back into the app to open the comment list.
            IntentUtils.openWebPage(this, link, "清单详情", commentHelper);
        }
    }


    private void showSingleFilter() {
        filterLayout.setVisibility(View.GONE);
        filterRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showFilterHeader() {
        filterLayout.setVisibility(View.VISIBLE);
        filterRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Turns the server's budget bounds into range labels. For example, [5, 10, 20] gives "预算",
     * "5-10万", "10-20万", "20万以上" with ids 5, 10, 20, and each item's id is its own bound. Any
     * element that is not an Integer throws ClassCastException at the cast.
     */
    private void buildBudgetList(DecorationFilterEntity data) {
        // A fresh list is built on each call, so a refresh drops any earlier ticks in this row.
        budgetList = new ArrayList<>();
        DecorationBudgetEntity.BudgetListBean budetItem0 = new DecorationBudgetEntity.BudgetListBean();
        budetItem0.setBudgetContent("预算");
        budgetList.add(budetItem0);

        for (int i = 0; i < data.getBudgetList().size(); i++) {
            DecorationBudgetEntity.BudgetListBean budgetListBean = new DecorationBudgetEntity.BudgetListBean();
            budgetListBean.setBudgetId((Integer) data.getBudgetList().get(i));

            if (i == data.getBudgetList().size() - 1) {
                budgetListBean.setBudgetContent(data.getBudgetList().get(i) + "万以上");
            } else {
                budgetListBean.setBudgetContent(data.getBudgetList().get(i) + "-" + data.getBudgetList().get(i + 1) + "万");
            }

            budgetList.add(budgetListBean);
        }

        budgetAdapter.setBudgetList(budgetList);
    }

    /**
     * Uses the same scheme as budgets, with ㎡: [60, 90] gives "面积", "60-90㎡", "90㎡以上".
     */
    private void buildAcreageList(DecorationFilterEntity data) {
        acreageList = new ArrayList<>();
        DecorationAcreageEntity.AcreageListBean acreageItem0 = new DecorationAcreageEntity.AcreageListBean();
        acreageItem0.setAcreageContent("面积");
        acreageList.add(acreageItem0);

        for (int i = 0; i < data.getAcreageList().size(); i++) {
            DecorationAcreageEntity.AcreageListBean acreageListBean = new DecorationAcreageEntity.AcreageListBean();
            acreageListBean.setAcreageId((Integer) data.getAcreageList().get(i));

            if (i == data.getAcreageList().size() - 1) {
                acreageListBean.setAcreageContent(data.getAcreageList().get(i) + "㎡以上");
            } else {
                acreageListBean.setAcreageContent(data.getAcreageList().get(i) + "-" + data.getAcreageList().get(i + 1) + "㎡");
            }

            acreageList.add(acreageListBean);
        }

        acreageAdapter.setAcreageList(acreageList);
    }

    private void buildHouseTypeList(DecorationFilterEntity data) {
        DecorationFilterEntity.HouseTypeListBean houseTypeItem0 = new DecorationFilterEntity.HouseTypeListBean();
        houseTypeItem0.setHouseTypeContent("户型");
        // Inserts the label item into the server's own list. filterEntity is the same object, so
        // adapter positions and filterEntity's list line up.
        data.getHouseTypeList().add(0, houseTypeItem0);

        houseTypeAdapter.setHouseTypeItems(data.getHouseTypeList());
    }

    private void buildStyleList(DecorationFilterEntity data) {
        // Stored before the label is inserted, and buildHouseTypeList then changes this same
        // object.
        filterEntity = data;
        DecorationFilterEntity.StyleListBean styleItem0 = new DecorationFilterEntity.StyleListBean();
        styleItem0.setStyleContent("风格");
        data.getStyleList().add(0, styleItem0);

        styleAdapter.setStyleItems(data.getStyleList());
    }

    /**
     * Removes the chip, unticks every item in the matching row, sets that row's id to -1 and
     * reloads page 1 with the remaining filters.
     */
    private void onFilterRemoved(DecorationFilterSingleEntity.FilterListBean filterItem) {
        String removedFilterOrder = filterItem.getOrder();
        selectedFilters.remove(filterItem);
        filterSingleAdapter.setFilterItems(selectedFilters);
        // The order codes match those set in the select handlers: 0 style, 1 house type, 2 area, 3
        // budget.
        if (removedFilterOrder.equals("0")) {
            styleId = -1;
            for (DecorationFilterEntity.StyleListBean styleListBean : filterEntity.getStyleList()) {
                styleListBean.setChoose(false);
            }
            styleAdapter.setStyleItems(filterEntity.getStyleList());
        } else if (removedFilterOrder.equals("1")) {
            houseTypeId = -1;
            for (DecorationFilterEntity.HouseTypeListBean houseTypeListBean: filterEntity.getHouseTypeList()) {
                houseTypeListBean.setChoose(false);
            }
            houseTypeAdapter.setHouseTypeItems(filterEntity.getHouseTypeList());
        } else if (removedFilterOrder.equals("2")) {
            acreageId = -1;
            for (DecorationAcreageEntity.AcreageListBean acreageListBean : acreageList) {
                acreageListBean.setChoose(false);
            }
            acreageAdapter.setAcreageList(acreageList);
        } else if (removedFilterOrder.equals("3")) {
            budgetId = -1;
            for (DecorationBudgetEntity.BudgetListBean budgetListBean : budgetList) {
                budgetListBean.setChoose(false);
            }
            budgetAdapter.setBudgetList(budgetList);
        }

        // Cleared so onArticleListLoaded replaces the list instead of appending to it.
        isLoadingMore = false;
        ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
    }

    /**
     * Works as a toggle. Tapping the ticked item clears the budget filter; tapping any other item
     * ticks only that one and writes its label into budgetFilter. For example, tapping position 2
     * sets budgetId to that item's bound and adds a 预算 chip, and tapping position 2 again sets
     * budgetId back to -1 and removes the chip.
     */
    private void onBudgetSelected(int position, DecorationBudgetEntity.BudgetListBean budgetItem) {
        // Read before the loop below unticks every item.
        boolean isSelected = budgetList.get(position).isChoose();
        for (DecorationBudgetEntity.BudgetListBean budgetListBean : budgetList) {
            budgetListBean.setChoose(false);
        }
        if (isSelected) {
            budgetId = -1;
            if (selectedFilters.indexOf(budgetFilter) != -1) {
                selectedFilters.remove(budgetFilter);
            }
        } else {
            budgetId = budgetItem.getBudgetId();
            budgetList.get(position).setChoose(true);
            // Looked up before the fields change. If budgetFilter is already listed, it keeps its
            // place in the chip row.
            int indexInList = selectedFilters.indexOf(budgetFilter);
            budgetFilter.setOrder("3");
            budgetFilter.setFilterTitle("预算");
            budgetFilter.setFilterContent(budgetList.get(position).getBudgetContent());
            if (indexInList != -1) {
                selectedFilters.set(indexInList, budgetFilter);
            } else {
                selectedFilters.add(budgetFilter);
            }
        }

        filterSingleAdapter.setFilterItems(selectedFilters);
        budgetAdapter.setBudgetList(budgetList);
        isLoadingMore = false;
        ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
    }

    /**
     * Same toggle as onBudgetSelected, for the area row with order "2".
     */
    private void onAcreageSelected(int position, DecorationAcreageEntity.AcreageListBean acreageItem) {
        boolean isSelected = acreageList.get(position).isChoose();
        for (DecorationAcreageEntity.AcreageListBean acreageListBean : acreageList) {
            acreageListBean.setChoose(false);
        }
        if (isSelected) {
            acreageId = -1;
            if (selectedFilters.indexOf(acreageFilter) != -1) {
                selectedFilters.remove(acreageFilter);
            }
        } else {
            acreageId = acreageItem.getAcreageId();
            acreageList.get(position).setChoose(true);
            int indexInList = selectedFilters.indexOf(acreageFilter);
            acreageFilter.setOrder("2");
            acreageFilter.setFilterTitle("面积");
            acreageFilter.setFilterContent(acreageList.get(position).getAcreageContent());
            if (indexInList != -1) {
                selectedFilters.set(indexInList, acreageFilter);
            } else {
                selectedFilters.add(acreageFilter);
            }
        }

        filterSingleAdapter.setFilterItems(selectedFilters);
        acreageAdapter.setAcreageList(acreageList);
        isLoadingMore = false;
        ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
    }

    /**
     * Same toggle for house type with order "1". It reads the list inside filterEntity, which
     * buildHouseTypeList passed to the adapter.
     */
    private void onHouseTypeSelected(int position, DecorationFilterEntity.HouseTypeListBean houseTypeItem) {
        boolean isSelected = filterEntity.getHouseTypeList().get(position).isChoose();
        for (DecorationFilterEntity.HouseTypeListBean houseTypeListBean : filterEntity.getHouseTypeList()) {
            houseTypeListBean.setChoose(false);
        }
        if (isSelected) {
            houseTypeId = -1;
            if (selectedFilters.indexOf(houseTypeFilter) != -1) {
                selectedFilters.remove(houseTypeFilter);
            }
        } else {
            houseTypeId = houseTypeItem.getHouseTypeId();
            filterEntity.getHouseTypeList().get(position).setChoose(true);
            int indexInList = selectedFilters.indexOf(houseTypeFilter);
            houseTypeFilter.setOrder("1");
            houseTypeFilter.setFilterTitle("户型");
            houseTypeFilter.setFilterContent(filterEntity.getHouseTypeList().get(position).getHouseTypeContent());
            if (indexInList != -1) {
                selectedFilters.set(indexInList, houseTypeFilter);
            } else {
                selectedFilters.add(houseTypeFilter);
            }
        }

        filterSingleAdapter.setFilterItems(selectedFilters);
        houseTypeAdapter.setHouseTypeItems(filterEntity.getHouseTypeList());
        isLoadingMore = false;
        ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
    }

    /**
     * Same toggle for style with order "0", using filterEntity's style list.
     */
    private void onStyleSelected(int position, DecorationFilterEntity.StyleListBean styleItem) {
        boolean isSelected = filterEntity.getStyleList().get(position).isChoose();
        for (DecorationFilterEntity.StyleListBean styleListBean : filterEntity.getStyleList()) {
            styleListBean.setChoose(false);
        }
        if (isSelected) {
            styleId = -1;
            if (selectedFilters.indexOf(styleFilter) != -1) {
                selectedFilters.remove(styleFilter);
            }
        } else {
            styleId = styleItem.getStyleId();
            filterEntity.getStyleList().get(position).setChoose(true);
            int indexInList = selectedFilters.indexOf(styleFilter);
            styleFilter.setOrder("0");
            styleFilter.setFilterTitle("风格");
            styleFilter.setFilterContent(filterEntity.getStyleList().get(position).getStyleContent());
            if (indexInList != -1) {
                selectedFilters.set(indexInList, styleFilter);
            } else {
                selectedFilters.add(styleFilter);
            }
        }
        filterSingleAdapter.setFilterItems(selectedFilters);
        styleAdapter.setStyleItems(filterEntity.getStyleList());
        isLoadingMore = false;
        ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
    }

    /**
     * Each row gets its own horizontal LinearLayoutManager, because RecyclerView does not allow
     * one layout manager to be attached to two views.
     */
    private void initFilterViews() {
        LinearLayoutManager styleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager houseTypeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager acreageLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager budgetLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        styleRecyclerView = filterHeader.findViewById(R.id.srv_style);
        houseTypeRecyclerView = filterHeader.findViewById(R.id.srv_houseType);
        acreageRecyclerView = filterHeader.findViewById(R.id.srv_acreage);
        budgetRecyclerView = filterHeader.findViewById(R.id.srv_budget);
        filterLayout = filterHeader.findViewById(R.id.ll_filter);

        styleRecyclerView.setLayoutManager(styleLayoutManager);
        styleAdapter = new DecorationStyleAdapter();
        styleRecyclerView.setAdapter(styleAdapter);

        houseTypeRecyclerView.setLayoutManager(houseTypeLayoutManager);
        houseTypeAdapter = new DecorationHouseTypeAdapter();
        houseTypeRecyclerView.setAdapter(houseTypeAdapter);

        acreageRecyclerView.setLayoutManager(acreageLayoutManager);
        acreageAdapter = new DecorationAcreageAdapter();
        acreageRecyclerView.setAdapter(acreageAdapter);

        budgetRecyclerView.setLayoutManager(budgetLayoutManager);
        budgetAdapter = new DecorationBudgetAdapter();
        budgetRecyclerView.setAdapter(budgetAdapter);

        filterRecyclerView = findViewById(R.id.srv_filter);
        filterRecyclerView.setLayoutManager(filterLayoutManager);
        filterSingleAdapter = new DecorationFilterSingleAdapter();
        filterRecyclerView.setAdapter(filterSingleAdapter);
    }

    private void initArticleList() {
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);

        // useDefaultLoadMore adds the library's footer, and setAutoLoadMore(true) below makes
        // reaching that footer call loadMoreListener.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);

        articleListAdapter = new ArticleListAdapter(this);
        articleListAdapter.setOnItemClickListener(this);

        // Added as item 0, which is why the scroll listener tests for position 0.
        mRecyclerView.addHeaderView(filterHeader);

        mRecyclerView.setAdapter(articleListAdapter);
        mRecyclerView.setAutoLoadMore(true);
    }

    /**
     * Merges one response. A load-more appends and reports that more may follow; any other load
     * replaces the list and sets the footer from the page length.
     */
    protected void onArticleListLoaded(int pageNumber, int totalPages, List<ArticleListEntity.DataBean> articleList) {
        this.currentPage = pageNumber;
        this.totalPages = totalPages;

        if (isLoadingMore) {
            int originSize = this.articleList.size();
            this.articleList.addAll(articleList);
            articleListAdapter.setData(this.articleList);
            // With 20 items held and 20 appended, this notifies 20 items starting at position 20.
            articleListAdapter.notifyItemRangeInserted(originSize, this.articleList.size() - originSize);

            mRecyclerView.loadMoreFinish(false, true);
            isLoadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            isRefreshing = false;
            // Keeps a reference to the response list itself, and later pages are appended into it.
            this.articleList = articleList;
            articleListAdapter.setData(this.articleList);

            // Three cases by length, with PAGE_SIZE 20: 0 items shows empty with no more pages, 1
            // to 19 ends load-more, and exactly 20 leaves it open.
            if (articleList.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!articleList.isEmpty() && articleList.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!articleList.isEmpty() && articleList.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Ends whichever load is running as failed and clears both flags.
     */
    protected void finishLoading() {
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
     * Called from the list's footer. It does nothing while a refresh or another page load is in
     * flight.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (isLoadingMore || isRefreshing) {
                return;
            }
            // For example, page 2 of 5 requests page 3, while at page 5 of 5 no request is sent
            // and the footer reports no more. If currentPage is greater than totalPages, neither
            // branch runs.
            if (currentPage < totalPages) {
                isLoadingMore = true;
                ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, currentPage + 1, PAGE_SIZE);
            }
            if (currentPage == totalPages) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefreshing blocks loadMoreListener until onArticleListLoaded or finishLoading
                // clears it.
                isRefreshing = true;
                isLoadingMore = false;
                selectedFilters.clear();
                filterSingleAdapter.setFilterItems(selectedFilters);

                ((DecorationListPresenter) presenter).loadFilters();
                // The ids are reset after loadFilters but before the article request, so page 1
                // goes out unfiltered; the filter reply then rebuilds all four rows.
                styleId = -1;
                houseTypeId = -1;
                acreageId = -1;
                budgetId = -1;
                ((DecorationListPresenter) presenter).loadArticles(cityId, styleId, houseTypeId, acreageId, budgetId, 1, PAGE_SIZE);
            }
        });
    }
}
