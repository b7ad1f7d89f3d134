/*
 * Lists InspectorInfoEntity objects directly rather than a nested bean. Rows use
 * item_inspector_list with an InspectorListViewHolder, which bindInspector fills from the entry
 * and its position.
 */
package com.telravan.jzb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.InspectorListViewHolder;
import com.telravan.jzb.entity.net.InspectorInfoEntity;
import com.telravan.jzb.user.R;

/**
 * 监审人列表
 */
public class InspectorListAdapter extends BaseAdapter<InspectorInfoEntity> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new InspectorListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, InspectorInfoEntity entity, int position) {
        // Always true for holders this adapter creates, because createViewHolder returns only
        // InspectorListViewHolder and nothing here needs a Context.
        if (holder instanceof InspectorListViewHolder) {
            ((InspectorListViewHolder) holder).bindInspector(entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_inspector_list;
    }

}
