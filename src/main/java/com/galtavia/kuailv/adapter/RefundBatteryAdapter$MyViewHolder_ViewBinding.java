/*
 * Connects a RefundBatteryAdapter.MyViewHolder to its row layout. The constructor looks up the
 * title TextView and the CustomRecyclerView by id in the given view and stores them on the holder,
 * and unbind() later clears both.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.CustomRecyclerView;

public class RefundBatteryAdapter$MyViewHolder_ViewBinding<T extends RefundBatteryAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundBatteryAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_purchase_battery_title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.item_purchase_battery_recycler, "field 'mRecycler'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecycler = null;

    this.target = null;
  }
}
