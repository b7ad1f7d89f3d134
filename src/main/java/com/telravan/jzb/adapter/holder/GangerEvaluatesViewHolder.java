package com.telravan.jzb.adapter.holder;

import android.content.Context;
import android.view.View;

import com.telravan.jzb.entity.net.GangerEvaluatesEntity;

/**
 * One evaluation in the ganger evaluation list, on the layout and binding of GangerDetailsViewHolder:
 * community, stage, stars, time, text and photos.
 */
public class GangerEvaluatesViewHolder extends GangerDetailsViewHolder {

    public GangerEvaluatesViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Photo taps go to the context, which must implement BGANinePhotoLayout.Delegate. The last
     * row hides its divider.
     */
    public void bindEvaluate(Context context, GangerEvaluatesEntity.EvaluateListBean item, int position, int itemCount) {
        bind(context, item.getCommunity(), item.getProcess(), item.getScore(), item.getDateTime(), item.getContent(),
                item.getPhotoList(), position == itemCount - 1);
    }
}
