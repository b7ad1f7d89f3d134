package com.beldator.common.adapter.listener;

import android.view.View;

/**
 * A tap inside a list row: the code the row reports for the tapped view, the row's item, its
 * position and the row view.
 */
public interface OnItemClickListener<T> {

    void onItemClick(int id, T item, int position, View view);
}
