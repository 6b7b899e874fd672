/*
 * Assigns the type, time and amount TextViews of MoneyManagementAdapter.MyViewHolder from one
 * row's views by id, and sets them back to null in unbind.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MoneyManagementAdapter$MyViewHolder_ViewBinding<T extends MoneyManagementAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyManagementAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws immediately, naming the field, when the id is missing or the view is not a TextView.
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_money_management_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_money_management_time, "field 'mTime'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_money_management_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; after that, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mType = null;
    target.mTime = null;
    target.mNumber = null;

    this.target = null;
  }
}
