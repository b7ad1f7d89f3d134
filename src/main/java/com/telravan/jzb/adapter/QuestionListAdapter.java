/*
 * Lists QuestionListEntity.DataBean entries in a RecyclerView. Each row uses one fixed layout and
 * is bound by a QuestionListViewHolder.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.QuestionListViewHolder;
import com.telravan.jzb.entity.net.QuestionListEntity;
import com.telravan.jzb.user.R;

public class QuestionListAdapter extends BaseAdapter<QuestionListEntity.DataBean> {

    private Context context;

    public QuestionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new QuestionListViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, QuestionListEntity.DataBean entity, int position) {
        // The holder's bindQuestion receives the stored context along with the entity and
        // position. Holders of any other type are skipped.
        if (holder instanceof QuestionListViewHolder) {
            ((QuestionListViewHolder) holder).bindQuestion(context, entity, position);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_question_list;
    }

}
