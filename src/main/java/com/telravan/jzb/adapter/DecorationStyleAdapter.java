/*
 * Lists decoration-style options for a filter. The first row is a fixed leading cell that can't be
 * clicked. Later rows take their colours from each item's isChoose flag, and a tap on one passes
 * its position and item to OnStyleSelectListener. Selection state lives in the items, not in the
 * adapter, so a tap only shows once the owner flips isChoose and refreshes the list through
 * setStyleItems or a notify call.
 */
package com.telravan.jzb.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telravan.jzb.entity.net.DecorationFilterEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class DecorationStyleAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's list, not a copy; null means no rows.
     */
    private List<DecorationFilterEntity.StyleListBean> styleItems;
    private OnStyleSelectListener listener;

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_filter, parent, false);
        return new MyHolder(view);
    }

    public void bindHolder(@NonNull MyHolder holder, final int position) {
        LinearLayout llFilter = holder.itemView.findViewById(R.id.ll_filter);
        TextView tvFilter = holder.itemView.findViewById(R.id.tv_filter);
        // Position 0 ignores isChoose and is never selectable.
        if (position == 0) {
            llFilter.setBackgroundColor(Color.parseColor("#ffffff"));
            tvFilter.setTextColor(Color.parseColor("#666666"));
            tvFilter.setText(this.styleItems.get(0).getStyleContent());
            // Removes any handler that a recycled holder kept from an earlier clickable row.
            llFilter.setOnClickListener(null);
        } else {
            // Both branches set the background and the text colour so that a reused holder never
            // keeps the last row's look; a holder moving from a chosen row to an unchosen one, for
            // example, must drop the highlight background.
            if (this.styleItems.get(position).isChoose()) {
                llFilter.setBackgroundColor(Color.parseColor("#1b70ff"));
                tvFilter.setTextColor(Color.parseColor("#ffffff"));
                tvFilter.setText(this.styleItems.get(position).getStyleContent());
            } else {
                llFilter.setBackgroundColor(Color.parseColor("#f9fafc"));
                tvFilter.setTextColor(Color.parseColor("#666666"));
                tvFilter.setText(this.styleItems.get(position).getStyleContent());
            }
            llFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again at click time, using the position fixed at bind
                    // time.
                    if (listener != null) listener.onStyleSelect(position, styleItems.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return styleItems != null ? styleItems.size() : 0;
    }

    public void setStyleItems(List<DecorationFilterEntity.StyleListBean> styleItems) {
        this.styleItems = styleItems;
        notifyDataSetChanged();
    }

    public void setListener(OnStyleSelectListener listener) {
        this.listener = listener;
    }

    public interface OnStyleSelectListener {
        void onStyleSelect(int position, DecorationFilterEntity.StyleListBean item);
    }

}
