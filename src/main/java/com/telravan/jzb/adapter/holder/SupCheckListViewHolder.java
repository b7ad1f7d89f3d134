/*
 * Renders one check category: its name, followed by one inflated child row per child item inside
 * mLlDailyStageInfo. Each child row shows the item name and its check status as text. A details
 * control is visible only for status 2. Tapping it stores the child's index in itemView's tag and
 * then raises onItemViewClick(1016), so the tag carries which child was tapped.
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
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class SupCheckListViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_daily_stage_name)
    TextView mTvDailyStageName;
    @BindView(R.id.ll_daily_stage_info)
    LinearLayout mLlDailyStageInfo;

    public SupCheckListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Context context, SupCheckListEntity.CheckListBean checkListBean, int position) {
        mTvDailyStageName.setText(checkListBean.getOneItemName());
        List<SupCheckListEntity.CheckListBean.ChildrenBean> childrenBeans = checkListBean.getChildren();
        // Rows from the previous bind are removed first. Without this, rebinding the holder would
        // append a second copy of every child row.
        mLlDailyStageInfo.removeAllViews();
        for (int i = 0; i < childrenBeans.size(); i++) {
            // Each row is inflated without a parent, so the root's XML layout_* attributes are not
            // applied when it is added.
            View childView = LayoutInflater.from(context).inflate(R.layout.item_sup_check_list_info, null);
            RelativeLayout rlSeeDetail = childView.findViewById(R.id.rl_see_details);
            TextView tvName = childView.findViewById(R.id.tv_daily_name);
            TextView tvStatus = childView.findViewById(R.id.tv_daily_time);
            View viewLine = childView.findViewById(R.id.v_line);
            // Only the last child hides its line. Rows are freshly inflated on every bind, so no
            // reset is needed for the others.
            if (i == childrenBeans.size()-1){
                viewLine.setVisibility(View.GONE);
            }
            String[] checkStatus = new String[]{"未验收", "合格", "不合格"};
            tvName.setText(childrenBeans.get(i).getName());
            // The status is used directly as the array index, so 0, 1 and 2 select the three
            // labels in order. Any other value throws ArrayIndexOutOfBoundsException.
            tvStatus.setText(checkStatus[childrenBeans.get(i).getCheckStatus()]);
            //0未验收，1合格，2不合格
            if (childrenBeans.get(i).getCheckStatus() == 0 || childrenBeans.get(i).getCheckStatus() == 1) {
                rlSeeDetail.setVisibility(View.GONE);
            } else if (childrenBeans.get(i).getCheckStatus() == 2) {
                rlSeeDetail.setVisibility(View.VISIBLE);
            }

            // The loop counter is copied into a final local so that each anonymous listener
            // captures its own row index.
            final int index = i;
            rlSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.setTag(index);
                    onItemViewClick(1016);
                }
            });

            mLlDailyStageInfo.addView(childView);
        }
    }
}
