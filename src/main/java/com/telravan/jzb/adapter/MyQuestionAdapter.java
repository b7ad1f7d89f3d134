/*
 * Lists MyQuestionEntity.DataBean items in a RecyclerView, one fixed layout per row. Rows are
 * wrapped in MyQuestionViewHolder instances that do the actual binding.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyQuestionViewHolder;
import com.telravan.jzb.entity.net.MyQuestionEntity;
import com.telravan.jzb.user.R;

public class MyQuestionAdapter extends BaseAdapter<MyQuestionEntity.DataBean> {

    private Context context;

    public MyQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyQuestionViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyQuestionEntity.DataBean entity, int position) {
        // Besides the entity and position, the holder gets the stored context and the item count
        // as it stands at bind time. A holder of any other type is skipped silently.
        if (holder instanceof MyQuestionViewHolder) {
            ((MyQuestionViewHolder) holder).bindData(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_question;
    }
}
