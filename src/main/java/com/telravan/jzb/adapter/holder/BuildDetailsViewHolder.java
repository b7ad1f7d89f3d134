/*
 * Binds one GangerListBean row, together with the parent BuildDetailsEntity shared by every row.
 * The parent's process and processStatus values decide which of these views are visible: the phone
 * and SMS icons, the operation bar, the evaluate label, the signing button and the pay button. The
 * item's measurement and price status decide the label texts and which sections are enabled. Every
 * clickable view gets a fresh listener that forwards a fixed code to onItemViewClick from
 * BaseViewHolder. BuildDetailsViewHolder_ViewBinding must assign the fields before fillItem runs.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.user.R;

public class BuildDetailsViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_gang_master_name)
    TextView mTvGangMasterName;
    @BindView(R.id.tv_native_place)
    TextView mTvNativePlace;
    @BindView(R.id.tv_working_years)
    TextView mTvWorkingYears;
    @BindView(R.id.tv_measure)
    TextView mTvMeasure;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_signing)
    Button mBtnSigning;
    @BindView(R.id.iv_standby_phone)
    ImageView mIvStandbyPhone;
    @BindView(R.id.btn_standby_phone)
    Button mBtnInspectorPhone;
    @BindView(R.id.iv_standby_sms)
    ImageView mIvStandbySms;
    @BindView(R.id.btn_standby_sms)
    Button mBtnInspectorSms;
    @BindView(R.id.iv_gang_master_avatar)
    ImageView mIvGangMasterAvatar;
    @BindView(R.id.ll_measure)
    LinearLayout mLlMeasure;
    @BindView(R.id.iv_measure_details)
    ImageView mIvMeasureDetails;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.iv_price_details)
    ImageView mIvPriceDetails;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.tv_evaluate_ganmaster)
    TextView mTvEvaluateGanmaster;
    @BindView(R.id.ll_gang_master_info)
    LinearLayout mLlGangMasterInfo;
    @BindView(R.id.ll_master_operation)
    LinearLayout mLlMasterOperation;

    public BuildDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void fillItem(final Context context, BuildDetailsEntity.GangerListBean item, int position, BuildDetailsEntity p_entity) {
        if (p_entity.getProcess() > 0) {
            mIvStandbyPhone.setVisibility(View.VISIBLE);
            mIvStandbySms.setVisibility(View.VISIBLE);
            mLlMasterOperation.setVisibility(View.GONE);
        } else {
            mIvStandbyPhone.setVisibility(View.GONE);
            mIvStandbySms.setVisibility(View.GONE);
            mLlMasterOperation.setVisibility(View.VISIBLE);
        }

        if (p_entity.getProcess() > 1) {//可以评价
            mTvEvaluateGanmaster.setVisibility(View.VISIBLE);
        } else {
            mTvEvaluateGanmaster.setVisibility(View.GONE);
        }

        mTvGangMasterName.setText(item.getGangerName());
        mTvNativePlace.setText("籍贯：" + item.getNativePlace());
        mTvWorkingYears.setText("工龄：" + item.getWorkingYears());
        ImageLoader.loadCircleImage(context, mIvGangMasterAvatar, item.getAvatorUrl(), R.drawable.default_circle_avatar);

        // The measurement status is used directly as an index into this four-entry array, so only
        // 0 through 3 are valid. For example, status 1 picks the second label.
        String[] ms = {"未预约", "预约成功", "预约失败", "已量房"};

        mTvMeasure.setText(ms[item.getMeasurementStatus()]);

        // Status 0 disables mLlMeasure, so its click listener set below does not fire, and hides
        // the details arrow. Any other status enables both.
        if (item.getMeasurementStatus() == 0) {
            mLlMeasure.setEnabled(false);
            mIvMeasureDetails.setVisibility(View.GONE);
        } else {
            mLlMeasure.setEnabled(true);
            mIvMeasureDetails.setVisibility(View.VISIBLE);
        }

        // Price status 0 shows fixed text and disables the price row. Otherwise the total is
        // wrapped in a currency sign and unit: an amount of 12000 becomes "￥12000元".
        if (item.getPriceStatus() == 0) {
            mTvPrice.setText("暂未报价");
            mLlPrice.setEnabled(false);
            mIvPriceDetails.setVisibility(View.GONE);
        } else {
            mTvPrice.setText("￥" + item.getTotalContractAmount() + "元");
            mLlPrice.setEnabled(true);
            mIvPriceDetails.setVisibility(View.VISIBLE);
        }

        //设置给出约检按钮宽度
        mBtnInspectorPhone.measure(0, 0);
        // measure(0, 0) uses UNSPECIFIED specs and so yields the phone button's natural width.
        // That width, with full parent height, is then applied to both the phone and the SMS
        // button.
        int width = mBtnInspectorPhone.getMeasuredWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        // One params object is shared by both buttons. A processStatus of 3 or below gives a 30 px
        // left margin and shows signing. 4 or above gives 100 px and hides signing.
        if (p_entity.getProcessStatus() <= 3) {
            params.setMargins(30, 0, 0, 0);
            mBtnInspectorPhone.setLayoutParams(params);
            mBtnInspectorSms.setLayoutParams(params);
            mBtnSigning.setVisibility(View.VISIBLE);
        } else {
            params.setMargins(100, 0, 0, 0);
            mBtnInspectorPhone.setLayoutParams(params);
            mBtnInspectorSms.setLayoutParams(params);
            mBtnSigning.setVisibility(View.GONE);
        }
        // The pay button appears only for process exactly 0 together with processStatus exactly 4.
        if (p_entity.getProcess() == 0 && p_entity.getProcessStatus() == 4) {
            mBtnPay.setVisibility(View.VISIBLE);
        } else {
            mBtnPay.setVisibility(View.GONE);
        }

        //根据 量房 报价 是否可以点击去签约
        if (item.getMeasurementStatus() == 0 || item.getPriceStatus() == 0) {
            // Signing is enabled only when both the measurement and price status are nonzero. Its
            // visibility was already set from processStatus, so a visible button can still be
            // disabled.
            mBtnSigning.setEnabled(false);
        } else {
            mBtnSigning.setEnabled(true);
        }

        // Each icon and its matching button send the same code, phone 1010 and SMS 1011, so the
        // receiver cannot tell which of the pair was tapped.
        mIvStandbyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1010);
            }
        });

        mBtnInspectorPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1010);
            }
        });

        mIvStandbySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1011);
            }
        });

        mBtnInspectorSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1011);
            }
        });

        mLlMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1028);
            }
        });

        mLlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1029);
            }
        });

        mBtnSigning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1030);
            }
        });

        mTvEvaluateGanmaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1036);
            }
        });

        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1039);
            }
        });

        // Every listener here is recreated on each fill, replacing the one from the previous item
        // bound to this reused holder.
        mLlGangMasterInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1041);
            }
        });
    }

}
