/*
 * Shows one CriteriaListBean as a stage title followed by one inflated sub-row per child. fillItem
 * clears the container and rebuilds it from the child list on every call. Tapping a sub-row stores
 * that child's index as the tag of the holder's itemView and then forwards code 1017 to
 * onItemViewClick. CheckCriteriaListViewHolder_ViewBinding must bind the two fields first.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class CheckCriteriaListViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;

    public CheckCriteriaListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void fillItem(final Context context, CheckCriteriaListEntity.CriteriaListBean item, int position) {

        mTvDailyStageName.setText(item.getProcessName());
        List<CheckCriteriaListEntity.CriteriaListBean.ChildrenBean> children = item.getChildren();
        // Removing old sub-rows first stops a reused holder from stacking children from earlier
        // items.
        mLlDailyStageInfo.removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            // With a null parent, the layout_* attributes of the inflated root are not applied.
            // addView then gives each sub-row default LinearLayout parameters.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_criteria_list_info, null);
            RelativeLayout rlSeeDetails = (RelativeLayout) itemView.findViewById(R.id.rl_see_details);
            TextView tvDailyName = (TextView) itemView.findViewById(R.id.tv_daily_name);
            View vLine = itemView.findViewById(R.id.v_line);
            final int index = i;
            // Only the last sub-row hides its divider line. A list of three children keeps the
            // lines on indexes 0 and 1.
            if (i == children.size() - 1) {
                vLine.setVisibility(View.GONE);
            }
            tvDailyName.setText(children.get(i).getName());
            rlSeeDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set before the click is forwarded, so a receiver can read the
                    // tapped child's index from itemView. index is a per-iteration final copy,
                    // because the loop variable i cannot be captured.
                    CheckCriteriaListViewHolder.this.itemView.setTag(index);
                    onItemViewClick(1017);
                }
            });
            mLlDailyStageInfo.addView(itemView);
        }
    }
}
