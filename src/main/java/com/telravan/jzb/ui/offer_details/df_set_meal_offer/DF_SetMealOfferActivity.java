/*
 * Shows a set-meal price quote and lets the user open or copy its service description.
 * handleIntent reads pid and gid, onCreate asks DF_SetMealOfferPresenter for the quote, and
 * showSetMealOffer stores the returned entity and fills in the price, area and total views. The
 * stored entity gates both buttons in onViewClicked. Viewing downloads the description into a
 * folder under external storage, after which openPdf launches a PDF viewer on service.pdf there.
 * Copying puts the description URL on the clipboard.
 */
package com.telravan.jzb.ui.offer_details.df_set_meal_offer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.AppUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.net.SetMealOfferEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.user.R;

import java.io.File;

public class DF_SetMealOfferActivity extends BaseMvpActivity
        implements SetMealOfferContract.SetMealOfferView {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_set_meal_price)
    TextView mTvSetMealPrice;
    @BindView(R.id.tv_set_meal_area)
    TextView mTvSetMealArea;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;

    /**
     * Quote ids read from the launching intent. Each is 0 when its extra is missing.
     */
    private int mPid;
    private int mGid;
    /**
     * Null until showSetMealOffer runs, and onViewClicked ignores clicks while it is null.
     */
    private SetMealOfferEntity mSetMealOffer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base setup, the quote for mPid and mGid is requested. The answer arrives in
        // showSetMealOffer on success or in showError on failure.
        super.onCreate(savedInstanceState);
        ((DF_SetMealOfferPresenter) presenter).loadSetMealOffer(mPid, mGid);
    }

    //--------------------------------------抽象方法区开始-------------------------------------//
    @Override
    protected DF_SetMealOfferPresenter createPresenter() {
        return new DF_SetMealOfferPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_df_set_meal_offer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra falls back to 0, and that 0 is sent unchanged to the quote request.
        mPid = intent.getIntExtra("pid", 0);
        mGid = intent.getIntExtra("gid", 0);
    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int tag) {
                // Tag 0 is the only top-bar button handled here, and it closes the screen.
                if (tag == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }
    //--------------------------------------抽象方法区结束-------------------------------------//


    //--------------------------------------实现方法区开始---------------------------------------//
    @SuppressLint("SetTextI18n")
    @Override
    public void showSetMealOffer(SetMealOfferEntity result) {
        mSetMealOffer = result;
        // Each value is formatted to 2 decimals by FormatUtil.formatDecimal and followed by its
        // unit: yuan per square metre, square metres and yuan.
        mTvSetMealPrice.setText(FormatUtil.formatDecimal(mSetMealOffer.getUnitPrice(), 2) + "元/平方米");
        mTvSetMealArea.setText(FormatUtil.formatDecimal(mSetMealOffer.getArea(), 2) + "㎡");
        mTvSumPrice.setText(FormatUtil.formatDecimal(mSetMealOffer.getPrice(), 2) + "元");

    }

    @Override
    public void showError(String errorMsg) {
        // Shows the message passed by the presenter's failure callback as a short toast.
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showLoading() {
        // Public so the presenter can show the loading indicator before a download starts. It only
        // delegates to the base class.
        super.showLoading();
    }

    @Override
    public void openPdf() {
        // Closes the indicator that downloadServiceDesc opened before the viewer is launched.
        hideLoading();
        // This path must equal the folder passed in onViewClicked plus the file name service.pdf
        // that the presenter gives its DownloadCallback.
        Intent intent = buildPdfIntent(Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/pdf/service.pdf");
        startActivity(intent);
    }

    @Override
    public void showDownloadFailed() {
        // The failure path hides the loading indicator just as openPdf does on success.
        ToastUtils.showShort("文件加载失败");
        hideLoading();
    }

    private Intent buildPdfIntent(String fileLocalPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Lets the chosen viewer read the content Uri that is used on Android 7.0 and later.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(fileLocalPath);
        Uri uri = Uri.fromFile(file);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, AppUtils.getPackageName() + ".fileprovider", file);
        }
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }



    @OnClick({R.id.tv_see_serve_explain, R.id.tv_copy_serve_explain})
    public void onViewClicked(View view) {
        // Both actions need the service description URL from the loaded quote.
        if (mSetMealOffer == null) {
            return;
        }
        switch (view.getId()) {
            // Downloads into <external storage>/<package>/pdf. The presenter then calls openPdf or
            // showDownloadFailed.
            case R.id.tv_see_serve_explain:
                ((DF_SetMealOfferPresenter) presenter).downloadServiceDesc(mSetMealOffer.getServiceDescUrl(), Environment.getExternalStorageDirectory() + "/" + this.getPackageName() + "/pdf");
                break;
            case R.id.tv_copy_serve_explain:
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                // A null URL copies nothing and shows no toast.
                if (mSetMealOffer.getServiceDescUrl() != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mSetMealOffer.getServiceDescUrl()));
                    ToastUtils.showShort("复制成功");
                }
                break;
        }
    }
    //--------------------------------------实现方法区结束---------------------------------------//
}
