/*
 * Collects an owner's sign-up form and hands it to SignUpPresenter, which validates it and sends
 * one of three sign-up requests. The form holds the owner name, city, community name and invite
 * code. The intent decides whether the city is fixed, in which case submit uses the passed
 * gangerId, or chosen from a picker that loadRegions fills through onRegionsLoaded. A QR scan
 * started from the top bar returns a JSON string in onActivityResult, and onResume parses it into
 * master. A non-null master switches submit to signUpWithMaster until the delete button clears it.
 * Server failures come back through showError, and an invalid-invite reply opens a dialog that can
 * resubmit without the code.
 */
package com.telravan.jzb.ui.sign_up;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ClickUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.MasterInformationEntity;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;
import com.telravan.jzb.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SignUpActivity extends BaseMvpActivity implements SignUpContract.SignUpView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_owner_name)
    EditText mEtOwnerName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_village_name)
    EditText mEtVillageName;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.ll_add_builders_item)
    LinearLayout mLlAddBuilders;
    @BindView(R.id.tv_ganger_name)
    TextView mTvGangerName;
    @BindView(R.id.tv_ganger_phone)
    TextView mTvGangerPhone;
    @BindView(R.id.ll_scan_code)
    LinearLayout mLlScanCode;

    /**
     * Foreman record decoded from the last scan result; null means no scanned foreman, and submit
     * then falls back to the intent-based paths.
     */
    private MasterInformationEntity master;

    /**
     * 选择器
     */
    private OptionsPickerView cityPicker;
    //选中城市EntityList下标
    private int selectedCityIndex = 0;
    /**
     * cityNames and cityIds are parallel lists: the same index gives a region's display name and
     * its id, so one picker index serves both.
     */
    private List<String> cityNames = new ArrayList<>();
    //判断城市选择是否可以更改
    private boolean optionalCity = true;
    private List<Integer> cityIds = new ArrayList<>();
    /**
     * Region id sent with every submit. It starts at the intent's cityId (0 if absent) and is
     * replaced when a picker row is chosen; a value of 0 makes the presenter reject the form with
     * a select-city toast.
     */
    private int cityId;
    private String city;
    /**
     * Read only by signUpWithGanger, that is when the city is fixed and no foreman was scanned; 0
     * when the intent lacks it.
     */
    private int gangerId;
    //未通过扫码添加工长时为true
    private boolean isNewSignUp = true;
    /**
     * Request code that ties startActivityForResult for the scanner to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 1;
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Raw text returned by the scanner, kept so onResume can parse it; it is cleared on a parse
     * failure or on delete.
     */
    private String scanResult;


    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras fall back to 0, null and true, so a plain launch gives a free city choice
        // with no preset region.
        this.gangerId = intent.getIntExtra("gangerId", 0);
        this.city = intent.getStringExtra("city");
        this.cityId = intent.getIntExtra("cityId", 0);
        this.optionalCity = intent.getBooleanExtra("optionalCity", true);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int position) {
                // Position 0 closes the screen and position 4 starts the camera permission check
                // that leads to the scanner; other positions do nothing.
                if (position == 0) finish();
                if (position == 4) {
                    requestCodeQRCodePermissions();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {
        // Reached from the presenter's failure paths; hiding the loading indicator lets the form
        // be submitted again.
        ToastUtils.show(msg);
        hideLoading();
    }

    @Override
    public void onSignUpSuccess() {
        // Closes the screen once the server accepts the sign-up.
        ToastUtils.show("提交成功");
        hideLoading();
        finish();
    }

    @Override
    public void onInvalidInviteCode() {
        showInvalidInviteDialog();
    }

    @Override
    public void onRegionsLoaded(RegionEntity regionEntity) {
        // Appends each region to both lists in the same order, keeping their indexes aligned; the
        // picker rereads these lists each time it opens, so regions arriving after onCreate still
        // show up.
        for (RegionEntity.RegionListBean regionListBean : regionEntity.getRegionList()) {
            String name = regionListBean.getName();
            int regionId = regionListBean.getRegionId();
            cityIds.add(regionId);
            cityNames.add(name);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views and the intent-derived optionalCity are read right after this call, so they
        // must be ready once super.onCreate returns.
        super.onCreate(savedInstanceState);
        // With a fixed city the picker is never built and the label only shows the passed name,
        // while cityId keeps the intent value.
        if (optionalCity) {
            initCityPicker();
        } else {
            mTvCity.setText(city);
        }
        //只能输入中文
        initOwnerNameFilter();
        mTvPhone.setText(UserSession.getPhone());
        ((SignUpPresenter) presenter).loadRegions();

    }

    //选择城市、提交报名、移除扫码得到的工长信息
    @OnClick({R.id.iv_btn_select_city, R.id.ll_scan_code, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_select_city:
                // Rebinds the latest names on every open and restores the last chosen row, which
                // starts at index 0.
                if (optionalCity) {
                    cityPicker.setPicker(cityNames, null, null);
                    cityPicker.setSelectOptions(selectedCityIndex);
                    cityPicker.show();
                } else {
                    ToastUtils.show("选工长报名不能更改城市");
                    return;
                }
                break;
            case R.id.ll_scan_code:
                // When isFastClick(1000) reports true the tap is dropped and no request is sent,
                // so a double tap does not submit twice.
                if (ClickUtils.isFastClick(1000)) return;
                // Three submit paths: no scanned foreman and a free city goes to signUpOwner; no
                // scanned foreman and a fixed city goes to signUpWithGanger with the intent's
                // gangerId; a scanned foreman goes to signUpWithMaster with master.getGid().
                if (isNewSignUp) {
                    if (optionalCity) {
                        ((SignUpPresenter) presenter).signUpOwner(
                                mEtOwnerName.getText().toString(),
                                cityId,
                                mEtVillageName.getText().toString(),
                                mEtInviteCode.getText().toString());
                    } else {
                        ((SignUpPresenter) presenter).signUpWithGanger(
                                gangerId,
                                mEtOwnerName.getText().toString(),
                                cityId,
                                mEtVillageName.getText().toString(),
                                mEtInviteCode.getText().toString());
                    }
                } else {
                    ((SignUpPresenter) presenter).signUpWithMaster(
                            master.getGid(),
                            mEtOwnerName.getText().toString(),
                            cityId,
                            mEtVillageName.getText().toString(),
                            mEtInviteCode.getText().toString());
                }
                break;
            case R.id.tv_delete:
                // Drops the scanned foreman completely; clearing scanResult as well stops the next
                // onResume from parsing it back into master.
                mLlAddBuilders.setVisibility(View.INVISIBLE);
                isNewSignUp = true;
                master = null;
                scanResult = null;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, which on return from the scanner comes after onActivityResult has
        // stored scanResult. Gson returns null for a null string, so with no scan master stays
        // null and the panel stays hidden.
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        try {
            master = gson.fromJson(scanResult, MasterInformationEntity.class);
        } catch (JsonParseException e) {
            master = null;
            scanResult = null;
            isNewSignUp = true;
        }
        updateMasterInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //扫描二维码
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // Only a successful result for this request code is stored; a cancelled scan leaves
            // the previous scanResult in place.
            scanResult = data.getStringExtra("result");
        }
    }

    private void initCityPicker() {
        cityPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(SignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Skips a selection made before regions have loaded. options1 indexes both lists,
                // e.g. options1 = 2 shows cityNames[2] and sets cityId to cityIds[2].
                if (!cityNames.isEmpty()) {
                    mTvCity.setText(cityNames.get(options1));
                    cityId = cityIds.get(options1);
                    selectedCityIndex = options1;

                }
            }
        }).build();
    }

    private void initOwnerNameFilter() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Matches one or more characters in the Unicode range U+4E00 to U+9FA5 (CJK
                // unified ideographs), and the whole inserted text must match.
                Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]+");
                // An empty source is a deletion and always passes. Any insertion holding a
                // non-matching character, e.g. pasting "张a", is dropped whole by returning an
                // empty string, while returning null keeps the input as typed.
                if (source.length() > 0 && !pattern.matcher(source.toString()).matches()) {
                    ToastUtils.show("只可以输入中文");
                    return "";
                }
                return null;
            }
        };

        // Sets the field's whole filter array, so any earlier filter on this view no longer
        // applies.
        mEtOwnerName.setFilters(new InputFilter[]{filter});
    }

    private void updateMasterInfo() {
        //有扫码得到的工长信息时显示，并按该工长报名
        if (master == null) {
            mLlAddBuilders.setVisibility(View.INVISIBLE);
        } else {
            mLlAddBuilders.setVisibility(View.VISIBLE);
            mTvGangerName.setText(master.getGangerName());
            mTvGangerPhone.setText(master.getGangerPhone());
            isNewSignUp = false;
        }


    }

    /**
     * The annotation's code 1 matches the request code passed to requestPermissions below, which
     * is how EasyPermissions links a camera grant back to this method.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        // With camera permission already held the scanner opens at once; otherwise the system
        // prompt is requested under code 1.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            Intent intent = new Intent(SignUpActivity.this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限",
                    1, perms);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard, and it is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard when an EditText has focus and the press lands outside it;
            // isTouchOutside returns false for a null or non-EditText focus, so v is non-null
            // inside this branch.
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's window rectangle. Example: a field at
     * (100, 200) sized 300x50 gives left 100, right 400, top 200, bottom 250; a press at (50, 220)
     * lies outside, so the result is true.
     */
    public boolean isTouchOutside(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            // Bounds are strict, so a press exactly on an edge counts as outside.
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Shown when the server rejects the invite code; cancel only closes it, and confirm submits
     * the same form again.
     */
    private void showInvalidInviteDialog() {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setMessage("您提交的是一个无效的邀请码，确定要继续报名操作吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Repeats the onClick submit choice with an empty invite code, so the same
                        // validation runs but no code is sent.
                        if (isNewSignUp) {
                            if (optionalCity) {
                                ((SignUpPresenter) presenter).signUpOwner(
                                        mEtOwnerName.getText().toString(),
                                        cityId,
                                        mEtVillageName.getText().toString(),
                                        "");
                            } else {
                                ((SignUpPresenter) presenter).signUpWithGanger(
                                        gangerId,
                                        mEtOwnerName.getText().toString(),
                                        cityId,
                                        mEtVillageName.getText().toString(),
                                        "");
                            }
                        } else {
                            ((SignUpPresenter) presenter).signUpWithMaster(
                                    master.getGid(),
                                    mEtOwnerName.getText().toString(),
                                    cityId,
                                    mEtVillageName.getText().toString(),
                                    "");
                        }
                    }
                })
                .show();
    }
}
