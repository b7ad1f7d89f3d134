/*
 * Shows collected design entries. Rows use item_my_collect_design with a
 * MyCollectDesignViewHolder, and bindDesignCollect gets the stored context, the entry, its
 * position and the current item count.
 */
package com.telravan.jzb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.adapter.holder.MyCollectDesignViewHolder;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.user.R;

/**
 * 我的收藏--设计
 */
public class MyCollectDesignAdapter extends BaseAdapter<MyCollectEntity.DataBean> {

    private Context context;

    public MyCollectDesignAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new MyCollectDesignViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyCollectEntity.DataBean entity, int position) {
        // MyCollectDiaryAdapter uses the same MyCollectEntity.DataBean, and this adapter differs
        // from it only in layout and holder; createViewHolder returns this holder type for every
        // view type, so the check always passes here.
        if (holder instanceof MyCollectDesignViewHolder) {
            ((MyCollectDesignViewHolder) holder).bindDesignCollect(context, entity, position, getItemCount());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_collect_design;
    }

}
