/*
 * Lets the user pick a city from a three-column grid of regions. On creation it asks the presenter
 * for the region list and builds the grid; the presenter then calls showRegions with the response,
 * or showError with a message. Tapping a region with action type 1034 saves its name and region id
 * in UserSession, shows the new name and closes the screen.
 */
package com.telravan.jzb.ui.city_selection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.CitySelectionAdapter;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionActivity extends BaseMvpActivity implements OnItemClickListener<RegionEntity.RegionListBean>, CitySelectionContract.View2 {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_worker_info)
    RecyclerView mRvWorkerInfo;

    /**
     * Created in initRecyclerView; showRegions writes into it, so the grid must exist before any
     * region response is shown.
     */
    private CitySelectionAdapter adapter;
    private List<RegionEntity.RegionListBean> regionList = new ArrayList<>();

    @Override
    protected CitySelectionPresenter createPresenter() {
        return new CitySelectionPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取地区列表
        ((CitySelectionPresenter) presenter).fetchRegions();
        initRecyclerView();
        // Shows the city already saved in the session, after the current-city label.
        mTvCity.setText("当前城市：" + UserSession.getCityName());


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int actionType, RegionEntity.RegionListBean item, int position, View itemView) {
        //region 选择的城市
        if (actionType == 1034) {
            // Only action type 1034 changes the selection; the name and the region id are both
            // written to the session before the screen closes.
            UserSession.setCityName(item.getName());
            UserSession.setRegionId(item.getRegionId());
            mTvCity.setText("当前城市：" + item.getName());
            finish();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                // Button index 0 closes the screen; other indices do nothing.
                if (index == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selection;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showRegions(RegionEntity data) {
        // Replaces the whole grid content with the region list carried in the response.
        adapter.setData(data.getRegionList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    private void initRecyclerView() {
        // Three columns, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        adapter = new CitySelectionAdapter(this);
        // Item taps come back to this activity's onItemClick.
        adapter.setOnItemClickListener(this);
        mRvWorkerInfo.setLayoutManager(layoutManager);
        mRvWorkerInfo.setAdapter(adapter);
    }
}
