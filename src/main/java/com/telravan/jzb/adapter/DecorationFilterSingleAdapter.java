/*
 * Shows the selected filter entries as a removable list. setFilterItems sorts the given list in
 * place, tells the listener if the list is empty, and then refreshes. Each row shows its entry's
 * text next to a delete icon, and a click on that icon reports the row's position and entry
 * through OnFilterChangeListener. The adapter never removes an entry itself, so a row stays until
 * the list is changed and the adapter is refreshed, for example through setFilterItems.
 */
package com.telravan.jzb.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telravan.jzb.entity.DecorationFilterSingleEntity;
import com.telravan.jzb.user.R;

import java.util.Collections;
import java.util.List;

/**
 * 已选单个筛选项
 */
public class DecorationFilterSingleAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so setFilterItems sorts the caller's own list; a null list
     * gives zero rows.
     */
    private List<DecorationFilterSingleEntity.FilterListBean> filterItems;
    private OnFilterChangeListener listener;

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(@NonNull View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((MyHolder) holder, i);
    }

    @NonNull
    public MyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_filter_single, parent, false);
        return new MyHolder(view);
    }

    public void bindHolder(@NonNull MyHolder holder, final int position) {
        TextView tvFilter = holder.itemView.findViewById(R.id.tv_filter);
        ImageView ivDel = holder.itemView.findViewById(R.id.iv_del);

        tvFilter.setText(filterItems.get(position).getFilterContent());
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the index fixed at bind time, while the entry is read from the
                // current list when the click happens.
                if (listener != null) listener.onFilterDelete(position, filterItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterItems != null ? filterItems.size() : 0;
    }

    public void setFilterItems(List<DecorationFilterSingleEntity.FilterListBean> filterItems) {
        this.filterItems = filterItems;
        // The list must be non-null because it is sorted before anything checks it; the entries'
        // own compareTo decides the row order.
        Collections.sort(this.filterItems);
        // Fires before the refresh, and only when a listener is set and the list is empty rather
        // than null.
        if (listener != null && this.filterItems.isEmpty()) listener.onListEmpty();
        notifyDataSetChanged();
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        void onFilterDelete(int position, DecorationFilterSingleEntity.FilterListBean item);

        void onListEmpty();
    }

}
