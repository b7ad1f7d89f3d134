/*
 * Shows SelectedFilterEntity.StyleListBean entries as filter chips in item_decoration_filter rows
 * and passes taps to a StyleItemClickListener. After setItems stores a list and rebinds all rows,
 * bindHolder colours each row by the bean's isChoose flag. Row 0 is the exception: it stays plain
 * and ignores clicks. The adapter only reads the flags and refreshes only in setItems.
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

import com.telravan.jzb.entity.net.SelectedFilterEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class SelectedStyleAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list given to setItems, not a copy of it. It is null before the first call, and
     * getItemCount treats that as an empty list.
     */
    private List<SelectedFilterEntity.StyleListBean> items;

    private StyleItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast to MyHolder is valid because createHolder builds every holder in this adapter.
        bindHolder((MyHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public MyHolder createHolder(@NonNull ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_filter, parent, false);
        return new MyHolder(v);
    }

    public void bindHolder(@NonNull MyHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_filter);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_filter);

        if (position == 0) {
            // the first entry is always shown unselected and gets no click listener
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setText(items.get(0).getStyleContent());
            // Because holders are recycled, this row could still hold a listener from another
            // position. Clearing it, then returning, keeps row 0 unclickable.
            layout.setOnClickListener(null);
            return;
        } else {
            // A chosen bean gets the #1b70ff background with white text. An unchosen bean gets
            // #f9fafc with #666666 text. The displayed text is always the style content.
            if (items.get(position).isChoose()) {
                layout.setBackgroundColor(Color.parseColor("#1b70ff"));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText(items.get(position).getStyleContent());
            } else {
                layout.setBackgroundColor(Color.parseColor("#f9fafc"));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setText(items.get(position).getStyleContent());
            }
        }

        // The tap passes the position fixed at bind time and the bean found at that index in items
        // when clicked. With no listener set, the tap is ignored.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set. Otherwise it returns the list size, e.g. four
        // beans give four rows, with the first shown plain.
        return items != null ? items.size() : 0;
    }

    public void setItems(List<SelectedFilterEntity.StyleListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(StyleItemClickListener listener) {
        this.listener = listener;
    }

    public interface StyleItemClickListener {
        void onItemClick(int position, SelectedFilterEntity.StyleListBean listBean);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
