package com.beldator.common.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.listener.OnItemClickListener;

import butterknife.ButterKnife;

/**
 * Row holder: binds its views with ButterKnife and reports taps, with the row's item and position,
 * to the adapter's listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private Object item;
    private int itemPosition;
    private OnItemClickListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setItem(Object item, int position, OnItemClickListener listener) {
        this.item = item;
        this.itemPosition = position;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    protected void onItemViewClick(int id) {
        if (listener != null) {
            listener.onItemClick(id, item, itemPosition, itemView);
        }
    }
}
