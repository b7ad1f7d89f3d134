/*
 * Base RecyclerView adapter that owns the row list and the click listener. Subclasses supply the
 * layout, the holder and the binding; onBindViewHolder first hands the item, position and listener
 * to a BaseViewHolder, then calls bindItem. Changes made through setData, addData and removeItem
 * notify the view. getData returns the live list, so edits made through it show only after a
 * notify.
 */
package com.beldator.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.beldator.common.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: each row's layout comes from {@link #getItemLayoutId}, its
 * holder from {@link #createViewHolder(View, int)}, and {@link #bindItem} fills it.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> listener;
    private Object tag;

    public abstract RecyclerView.ViewHolder createViewHolder(View v, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);

    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // Done on every bind because holders are reused; a holder of any other type gets no click
        // data.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setItem(item, position, listener);
        }
        bindItem(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces the rows. A null list empties it. */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of rows. */
    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = items.size();
            items.addAll(data);
            // With 10 rows and 5 new ones, start is 10 and rows 10 to 14 are announced as
            // inserted.
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            // Holders keep the position they were given at bind time, so the rows below are
            // rebound: removing row 2 of 5 leaves 4 rows and rebinds rows 2 and 3.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getData() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
