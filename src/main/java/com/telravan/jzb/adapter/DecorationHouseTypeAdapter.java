/*
 * Renders house-type options for a filter panel. Row 0 is drawn as a fixed leading cell that can't
 * be clicked. Every later row is coloured by its item's isChoose flag and reports taps through
 * OnHouseTypeSelectListener. The adapter only reads isChoose and never sets it, so a tap changes
 * nothing on screen until the owner updates the items and refreshes, for example with
 * setHouseTypeItems.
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

/**
 * 房型item
 */
public class DecorationHouseTypeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference without copying; null yields zero rows.
     */
    private List<DecorationFilterEntity.HouseTypeListBean> houseTypeItems;
    private OnHouseTypeSelectListener listener;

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
        // Row 0 always gets the plain white style, whatever its isChoose value is.
        if (position == 0) {
            llFilter.setBackgroundColor(Color.parseColor("#ffffff"));
            tvFilter.setTextColor(Color.parseColor("#666666"));
            tvFilter.setText(this.houseTypeItems.get(0).getHouseTypeContent());
            // Clearing the handler matters because holders are recycled: a holder last bound to a
            // clickable row would otherwise keep that row's click handler.
            llFilter.setOnClickListener(null);
        } else {
            // Chosen rows get the highlight background with white text, and unchosen rows get the
            // light background with #666666 text. Both branches set both colours, or a recycled
            // holder would keep the previous row's colours.
            if (this.houseTypeItems.get(position).isChoose()) {
                llFilter.setBackgroundColor(Color.parseColor("#1b70ff"));
                tvFilter.setTextColor(Color.parseColor("#ffffff"));
                tvFilter.setText(this.houseTypeItems.get(position).getHouseTypeContent());
            } else {
                llFilter.setBackgroundColor(Color.parseColor("#f9fafc"));
                tvFilter.setTextColor(Color.parseColor("#666666"));
                tvFilter.setText(this.houseTypeItems.get(position).getHouseTypeContent());
            }
            llFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bound position and the item read from the current list at click
                    // time.
                    if (listener != null) listener.onHouseTypeSelect(position, houseTypeItems.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return houseTypeItems != null ? houseTypeItems.size() : 0;
    }

    public void setHouseTypeItems(List<DecorationFilterEntity.HouseTypeListBean> houseTypeItems) {
        this.houseTypeItems = houseTypeItems;
        notifyDataSetChanged();
    }

    public void setListener(OnHouseTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnHouseTypeSelectListener {
        void onHouseTypeSelect(int position, DecorationFilterEntity.HouseTypeListBean item);
    }

}
