/*
 * Callback for a tap on a list row, given the row view and its position.
 */
package com.galtavia.kuailv.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(View view, int position);
}
