/*
 * Adapts the list beans of a build-details entity to rows, giving BuildDetailsViewHolder each
 * bean, its position, the stored context and the adapter's tag.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.BuildDetailsViewHolder;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.user.R;

public class BuildDetailsAdapter extends BaseAdapter<BuildDetailsEntity.GangerListBean> {
    private Context context;


    public BuildDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new BuildDetailsViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, BuildDetailsEntity.GangerListBean data, int position) {
        // getTag() is cast to BuildDetailsEntity, so the tag must be of that type or null, or
        // binding throws ClassCastException.
        if (holder instanceof BuildDetailsViewHolder) {
            ((BuildDetailsViewHolder) holder).fillItem(context, data, position, (BuildDetailsEntity) getTag());
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_build_details;
    }
}
