/*
 * Stores a battery replacement row's five text views in the holder: title, order number, time,
 * type and number. Each is looked up by id in the row's view, and unbind clears all of them. A
 * lookup throws with the field name if the id is missing or the view is not a TextView.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BatteryReplaceAdapter$MyViewHolder_ViewBinding<T extends BatteryReplaceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BatteryReplaceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_replace_title, "field 'mTitle'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_replace_order_number, "field 'mOrderNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_replace_time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_replace_type, "field 'mType'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_replace_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mOrderNumber = null;
    target.mTime = null;
    target.mType = null;
    target.mNumber = null;

    this.target = null;
  }
}
