/*
 * Shows a read-only detail screen for one owner record passed in the launching Intent under the
 * key "userInfoEntity". handleIntent stores it in ownerInfo, and initView copies its fields into
 * the bound text views, so the views are filled only if handleIntent has run before initView. The
 * top bar's button id 0 closes the screen.
 */
package com.telravan.jzb.ui.registration_info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.OwnerInfoEntity;
import com.telravan.jzb.user.R;

/**
 * 报备详情
 */
public class RegistrationInfoActivity extends BaseMvpActivity<RegistrationInfoPresenter> implements RegistrationInfoContract.View {

  @BindView(R.id.top_bar) TopBar mTopBar;
  @BindView(R.id.tv_standby_project_code) TextView mTvStandbyProjectCode;
  @BindView(R.id.tv_standby_name) TextView mTvStandbyName;
  @BindView(R.id.tv_standby_phone) TextView mTvStandbyPhone;
  @BindView(R.id.tv_standby_city) TextView mTvStandbyCity;
  @BindView(R.id.tv_standby_district) TextView mTvStandbyDistrict;
  @BindView(R.id.tv_standby_community_name) TextView mTvStandbyCommunityName;
  @BindView(R.id.tv_standby_door_number) TextView mTvStandbyDoorNumber;
  @BindView(R.id.tv_standby_community_addr) TextView mTvStandbyCommunityAddr;
  @BindView(R.id.tv_area) TextView mTvArea;

  /**
   * Null when the Intent lacks the extra; initView then leaves every text view as the layout
   * defines it.
   */
  private OwnerInfoEntity ownerInfo;

  @Override
  protected void initData() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_registration_info;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected RegistrationInfoPresenter createPresenter() {
    return new RegistrationInfoPresenter();
  }

  @Override
  protected void handleIntent(Intent intent) {
    // Reads the extra from getIntent(), not the intent parameter; the cast expects an
    // OwnerInfoEntity, and the result is null if the extra is absent.
    ownerInfo = (OwnerInfoEntity) getIntent().getSerializableExtra("userInfoEntity");
  }

  @SuppressLint("SetTextI18n") @Override
  protected void initView() {
    if (ownerInfo == null) {
      return;
    } else {
      // Only the project code gets a label and only the area gets a unit; the other fields are
      // shown exactly as returned.
      mTvStandbyProjectCode.setText("项目编号：" + ownerInfo.getProNum());
      mTvStandbyName.setText(ownerInfo.getOwnerName());
      mTvStandbyPhone.setText(ownerInfo.getPhone());
      mTvStandbyCity.setText(ownerInfo.getCity());
      mTvStandbyDistrict.setText(ownerInfo.getDistrict());
      mTvStandbyCommunityName.setText(ownerInfo.getCommunityName());
      mTvStandbyDoorNumber.setText(ownerInfo.getDoorNumber());
      mTvStandbyCommunityAddr.setText(ownerInfo.getCommunityAddr());
      // builtUp is joined as is, so a value of 120 is shown as 120平方米.
      mTvArea.setText(ownerInfo.getBuiltUp() + "平方米");
    }
  }

  @Override
  protected void initTopBar() {
    mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
      @Override
      public void onTopBarBtnPressed(int id) {
        switch (id) {
          // Button id 0 closes the screen; every other id is ignored.
          case 0://返回
            finish();
            break;
          default:
            break;
        }
      }
    });
  }
}
