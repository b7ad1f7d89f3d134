/*
 * Shows one region as a button labelled with its name, and raises click code 1034 when the button
 * is tapped.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.user.R;

public class CitySelectionHolder extends BaseViewHolder {
    @BindView(R.id.iv_btn_select_city)
    Button mBtnUnderConstruction;

    public CitySelectionHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindRegion(RegionEntity.RegionListBean bean, int potion) {
        mBtnUnderConstruction.setText(bean.getName());
        // The button is disabled when the region name equals the session's current city. getName()
        // must be non-null here, while a null current city simply leaves the button enabled. A
        // disabled button delivers no clicks, so the current city cannot raise 1034.
        mBtnUnderConstruction.setEnabled(!bean.getName().equals(UserSession.getCurrentCity()));

        mBtnUnderConstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClick(1034);
            }
        });
    }
}
