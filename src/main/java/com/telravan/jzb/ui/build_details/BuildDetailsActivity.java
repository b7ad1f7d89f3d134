/*
 * Displays one project's details, keyed by the pid read from the launching intent, and sends taps
 * on its sections to follow-up screens. The presenter is asked to load the project on every
 * onResume, on a pull-to-refresh and after a successful sign. It answers through showDetails,
 * which stores the entity in the shared details field and runs the bind methods, or through
 * showLoadError. Every navigation handler reads pid and details, so it acts on whatever the last
 * successful load left. Rows in the ganger list report button taps back through onItemClick by
 * numeric id, and photo grids route taps into a permission-gated preview.
 */
package com.telravan.jzb.ui.build_details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.LogUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.adapter.BuildDetailsAdapter;
import com.telravan.jzb.entity.MeasurePicEntity;
import com.telravan.jzb.entity.OwnerInfoEntity;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.util.ProcessFormatter;
import com.telravan.jzb.util.ProcessStatusFormatter;
import com.telravan.jzb.ui.cashier_desk.payment_info.PaymentInfoActivity;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.ui.check_info.CheckInfoActivity;
import com.telravan.jzb.ui.edit_amount_info_success.EditAmountInfoSuccessActivity;
import com.telravan.jzb.ui.ganger_details.GangerDetailsActivity;
import com.telravan.jzb.ui.ganger_evaluate_info.GangerEvaluateInfoActivity;
import com.telravan.jzb.ui.inspect_info.InspectInfoActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.ui.registration_info.RegistrationInfoActivity;
import com.telravan.jzb.ui.user_check_info.UserCheckInfoActivity;
import com.telravan.jzb.ui.work_daily.WorkDailyActivity;
import com.telravan.jzb.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BuildDetailsActivity extends BaseMvpActivity implements BGANinePhotoLayout.Delegate,
        OnItemClickListener<BuildDetailsEntity.GangerListBean>, BuildDetailsContract.View2 {

    private static final int PHOTO_PERMISSION_REQUEST = 1;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_stage_name)
    TextView mTvStageName;
    @BindView(R.id.rv_worker_info)
    RecyclerView mRvWorkerInfo;
    @BindView(R.id.tv_standby_project_code_retract)
    TextView mTvStandbyProjectCodeRetract;
    @BindView(R.id.tv_standby_communityName_retract)
    TextView mTvStandbyCommunityNameRetract;
    @BindView(R.id.tv_standby_project_code)
    TextView mTvStandbyProjectCode;
    @BindView(R.id.tv_standby_project_status)
    TextView mTvStandbyProjectStatus;
    @BindView(R.id.tv_standby_name)
    TextView mTvStandbyName;
    @BindView(R.id.tv_standby_phone)
    TextView mTvStandbyPhone;
    @BindView(R.id.tv_standby_city)
    TextView mTvStandbyCity;
    @BindView(R.id.tv_standby_district)
    TextView mTvStandbyDistrict;
    @BindView(R.id.tv_standby_door_number)
    TextView mTvStandbyDoorNumber;
    @BindView(R.id.tv_standby_community_name)
    TextView mTvStandbyCommunityName;
    @BindView(R.id.tv_standby_community_addr)
    TextView mTvStandbyCommunityAddr;
    @BindView(R.id.tv_built_up)
    TextView mTvBuiltUp;
    @BindView(R.id.tv_standby_plan_work)
    TextView mTvStandbyPlanWork;
    @BindView(R.id.tv_standby_reality_work)
    TextView mTvStandbyRealityWork;
    @BindView(R.id.tv_application_delay)
    TextView mTvApplicationDelay;
    @BindView(R.id.btn_see_quality_assurance)
    Button mBtnSeeQualityAssurance;
    @BindView(R.id.btn_check_out)
    Button mBtnCheckOut;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.ll_build_operation)
    LinearLayout mLlBuildOperation;
    @BindView(R.id.rl_standby_work_time_title)
    RelativeLayout mRlStandbyWorkTimeTitle;
    @BindView(R.id.rl_work_daily)
    RelativeLayout mRlWorkDaily;
    @BindView(R.id.rl_work_daily_name_title)
    RelativeLayout mRlWorkDailyNameTitle;
    @BindView(R.id.tv_daily_name)
    TextView mTvDailyName;
    @BindView(R.id.tv_daily_time)
    TextView mTvDailyTime;
    @BindView(R.id.tv_daily_text_content)
    TextView mTvDailyTextContent;
    @BindView(R.id.pl_measure_pic)
    BGANinePhotoLayout mPlMeasurePic;
    @BindView(R.id.rl_measured)
    RelativeLayout mRlMeasured;
    @BindView(R.id.rl_patrol_info)
    RelativeLayout mRlPatrolInfo;
    @BindView(R.id.rl_patrol_info_name_title)
    RelativeLayout mRlPatrolInfoNameTitle;
    @BindView(R.id.tv_patrol_info_name)
    TextView mTvPatrolInfoName;
    @BindView(R.id.tv_patrol_info_time)
    TextView mTvPatrolInfoTime;
    @BindView(R.id.tv_patrol_info_text_content)
    TextView mTvPatrolInfoTextContent;
    @BindView(R.id.pl_measure_pic_patrol_info)
    BGANinePhotoLayout mPlMeasurePicPatrolInfo;
    @BindView(R.id.rl_measured_patrol_info)
    RelativeLayout mRlMeasuredPatrolInfo;
    @BindView(R.id.ll_user_info_details)
    LinearLayout mLlUserInfoDetails;
    @BindView(R.id.ll_user_info_retract)
    LinearLayout mLlUserInfoRetract;
    @BindView(R.id.sv_build_details)
    ScrollView mSvBuildDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_acceptance_info)
    RelativeLayout mRlAcceptanceInfo;
    @BindView(R.id.tv_acceptance_info_role)
    TextView mTvAcceptanceInfoRole;
    @BindView(R.id.tv_acceptance_info_status)
    TextView mTvAcceptanceInfoStatus;
    @BindView(R.id.tv_acceptance_info_time)
    TextView mTvAcceptanceInfoTime;
    @BindView(R.id.rl_acceptance_info_quotation)
    RelativeLayout mRlAcceptanceInfoQuotation;
    @BindView(R.id.rl_no_acceptance_info)
    RelativeLayout mRlNoAcceptanceInfo;

    /**
     * Created in initRecyclerView and refilled by bindProjectInfo on each successful load; it
     * calls back into onItemClick.
     */
    private BuildDetailsAdapter adapter;
    /**
     * Starts as an empty entity rather than null, and is replaced wholesale by each showDetails
     * call; click handlers read it, so before the first load they see the empty entity's defaults.
     */
    private BuildDetailsEntity details = new BuildDetailsEntity();
    /**
     * Project id read once from the "pid" extra; it is 0 when the extra is missing, and that value
     * is still sent with every load and every launched screen.
     */
    private int pid;
    //当前点击的图片布局
    private BGANinePhotoLayout mCurrentClickPhotoLayout;

    @Override
    protected BuildDetailsPresenter createPresenter() {
        // Every presenter call in this class casts the base presenter to BuildDetailsPresenter,
        // which holds only because this method returns that type.
        return new BuildDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_build_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getIntExtra falls back to 0, so a launch without "pid" loads and links project 0 instead
        // of failing here.
        pid = intent.getIntExtra("pid", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both set-ups run in onCreate, which the Android lifecycle places before onResume, so the
        // adapter and the refresh listener exist before the first load result can arrive.
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means edits made in the launched screens (payment, acceptance,
        // cost changes) appear when the user comes back.
        super.onResume();
        ((BuildDetailsPresenter) presenter).loadBuildDetails(pid);
    }

    @Override
    protected void initView() {
        // The scroll content stays hidden until showDetails makes it visible, so the unbound
        // layout is never shown; a failed first load leaves it hidden.
        mSvBuildDetails.setVisibility(View.GONE);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int barId) {
                // Only bar button 0 finishes the screen; taps reported with any other id are
                // ignored.
                if (barId == 0) {
                    finish();
                }
            }
        });
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void showDetails(BuildDetailsEntity details) {
        // The field is replaced before the bind methods run because each of them reads
        // this.details instead of taking a parameter.
        this.details = details;
        bindHouseInfo();
        bindProcessButtons();
        bindProjectInfo();
        bindProjectDaily();
        bindPatrolInfo();
        bindAcceptanceInfo();
        // Passing true ends a running pull-to-refresh as successful; the same call is made when
        // the load came from onResume.
        mSmartRefreshLayout.finishRefresh(true);
        mSvBuildDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError(String msg) {
        // Ends the refresh animation as failed; the previously bound data and the scroll view's
        // visibility are left unchanged.
        mSmartRefreshLayout.finishRefresh(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSignSuccess() {
        // After the sign succeeds the project is reloaded, so the ganger list and buttons reflect
        // the new state.
        ToastUtils.showShort("\u7b7e\u7ea6\u5de5\u957f\u6210\u529f");
        ((BuildDetailsPresenter) presenter).loadBuildDetails(pid);
    }

    @Override
    public void showError(String msg) {
        // Unlike showLoadError, this only shows the message and does not end a running refresh.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onItemClick(int id, BuildDetailsEntity.GangerListBean entity, int position, View view) {
        //拨打电话
        if (id == 1010) {
            // The ids below are separate if statements rather than else-if; they compare against
            // distinct constants, so at most one branch runs per tap. ACTION_DIAL only opens the
            // dialer with the number filled in and does not place the call.
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            String mobile = entity.getPhone();
            intent1.setData(Uri.parse("tel:" + mobile));
            startActivity(intent1);
        }
        //发送短信
        if (id == 1011) {
            // The smsto: scheme opens a messaging app addressed to the ganger's phone, with an
            // empty prefilled body.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + entity.getPhone()));
            intent.putExtra("sms_body", "");
            startActivity(intent);
        }
        //正式签约
        if (id == 1030) {
            ((BuildDetailsPresenter) presenter).updateBuildStatus(pid, entity.getGId());
        }
        //查看工长评价
        if (id == 1036) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", pid);
            // Passes the current stage from the last loaded details, not from the tapped row.
            map.put("process", details.getProcess());
            IntentUtils.startActivity(this, GangerEvaluateInfoActivity.class, map);
        }
        //修改费用
        if (id == 1028) {
            Map<String, Object> mapString = new HashMap<>();
            mapString.put("pid", pid);
            mapString.put("gangerId", entity.getGId());
            IntentUtils.startActivity(this, EditAmountInfoSuccessActivity.class, mapString);
        }
        //查看报价
        if (id == 1029) {
            Map<String, Object> mapString = new HashMap<>();
            mapString.put("pid", pid);
            mapString.put("gid", entity.getGId());
            IntentUtils.startActivity(this, QuoteDetailsActivity.class, mapString);
        }
        //查看账单
        if (id == 1039) {
            // Payment type 0 opens the single-payment screen with EXTRA_PAY_TYPE 0; type 1 opens
            // the split-payment screen without a pay type; any other type does nothing. This
            // dereferences getPaymentInfo() from the last loaded details.
            if (details.getPaymentInfo().getType() == 0) {
                Map<String, Object> mapString = new HashMap<>();
                mapString.put("EXTRA_ORDER_NUM", details.getPaymentInfo().getOrderNum());
                mapString.put("EXTRA_PAY_TYPE", 0);
                mapString.put("pid", pid);
                IntentUtils.startActivity(this, PaymentInfoActivity.class, mapString);
            } else if (details.getPaymentInfo().getType() == 1) { //分期支付
                Map<String, Object> mapString = new HashMap<>();
                mapString.put("EXTRA_ORDER_NUM", details.getPaymentInfo().getOrderNum());
                mapString.put("pid", pid);
                IntentUtils.startActivity(this, PaymentInfoSplitActivity.class, mapString);
            }
        }
        //查看个人信息
        if (id == 1041) {
            Map<String, Object> mapString = new HashMap<>();
            // Only the ganger id is passed here, unlike the other branches, which also pass pid.
            mapString.put("gangerId", entity.getGId());
            IntentUtils.startActivity(this, GangerDetailsActivity.class, mapString);
        }
    }

    /**
     * One handler serves all nine listed views, dispatching on the view id; each case passes pid,
     * and some also pass values from the last loaded details.
     */
    @OnClick({R.id.ll_user_info_retract, R.id.rl_standby_work_time_title, R.id.rl_work_daily, R.id.rl_standby_community_name, R.id.rl_patrol_info, R.id.rl_acceptance_info, R.id.btn_check_out, R.id.btn_pay, R.id.btn_see_quality_assurance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info_retract:
                Intent intent1 = new Intent(this, RegistrationInfoActivity.class);
                // The owner entity is rebuilt from details at click time and handed over as an
                // extra; putExtra accepts it only if OwnerInfoEntity is Serializable or
                // Parcelable.
                intent1.putExtra("userInfoEntity", buildOwnerInfo());
                startActivity(intent1);
                break;
            case R.id.rl_standby_work_time_title:
                Map<String, Object> stringMap = new HashMap<>();
                stringMap.put("pid", pid);
                IntentUtils.startActivity(this, ProjectDurationActivity.class, stringMap);
                break;

            case R.id.rl_work_daily:
                Map<String, Object> mapString = new HashMap<>();
                mapString.put("pid", pid);
                IntentUtils.startActivity(this, WorkDailyActivity.class, mapString);
                break;
            case R.id.rl_patrol_info:
                Map<String, Object> peMap = new HashMap<>();
                peMap.put("pid", pid);
                IntentUtils.startActivity(this, InspectInfoActivity.class, peMap);
                break;
            //验收信息
            case R.id.rl_acceptance_info:
                Map<String, Object> peMap2 = new HashMap<>();
                peMap2.put("pid", pid);
                IntentUtils.startActivity(this, CheckInfoActivity.class, peMap2);
                break;

            case R.id.btn_check_out:
                Map<String, Object> peMap1 = new HashMap<>();
                peMap1.put("pid", pid);
                // The stage is read from the last loaded details, so it matches the status-12
                // state that made this button visible in bindProcessButtons.
                peMap1.put("process", details.getProcess());
                IntentUtils.startActivity(this, UserCheckInfoActivity.class, peMap1);
                break;
            case R.id.btn_pay:
                // Same type dispatch as the bill button in onItemClick.
                if (details.getPaymentInfo().getType() == 0) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("EXTRA_ORDER_NUM", details.getPaymentInfo().getOrderNum());
                    map2.put("EXTRA_PAY_TYPE", 0);
                    map2.put("pid", pid);
                    IntentUtils.startActivity(this, PaymentInfoActivity.class, map2);
                } else if (details.getPaymentInfo().getType() == 1) {//分期支付
                    LogUtils.e("BuildDetailsActivity\u9879\u76eepid", pid);
                    if (pid <= 0) {
                        ToastUtils.showLong("\u9879\u76eeID" + String.valueOf(pid));
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("EXTRA_ORDER_NUM", details.getPaymentInfo().getOrderNum());
                    map1.put("pid", pid);
                    IntentUtils.startActivity(this, PaymentInfoSplitActivity.class, map1);
                }
                break;
            case R.id.btn_see_quality_assurance:
                // The page address combines pid with the current session token read at click time,
                // and the page opens with the escaped title string. This is the last case, so it
                // needs no break.
                IntentUtils.openWebPage(this,
                        "https://api.renovation.example/owner/quality/card/" + pid + "/" + UserSession.getToken(),
                        "\u8d28\u4fdd\u5361");
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Records which of the two photo grids was tapped; the position and list arguments are not
        // used because the preview reads them back from the layout itself.
        mCurrentClickPhotoLayout = ninePhotoLayout;
        photoPreviewWrapper();
    }

    //预览图片
    @AfterPermissionGranted(PHOTO_PERMISSION_REQUEST)
    private void photoPreviewWrapper() {
        // Covers a run triggered by the permission callback before any photo was tapped.
        if (mCurrentClickPhotoLayout == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Preview images are saved under the package name folder on external storage, in a
            // "photo" subfolder.
            File downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName(), "photo");
            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir);
            // With one photo only the tapped item is previewed; with several the whole grid is
            // passed and the preview opens at the tapped index, for example index 2 of 5. With
            // zero items the builder is started with no photos set.
            if (mCurrentClickPhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                builder.previewPhoto(mCurrentClickPhotoLayout.getCurrentClickItem());
            } else if (mCurrentClickPhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                builder.previewPhotos(mCurrentClickPhotoLayout.getData()).currentPosition(mCurrentClickPhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(builder.build());
        } else {
            // When the permission is missing the request is made instead and nothing is shown now;
            // if the user grants it, the annotation runs this method again using the stored
            // layout.
            EasyPermissions.requestPermissions(this, "\u56fe\u7247\u9884\u89c8\u9700\u8981\u4ee5\u4e0b\u6743\u9650:\n\n1.\u8bbf\u95ee\u8bbe\u5907\u4e0a\u7684\u7167\u7247", PHOTO_PERMISSION_REQUEST, perms);
        }
    }

    private void initRecyclerView() {
        // The adapter reports ganger button taps back through onItemClick via this
        // listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The adapter receives this activity as its context, and the listener registration routes
        // its row button taps into onItemClick.
        adapter = new BuildDetailsAdapter(this);
        adapter.setOnItemClickListener(this);
        mRvWorkerInfo.setLayoutManager(linearLayoutManager);
        mRvWorkerInfo.setAdapter(adapter);
    }

    private void bindPhotos(String[] urlList, BGANinePhotoLayout photoLayout) {
        // The url array is copied into a new ArrayList wrapped by MeasurePicEntity, and the layout
        // is given that entity's photos list.
        MeasurePicEntity photoPath = new MeasurePicEntity(new ArrayList<>(Arrays.asList(urlList)));
        // Setting the delegate on each bind routes taps in this grid to onClickNinePhotoItem.
        photoLayout.setDelegate(this);
        photoLayout.setData(photoPath.photos);
    }

    @SuppressLint("SetTextI18n")
    private OwnerInfoEntity buildOwnerInfo() {
        // Copies the project number and the house fields from the last loaded details into a
        // separate entity for RegistrationInfoActivity; houseVo must be non-null when the retract
        // row is tapped.
        OwnerInfoEntity entity = new OwnerInfoEntity();
        BuildDetailsEntity.HouseInfoBean houseVo = details.getHouseInfo();
        entity.setProNum(details.getProNum());
        entity.setOwnerName(houseVo.getOwnerName());
        entity.setPhone(houseVo.getPhone());
        entity.setCity(houseVo.getCity());
        entity.setDistrict(houseVo.getDistrict());
        entity.setCommunityName(houseVo.getCommunityName());
        entity.setDoorNumber(houseVo.getDoorNumber());
        entity.setCommunityAddr(houseVo.getCommunityAddr());
        entity.setBuiltUp(houseVo.getBuiltUp());
        return entity;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    private void bindHouseInfo() {
        // The expanded owner panel is shown only when processStatus is 0 or 1 and the ganger list
        // is null or empty. For example, status 1 with one ganger, or status 4 with none, shows
        // the collapsed row instead.
        if (details.getProcessStatus() == 0 || details.getProcessStatus() == 1) {
            if (details.getGangerList() == null || details.getGangerList().isEmpty()) { //签约工长
                mLlUserInfoRetract.setVisibility(View.GONE);
                mLlUserInfoDetails.setVisibility(View.VISIBLE);
                BuildDetailsEntity.HouseInfoBean houseVo = details.getHouseInfo();
                mTvStandbyPhone.setText(houseVo.getPhone());
                mTvStandbyCity.setText(houseVo.getCity());
                mTvStandbyDistrict.setText(houseVo.getDistrict());
                mTvStandbyDoorNumber.setText(houseVo.getDoorNumber());
                mTvStandbyCommunityAddr.setText(houseVo.getCommunityAddr());
                // The built-up area is shown with an escaped unit suffix; a value of 120 renders
                // as "120" followed by that suffix.
                mTvBuiltUp.setText(houseVo.getBuiltUp() + "\u33a1");
                mTvStandbyCommunityName.setTextColor(Color.parseColor("#666666"));
            } else {
                mLlUserInfoRetract.setVisibility(View.VISIBLE);
                mLlUserInfoDetails.setVisibility(View.GONE);
            }
        } else {
            mLlUserInfoRetract.setVisibility(View.VISIBLE);
            mLlUserInfoDetails.setVisibility(View.GONE);
        }
    }

    private void bindProcessButtons() {
        // Stage 0 hides the daily, patrol and acceptance sections and shows the work time row only
        // for status 11. It does not touch the operation row or its buttons, which keep their
        // visibility from the layout or the previous bind.
        if (details.getProcess() == 0) {
            if (details.getProcessStatus() == 11) {
                mRlStandbyWorkTimeTitle.setVisibility(View.VISIBLE);
            } else {
                mRlStandbyWorkTimeTitle.setVisibility(View.GONE);
            }
            mRlWorkDaily.setVisibility(View.GONE);
            mRlPatrolInfo.setVisibility(View.GONE);
            mRlAcceptanceInfo.setVisibility(View.GONE); //验收
        } else {
            mRlStandbyWorkTimeTitle.setVisibility(View.VISIBLE);
            mRlWorkDaily.setVisibility(View.VISIBLE);
            mRlPatrolInfo.setVisibility(View.VISIBLE);
            mRlAcceptanceInfo.setVisibility(View.VISIBLE);  //验收
            // The operation row is hidden first, and each branch below that picks a button turns
            // it back on, so for statuses other than 12 and 4 it stays hidden unless the stage
            // check below applies.
            mLlBuildOperation.setVisibility(View.GONE);
            //去验收
            if (details.getProcessStatus() == 12) {
                mBtnCheckOut.setVisibility(View.VISIBLE);
                mBtnPay.setVisibility(View.GONE);
                mBtnSeeQualityAssurance.setVisibility(View.GONE);
                mLlBuildOperation.setVisibility(View.VISIBLE);
            } else if (details.getProcessStatus() == 4) { //去支付
                mBtnCheckOut.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.VISIBLE);
                mBtnSeeQualityAssurance.setVisibility(View.GONE);
                mLlBuildOperation.setVisibility(View.VISIBLE);
            }
            // This check runs after the status checks and overrides them. Stage 5 with status 12,
            // for example, ends with only the quality assurance button visible.
            if (details.getProcess() == 5) {  //在保
                mBtnCheckOut.setVisibility(View.GONE);
                mBtnPay.setVisibility(View.GONE);
                mBtnSeeQualityAssurance.setVisibility(View.VISIBLE);
                mLlBuildOperation.setVisibility(View.VISIBLE);
            }
        }
    }

    //验收信息
    private void bindAcceptanceInfo() {
        // A null acceptance entry shows the placeholder row; otherwise the quotation row is filled
        // from it.
        if (details.getAcceptanceInfo() == null) {
            mRlNoAcceptanceInfo.setVisibility(View.VISIBLE);
            mRlAcceptanceInfoQuotation.setVisibility(View.GONE);
        } else {
            mRlNoAcceptanceInfo.setVisibility(View.GONE);
            mRlAcceptanceInfoQuotation.setVisibility(View.VISIBLE);
            String[] roles = new String[]{"\u8d28\u68c0\u9a8c\u6536", "\u4e1a\u4e3b\u9a8c\u6536", "\u5de5\u957f\u81ea\u68c0"};
            String[] checkStatus = new String[]{"\u5408\u683c", "\u4e0d\u5408\u683c", "\u4e0d\u9a8c\u6536\u901a\u8fc7", "\u5df2\u6392\u671f"};
            // The role must be 0 to 2 and the check status 0 to 3, because they index these arrays
            // directly; any other value throws ArrayIndexOutOfBoundsException while binding.
            mTvAcceptanceInfoRole.setText(roles[details.getAcceptanceInfo().getRole()]);
            mTvAcceptanceInfoStatus.setText(checkStatus[details.getAcceptanceInfo().getCheckStatus()]);
            mTvAcceptanceInfoTime.setText(details.getAcceptanceInfo().getDateTime());
        }
    }

    private void bindProjectDaily() {
        // A null daily report hides the name row and photo grid and shows the escaped placeholder
        // text in the content view; otherwise both rows are shown and filled.
        if (details.getProjectDaily() == null) {
            mRlWorkDailyNameTitle.setVisibility(View.GONE);
            mRlMeasured.setVisibility(View.GONE);
            mTvDailyTextContent.setText("\u5c1a\u672a\u6dfb\u52a0\u65e5\u62a5");
        } else {
            mRlWorkDailyNameTitle.setVisibility(View.VISIBLE);
            mRlMeasured.setVisibility(View.VISIBLE);
            mTvDailyName.setText(details.getProjectDaily().getName());
            mTvDailyTime.setText(details.getProjectDaily().getDateTime());
            mTvDailyTextContent.setText(details.getProjectDaily().getRemark());
            // The daily report's urls feed the first photo grid; bindPatrolInfo fills the second
            // grid the same way.
            bindPhotos(details.getProjectDaily().getUrlList(), mPlMeasurePic);
        }
    }

    private void bindPatrolInfo() {
        // Mirrors bindProjectDaily for the patrol entry: null hides the title and photos and shows
        // an escaped placeholder.
        if (details.getPatrolInfo() == null) {
            mRlPatrolInfoNameTitle.setVisibility(View.GONE);
            mRlMeasuredPatrolInfo.setVisibility(View.GONE);
            mTvPatrolInfoTextContent.setText("\u5c1a\u65e0\u6b64\u9636\u6bb5\u5de1\u68c0\u4fe1\u606f");
        } else {
            mRlPatrolInfoNameTitle.setVisibility(View.VISIBLE);
            mRlMeasuredPatrolInfo.setVisibility(View.VISIBLE);
            mTvPatrolInfoName.setText(details.getPatrolInfo().getName());
            mTvPatrolInfoTime.setText(details.getPatrolInfo().getDateTime());
            mTvPatrolInfoTextContent.setText(details.getPatrolInfo().getRemark());
            bindPhotos(details.getPatrolInfo().getUrlList(), mPlMeasurePicPatrolInfo);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindProjectInfo() {
        // The adapter receives the ganger list and the whole details entity as its tag, so rows
        // can use project-level fields as well as their own.
        adapter.setData(details.getGangerList());
        adapter.setTag(details);
        mTvStandbyProjectCodeRetract.setText("\u9879\u76ee\u7f16\u53f7\uff1a" + details.getProNum());
        mTvStandbyCommunityNameRetract.setText("\u5c0f\u533a\u540d\u79f0\uff1a" + details.getHouseInfo().getCommunityName());
        // The stage and status numbers are turned into display text by ProcessFormatter and
        // ProcessStatusFormatter; this class does no mapping itself.
        mTvStageName.setText(ProcessFormatter.format(details.getProcess()));
        mTvStandbyProjectCode.setText("\u9879\u76ee\u7f16\u53f7\uff1a" + details.getProNum());
        mTvStandbyProjectStatus.setText(ProcessStatusFormatter.format(details.getProcessStatus()));
        mTvStandbyName.setText(details.getHouseInfo().getOwnerName());
        mTvStandbyCommunityName.setText(details.getHouseInfo().getCommunityName());
        // Both periods get the same escaped suffix; a prePeriod of 30 renders as "30" followed by
        // it.
        mTvStandbyPlanWork.setText(details.getProjectPeriod().getPrePeriod() + "\u5929");
        mTvStandbyRealityWork.setText(details.getProjectPeriod().getRealPeriod() + "\u5929");
        // The delay label is hidden only when hasApply is 0; any other value shows it.
        if (details.getProjectPeriod().getHasApply() == 0) {
            mTvApplicationDelay.setVisibility(View.GONE);
        } else {
            mTvApplicationDelay.setVisibility(View.VISIBLE);
        }
    }

    private void initRefreshLayout() {
        // A pull triggers the same load as onResume, and the refresh is ended by showDetails or
        // showLoadError when the presenter answers.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((BuildDetailsPresenter) presenter).loadBuildDetails(pid);
            }
        });
    }

    @Override
    protected void initData() {}

}
