/*
 * Assigns the title, number and container fields of a MyBatteryAdapter row holder from its row
 * view and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MyBatteryAdapter$MyViewHolder_ViewBinding<T extends MyBatteryAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyBatteryAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_my_battery_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_my_battery_number, "field 'mNumber'", TextView.class);
    // A missing id, or a view that is not a LinearLayout, makes this lookup throw with the quoted
    // field name.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_my_battery, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mNumber = null;
    target.mItem = null;

    this.target = null;
  }
}
