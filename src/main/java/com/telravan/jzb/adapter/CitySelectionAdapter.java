/*
 * Shows region beans as rows of one layout, with CitySelectionHolder.bindRegion doing the binding
 * for each row.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CitySelectionHolder;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.user.R;

public class CitySelectionAdapter extends BaseAdapter<RegionEntity.RegionListBean> {

    private Context context;

    public CitySelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CitySelectionHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, RegionEntity.RegionListBean data, int position) {
        // The check skips any holder of another type; only the bean and its position reach the
        // holder, with no context.
        if (holder instanceof CitySelectionHolder) {
            ((CitySelectionHolder) holder).bindRegion(data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // The same layout is returned for every view type.
        return R.layout.item_city_selection;
    }
}
