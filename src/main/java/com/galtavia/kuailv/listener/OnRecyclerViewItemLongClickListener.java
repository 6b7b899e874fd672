/*
 * Callback for a long press on a list row, given the row view and its position.
 */
package com.galtavia.kuailv.listener;

import android.view.View;

public interface OnRecyclerViewItemLongClickListener {
    void onItemLongClick(View v, int position);
}
