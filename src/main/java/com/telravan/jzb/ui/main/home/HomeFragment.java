package com.telravan.jzb.ui.main.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.glide.ImageLoader;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telravan.jzb.adapter.ArticleListAdapter;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.city_selection.CitySelectionActivity;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.decoration_list.DecorationListActivity;
import com.telravan.jzb.ui.look_note.LookNoteActivity;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.ui.main.home.home_search.HomeSearchActivity;
import com.telravan.jzb.ui.master_information.MasterInformationActivity;
import com.telravan.jzb.ui.msg_list.MsgListActivity;
import com.telravan.jzb.ui.question_list.QuestionListActivity;
import com.telravan.jzb.ui.selected_design.SelectedDesignListActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.utils.LocationHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener<ArticleListEntity.DataBean>,
        HomeContract.HomeView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_unread_amount)
    RelativeLayout mRlUnreadAmount;
    @BindView(R.id.tv_unread_amount)
    TextView mTvUnreadAmount;
    @BindView(R.id.rl_navigation_head)
    RelativeLayout mRlNavigationHead;
    private int cityId;
    private int tabType;//0:最新  1：热门
    private StaggeredGridLayoutManager layoutManager;
    private View headerView;
    private ConvenientBanner bannerView;
    private TabLayout tabLayout;
    private int firstLogin;
    private ArrayList<String> bannerUrls = new ArrayList<>();
    private BannerEntity bannerEntity = new BannerEntity();
    protected boolean refreshing = false;
    protected boolean loadingMore = false;
    private static final int PAGE_SIZE = 20;
    private int pageIndex = 1;
    private int totalPages;
    private List<ArticleListEntity.DataBean> articles = new ArrayList<>();
    private ArticleListAdapter articleAdapter;
    private JsBridge activityHelper = new JsBridge(getActivity());
    private LocationHelper locationHelper = new LocationHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        assert arguments != null;
        firstLogin = arguments.getInt("isFirstLogin");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRlNavigationHead.setVisibility(View.GONE);
        headerView = View.inflate(getActivity(), R.layout.head_main_home_title, null);
        bannerView = headerView.findViewById(R.id.convenientBanner);
        tabLayout = headerView.findViewById(R.id.tb_quote);
        initHeaderViews();
        initRefresh();
        initRecyclerView();
        initTabs();
        if (firstLogin == 1) {
            locationHelper.startLocation(getActivity());
        } else {
            updateCity(UserSession.getCityId(), UserSession.getCityName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLogin == 0 && cityId != UserSession.getCityId()) {
            cityId = UserSession.getCityId();
            mTvCity.setText(UserSession.getCityName());
            mSmartRefreshLayout.autoRefresh();
        }
        ((HomePresenter) presenter).loadUnread();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        activityHelper.setOnJsCallListener(new JsBridge.OnJsCallListener() {
            @Override
            public void onJsCall(String articleId, int type) {
                Map params = new HashMap<>();
                params.put("articleId", Integer.parseInt(articleId));
                params.put("type", type);
                IntentUtils.startActivity(getActivity(), CommentListActivity.class, params);
            }
        });
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    LogUtils.e("定位成功,城市：" + aMapLocation.getCity());
                    ((HomePresenter) presenter).loadCityInfo(aMapLocation.getCity());
                } else {
                    updateCity(UserSession.getCityId(), UserSession.getCityName());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        resetLoadState();
    }

    @Override
    public void onBannerError(String msg) {
        initBanner();
    }

    @Override
    public void showBanners(BannerEntity data) {
        this.bannerEntity = data;
        initBanner();
    }

    @Override
    public void onArticlesLoaded(ArticleListEntity data) {
        showArticles(data.getPageInfo().getCurrentIndex(), data.getPageInfo().getPagesCount(), data.getData());
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
        resetLoadState();
        mSmartRefreshLayout.finishRefresh(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUnread(UnreadEntity data) {
        if (data.getUnread() > 0) {
            mRlUnreadAmount.setVisibility(View.VISIBLE);
            mTvUnreadAmount.setText("" + data.getUnread());
        } else {
            mRlUnreadAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCityInfo(CityInfoEntity data) {
        updateCity(data.getCityId(), data.getCityName());
    }

    @Override
    public void onCityError(String msg) {
        updateCity(UserSession.getCityId(), UserSession.getCityName());
    }

    @Override
    public void showUrlInfo(UrlInfoEntity data) {
        if (data != null) {
            IntentUtils.openWebPage(getActivity(), data.getAppUrl(), "超值套餐");
        } else {
            ToastUtils.show("加载失败，请稍后重试");
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onItemClick(int action, ArticleListEntity.DataBean item, int position, View textView) {
        // 1042: open the article details
        if (action == 1042) {
            String url = "";
            String title = "";
            if (item.getArticleType() == 0) {
                url = "https://api.decor.example/h5/listDetails.html";
                title = "清单详情";
            } else if (item.getArticleType() == 1) {
                Bitmap bitmap = BitmapUtils.drawableToBitmap(((ImageView) layoutManager.findViewByPosition(position + mRecyclerView.getHeaderCount()).findViewById(R.id.iv_head_img)).getDrawable());
                String noteUrl = "https://api.decor.example/h5/diaryDetails.html"
                        + "?id=" + item.getArticleId()
                        + "&token=" + UserSession.getToken();
                NoteDetailsWebViewActivity.start(getActivity(),
                        noteUrl,
                        item.getArticleId(),
                        bitmap,
                        "https://api.decor.example/h5/diaryDetails.html"
                                + "?id=" + item.getArticleId() + "&page=share",
                        item.getTitle());
                return;
            } else if (item.getArticleType() == 2) {
                url = "https://api.decor.example/h5/articleDetails.html";
                title = "自由文章";
            }
            LogUtils.e("首页-文章详情", url + "?id=" + item.getArticleId());
            IntentUtils.openWebPage(getActivity(), url + "?id=" + item.getArticleId()
                    + "&token=" + UserSession.getToken(), title, activityHelper);
        }
    }

    @Override
    @OnClick({R.id.rl_search, R.id.iv_message_bell, R.id.rl_btn_ctiy, R.id.rl_unread_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                IntentUtils.startActivity(getActivity(), HomeSearchActivity.class);
                break;
            case R.id.iv_message_bell:
                IntentUtils.startActivity(getActivity(), MsgListActivity.class);
                break;
            case R.id.rl_btn_ctiy:
                IntentUtils.startActivity(getActivity(), CitySelectionActivity.class);
                break;
            case R.id.ll_member_mall:
                openMiniProgram();
                break;
            case R.id.ll_value_meals:
                ((HomePresenter) presenter).loadUrlInfo();
                break;
            case R.id.ll_master_exhibition:
                IntentUtils.startActivity(getActivity(), MasterInformationActivity.class);
                break;
            case R.id.ll_maintenance_installation:
                ToastUtils.show("后续更新，敬请期待");
                break;
            case R.id.ib_decoration_diary:
                IntentUtils.startActivity(getActivity(), LookNoteActivity.class);
                break;
            case R.id.ib_decoration_list:
                IntentUtils.startActivity(getActivity(), DecorationListActivity.class);
                break;
            case R.id.ib_selective_design:
                IntentUtils.startActivity(getActivity(), SelectedDesignListActivity.class);
                break;
            case R.id.ib_decoration_ask:
                IntentUtils.startActivity(getActivity(), QuestionListActivity.class);
                break;
            case R.id.rl_unread_amount:
                IntentUtils.startActivity(getActivity(), MsgListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 打开会员商城小程序
     */
    private void openMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 0: release version of the mini program
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 更新城市，并加载对应城市的数据
     *
     * @param cityId   cityId
     * @param cityName cityName
     */
    private void updateCity(int cityId, String cityName) {
        firstLogin = 0;
        this.cityId = cityId;
        mTvCity.setText(cityName);
        ((HomePresenter) presenter).loadBanners(this.cityId, 0);
        ((HomePresenter) presenter).loadUnread();
        mSmartRefreshLayout.autoRefresh();
        UserSession.setCityId(cityId);
        UserSession.setCityName(cityName);
        mRlNavigationHead.setVisibility(View.VISIBLE);
    }

    private void initHeaderViews() {
        LinearLayout llMemberMall = headerView.findViewById(R.id.ll_member_mall);
        LinearLayout llValueMeals = headerView.findViewById(R.id.ll_value_meals);
        LinearLayout llMasterExhibition = headerView.findViewById(R.id.ll_master_exhibition);
        LinearLayout llMaintenanceInstallation = headerView.findViewById(R.id.ll_maintenance_installation);
        ImageButton ibDecorationDiary = headerView.findViewById(R.id.ib_decoration_diary);
        ImageButton ibDecorationList = headerView.findViewById(R.id.ib_decoration_list);
        ImageButton ibSelectiveDesign = headerView.findViewById(R.id.ib_selective_design);
        ImageButton ibDecorationAsk = headerView.findViewById(R.id.ib_decoration_ask);
        llMemberMall.setOnClickListener(this);
        llValueMeals.setOnClickListener(this);
        llMasterExhibition.setOnClickListener(this);
        llMaintenanceInstallation.setOnClickListener(this);
        ibDecorationDiary.setOnClickListener(this);
        ibDecorationList.setOnClickListener(this);
        ibSelectiveDesign.setOnClickListener(this);
        ibDecorationAsk.setOnClickListener(this);
    }

    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(loadMoreListener);
        articleAdapter = new ArticleListAdapter(getActivity());
        articleAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.addHeaderView(headerView);
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadingMore || refreshing) {
                return;
            }
            if (pageIndex < totalPages) {
                loadingMore = true;
                ((HomePresenter) presenter).loadArticles(cityId, tabType, "", pageIndex + 1, PAGE_SIZE);
            }
            if (pageIndex == totalPages) {
                mRecyclerView.loadMoreFinish(false, false);
            }
        }
    };

    protected void showArticles(int pageIdx, int totalPages, List<ArticleListEntity.DataBean> items) {
        pageIndex = pageIdx;
        this.totalPages = totalPages;
        if (loadingMore || pageIdx > 1) {
            int localListStartIndex = articles.size();
            articles.addAll(items);
            articleAdapter.setData(articles);
            int addCount = articles.size() - localListStartIndex;
            articleAdapter.notifyItemRangeInserted(localListStartIndex, addCount);
            mRecyclerView.loadMoreFinish(false, true);
            loadingMore = false;
        } else {
            mSmartRefreshLayout.finishRefresh(true);
            refreshing = false;
            articles = items;
            articleAdapter.setData(articles);
            if (items.isEmpty()) {
                mRecyclerView.loadMoreFinish(true, false);
            }
            if (!items.isEmpty()
                    && items.size() < PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, false);
            }
            if (!items.isEmpty() && items.size() == PAGE_SIZE) {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    protected void resetLoadState() {
        if (refreshing) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (loadingMore) {
            mRecyclerView.loadMoreFinish(false, true);
        }
        refreshing = false;
        loadingMore = false;
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((HomePresenter) presenter).loadBanners(cityId, 0);
                ((HomePresenter) presenter).loadUnread();
                ((HomePresenter) presenter).loadArticles(cityId, tabType, "", 1, PAGE_SIZE);
                refreshing = true;
            }
        });
    }

    /**
     * 初始化tab选项
     */
    private void initTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabType = 1;
                } else {
                    tabType = 0;
                }
                ((HomePresenter) presenter).loadArticles(cityId, tabType, "", 1, PAGE_SIZE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        String[] titles = {"热门", "最新"};
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    private void initBanner() {
        bannerUrls.clear();
        if (bannerEntity.getBannerList() == null || bannerEntity.getBannerList().isEmpty()) {
            bannerUrls.add("");
        } else {
            for (int i = 0; i < bannerEntity.getBannerList().size(); i++) {
                bannerUrls.add(bannerEntity.getBannerList().get(i).getBannerUrl());
            }
        }
        bannerView.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, bannerUrls).startTurning(5000L).setManualPageable(true);
        bannerView.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (bannerEntity.getBannerList() != null && !bannerEntity.getBannerList().isEmpty()) {
                    IntentUtils.openWebPage(getActivity(), bannerEntity.getBannerList().get(i).getJumpUrl(), bannerEntity.getBannerList().get(i).getTitle());
                }
            }
        });
    }

    private class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int i, String s) {
            ImageLoader.loadImage(getActivity(),
                    imageView,
                    s, R.drawable.img_banner_bg);
        }
    }
}
