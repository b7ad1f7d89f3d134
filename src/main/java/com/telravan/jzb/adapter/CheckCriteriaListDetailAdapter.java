/*
 * Turns each criteria bean of a criteria-details entity into a row from one item layout and lets
 * CheckCriteriaListDetailViewHolder fill it, using the context kept from construction.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.CheckCriteriaListDetailViewHolder;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;
import com.telravan.jzb.user.R;

public class CheckCriteriaListDetailAdapter extends BaseAdapter<CheckCriteriaListDetailsEntity.CriteriaListBean> {
    private Context context;

    public CheckCriteriaListDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CheckCriteriaListDetailViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CheckCriteriaListDetailsEntity.CriteriaListBean data, int position) {
        // Only holders of that class are bound; any other holder is left as it was rather than
        // failing on a cast.
        if (holder instanceof CheckCriteriaListDetailViewHolder) {
            ((CheckCriteriaListDetailViewHolder) holder).fillItem(context, data, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        // The type argument is ignored, so every row uses this layout.
        return R.layout.item_check_criteria_list_details;
    }
}
