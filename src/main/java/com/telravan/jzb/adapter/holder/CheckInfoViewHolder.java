/*
 * Renders one inspection stage as a list row: the stage name goes into a header, and each of the
 * stage's check items is inflated as a sub-row inside a container. Which sub-row views show, and
 * what text they carry, depend on each item's check type and check status. Tapping an item's
 * details area stores that item's index as the tag of the whole row view and then raises click
 * code 1015 through onItemViewClick, so the handler can read the tag to learn which sub-row was
 * picked.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class CheckInfoViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;

    public CheckInfoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the stage name and rebuilds the item sub-rows. The context is used only for inflation,
     * and position is not read. A null or empty item list leaves the container empty.
     */
    @SuppressLint("SetTextI18n")
    public void bindStage(Context context, CheckInfoEntity.CheckInfoListBean bean, int position) {
        mTvDailyStageName.setText(bean.getProcessName());
        List<CheckInfoEntity.CheckInfoListBean.ItemsBean> items = bean.getItems();
        // The holder is recycled, so rows from an earlier bind are removed first, also for a
        // stage without items; without this, rows from other stages would show under this one.
        mLlDailyStageInfo.removeAllViews();
        if (null != items && !items.isEmpty()) {
            View inflate;
            for (int i = 0; i < items.size(); i++) {
                // The sub-row is inflated with a null parent, so it is attached only by the
                // addView at the end of the loop. Each item gets a fresh view, so any visibility a
                // branch does not set keeps the layout's default.
                inflate = LayoutInflater.from(context).inflate(R.layout.item_check_info, null);
                RelativeLayout mRlSeeDetails = inflate.findViewById(R.id.rl_see_details);
                TextView mTvDailyName = inflate.findViewById(R.id.tv_daily_name);
                TextView mTvDailyTime = inflate.findViewById(R.id.tv_daily_time);
                TextView mTvFineAmount = inflate.findViewById(R.id.tv_fine_amount);
                TextView mTvRealDateTime = inflate.findViewById(R.id.tv_real_date_time);
                TextView mTvPreDateTime = inflate.findViewById(R.id.tv_pre_date_time);

                // Labels are indexed by checkStatus from 0 to 3, and each branch below indexes
                // this array only with a status it has already matched.
                String[] strings = new String[]{"未验收", "合格", "不合格", "不验收通过"};

                // The branch is chosen by the pair (checkType, checkStatus). For example, type 1
                // with status 2 takes the third branch, which shows the details area and the label
                // at index 2. A pair that matches no branch, such as type 2 with status 0, keeps
                // the layout's default text and visibility.
                if (items.get(i).getCheckType() == 0) {//工长自检
                    mTvFineAmount.setVisibility(View.GONE);
                    mTvPreDateTime.setVisibility(View.GONE);
                    mTvDailyTime.setVisibility(View.VISIBLE);
                    mRlSeeDetails.setVisibility(View.VISIBLE);
                    mTvDailyName.setText("工长自检");
                    mTvRealDateTime.setText(items.get(i).getRealDateTime());
                } else if (items.get(i).getCheckType() == 1 && (items.get(i).getCheckStatus() == 0 || items.get(i).getCheckStatus() == 3)) {//未验收//不验收通过
                    mTvPreDateTime.setVisibility(View.VISIBLE);
                    mTvFineAmount.setVisibility(View.VISIBLE);
                    mRlSeeDetails.setVisibility(View.GONE);
                    mTvDailyName.setText("质检验收");
                    mTvFineAmount.setText(items.get(i).getName());
                    mTvRealDateTime.setText(items.get(i).getRealDateTime());
                    mTvDailyTime.setText(strings[items.get(i).getCheckStatus()]);
                    // The schedule line is blank when there is no pre-date or when the status is
                    // 3, so only status 0 with a pre-date shows it.
                    if (TextUtils.isEmpty(items.get(i).getPreDateTime()) || items.get(i).getCheckStatus() == 3) {
                        mTvPreDateTime.setText("");
                    } else {
                        mTvPreDateTime.setText(("验收排期：" + items.get(i).getPreDateTime()));
                    }
                } else if (items.get(i).getCheckType() == 1 && (items.get(i).getCheckStatus() == 1 || items.get(i).getCheckStatus() == 2)) {//质检验收(合格/不合格)
                    mTvPreDateTime.setVisibility(View.GONE);
                    mTvFineAmount.setVisibility(View.VISIBLE);
                    mRlSeeDetails.setVisibility(View.VISIBLE);
                    mTvFineAmount.setText(items.get(i).getName());
                    mTvDailyName.setText("质检验收");
                    mTvRealDateTime.setText(items.get(i).getRealDateTime());
                    mTvDailyTime.setText(strings[items.get(i).getCheckStatus()]);
                } else if (items.get(i).getCheckType() == 2 && items.get(i).getCheckStatus() == 1) {//业主验收(合格)
                    mTvFineAmount.setVisibility(View.GONE);
                    mTvPreDateTime.setVisibility(View.GONE);
                    mRlSeeDetails.setVisibility(View.GONE);
                    mTvDailyName.setText("业主验收");
                    mTvFineAmount.setText(items.get(i).getName());
                    mTvRealDateTime.setText(items.get(i).getRealDateTime());
                    mTvDailyTime.setText(strings[items.get(i).getCheckStatus()]);
                } else if (items.get(i).getCheckType() == 2 && items.get(i).getCheckStatus() == 2) {//业主验收(不合格)
                    mTvFineAmount.setVisibility(View.GONE);
                    mTvPreDateTime.setVisibility(View.GONE);
                    mRlSeeDetails.setVisibility(View.VISIBLE);
                    mTvDailyName.setText("业主验收");
                    mTvRealDateTime.setText(items.get(i).getRealDateTime());
                    mTvDailyTime.setText(strings[items.get(i).getCheckStatus()]);
                }
                // The counter is copied to a final local so each listener captures its own item's
                // index rather than i.
                final int index = i;
                mRlSeeDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag is overwritten just before the code is raised, so the handler
                        // must read it during this callback.
                        itemView.setTag(index);
                        onItemViewClick(1015);
                    }
                });
                mLlDailyStageInfo.addView(inflate);
            }

        }
    }
}
