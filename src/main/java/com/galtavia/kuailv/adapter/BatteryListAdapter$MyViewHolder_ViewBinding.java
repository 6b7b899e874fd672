/*
 * Binds the three TextViews of a BatteryListAdapter row to its MyViewHolder fields when
 * MyViewHolder calls ButterKnife.bind, and clears them on unbind. No click listeners are attached,
 * so unbind only nulls the fields and the target; a second unbind throws IllegalStateException.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BatteryListAdapter$MyViewHolder_ViewBinding<T extends BatteryListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BatteryListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row lacks this id or holds a non-TextView
    // there, which surfaces when the holder is created.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_battery_list_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_battery_list_type, "field 'mType'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_battery_list_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mType = null;
    target.mNumber = null;

    this.target = null;
  }
}
