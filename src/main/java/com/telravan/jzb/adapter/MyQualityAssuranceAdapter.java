/*
 * Fills a RecyclerView with MyQualityAssuranceEntity.ListBean items. Each row is wrapped in a
 * MyQualityAssuranceViewHolder and shown in one fixed layout. Binding hands the entity and its
 * position to that holder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyQualityAssuranceViewHolder;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;
import com.telravan.jzb.user.R;

/**
 * 我的质保
 */
public class MyQualityAssuranceAdapter extends BaseAdapter<MyQualityAssuranceEntity.ListBean> {

    private Context context;

    public MyQualityAssuranceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyQualityAssuranceViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyQualityAssuranceEntity.ListBean entity, int position) {
        // Only holders of the expected type are bound. Any other holder is left as it was, without
        // an error.
        if (holder instanceof MyQualityAssuranceViewHolder) {
            ((MyQualityAssuranceViewHolder) holder).bindData(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_quality_assurance;
    }

}
