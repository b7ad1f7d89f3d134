/*
 * Fills one inspector row: a name, two count labels and an avatar come from an
 * InspectorInfoEntity, and four clickable views each report their own fixed code through the
 * inherited onItemViewClick. The holder is built from the inflated row view, and its view fields
 * must be assigned, as InspectorListViewHolder_ViewBinding does, before bindInspector runs, since
 * every statement there dereferences them.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.glide.ImageLoader;
import com.beldator.common.app.BaseApplication;
import com.telravan.jzb.entity.net.InspectorInfoEntity;
import com.telravan.jzb.user.R;

public class InspectorListViewHolder extends BaseViewHolder {
    @BindView(R.id.ll_add_builders_item)
    LinearLayout mLlAddBuildersItem;
    @BindView(R.id.iv_builders_icon)
    ImageView    mIvBuildersIcon;
    @BindView(R.id.tv_builders_name)
    TextView     mTvCustomName;
    @BindView(R.id.tv_construction_count)
    TextView     mTvConstructionCount;
    @BindView(R.id.tv_under_construction)
    TextView     mTvUnderConstruction;

    @BindView(R.id.btn_under_construction)
    Button mBtnUnderConstruction;
    @BindView(R.id.btn_patrolling)
    Button mBtnPatrolling;
    @BindView(R.id.btn_acceptance)
    Button mBtnAcceptance;


    public InspectorListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindInspector(InspectorInfoEntity inspectorInfoEntity, int position) {
        mTvCustomName.setText(inspectorInfoEntity.getName());
        // Each count label is a fixed prefix joined to the number by string concatenation, so a
        // count of 3 shows the prefix followed by "3". The SetTextI18n lint warning on the method
        // is suppressed because of this concatenation.
        mTvUnderConstruction.setText("施工中：" + inspectorInfoEntity.getConductingProcessCount());
        mTvConstructionCount.setText("项目阶段总数：" + inspectorInfoEntity.getTotalProcessCount());
        // The avatar loads with the application context rather than a context tied to the row, and
        // R.drawable.default_square_avatar is passed as the default drawable.
        ImageLoader.loadImage(BaseApplication.getContext(), mIvBuildersIcon, inspectorInfoEntity.getAvatar(), R.drawable.default_square_avatar);

        // Listeners are set again on every bind. A view keeps only one click listener, so a
        // recycled holder replaces its listeners rather than stacking them. The whole row reports
        // 1030, and the three buttons below report 1031 to 1033.
        mLlAddBuildersItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onItemViewClick(1030);
            }
        });

        // 阶段按钮
        mBtnUnderConstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1031);
            }
        });
        mBtnPatrolling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1032);

            }
        });
        mBtnAcceptance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(1033);
            }
        });
    }
}
