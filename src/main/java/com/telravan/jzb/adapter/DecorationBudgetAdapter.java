/*
 * Shows budget filter options in which the entry at position 0 is drawn as a fixed, non-clickable
 * header and each later entry is highlighted or not from its isChoose flag. The caller passes the
 * list in through setBudgetList and receives taps through the listener. The adapter itself never
 * changes isChoose, so a new highlight shows only after the caller changes the flags and the rows
 * are bound again.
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

import com.telravan.jzb.entity.DecorationBudgetEntity;
import com.telravan.jzb.user.R;

import java.util.List;

public class DecorationBudgetAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from setBudgetList and null until then, which getItemCount reports as zero
     * rows.
     */
    private List<DecorationBudgetEntity.BudgetListBean> budgetList;
    private OnBudgetClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        bindHolder((MyHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds only the item view; bindHolder finds its children by id on every bind.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    public MyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from((parent.getContext())).inflate(R.layout.item_decoration_filter, parent, false);
        return new MyHolder(view);
    }

    public void bindHolder(@NonNull MyHolder holder, final int position) {
        LinearLayout ll_filter = holder.itemView.findViewById(R.id.ll_filter);
        TextView tv_filter = holder.itemView.findViewById(R.id.tv_filter);
        // Position 0 ignores isChoose and always shows a white background with grey text. The null
        // listener is needed because a recycled view may still hold the listener of a row it
        // showed earlier.
        if (position == 0) {
            ll_filter.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_filter.setTextColor(Color.parseColor("#666666"));
            tv_filter.setText((budgetList.get(0).getBudgetContent()));
            // the first entry gets no click listener
            ll_filter.setOnClickListener(null);
            return;
        } else {
            // A chosen entry gets a blue background with white text and any other a pale
            // background with grey text; the label text is the same in both cases.
            if (budgetList.get(position).isChoose()) {
                ll_filter.setBackgroundColor(Color.parseColor("#1b70ff"));
                tv_filter.setTextColor(Color.parseColor("#ffffff"));
                tv_filter.setText(budgetList.get(position).getBudgetContent());
            } else {
                ll_filter.setBackgroundColor(Color.parseColor("#f9fafc"));
                tv_filter.setTextColor(Color.parseColor("#666666"));
                tv_filter.setText(budgetList.get(position).getBudgetContent());
            }
        }

        // The position is captured at bind time, but the bean is read when tapped, so tapping row
        // 3 reports 3 and budgetList.get(3); setBudgetList calls notifyDataSetChanged, which
        // rebinds every row so the positions fit a new list.
        ll_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, budgetList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindHolder never runs before a list is set.
        return budgetList != null ? budgetList.size() : 0;
    }

    public void setBudgetList(List<DecorationBudgetEntity.BudgetListBean> budgetList) {
        this.budgetList = budgetList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnBudgetClickListener listener) {
        this.listener = listener;
    }

    public interface OnBudgetClickListener {
        void onItemSelected(int position, DecorationBudgetEntity.BudgetListBean entity);
    }


}
