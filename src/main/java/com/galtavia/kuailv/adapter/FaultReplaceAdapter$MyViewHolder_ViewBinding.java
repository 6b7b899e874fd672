/*
 * Stores a fault row's number and type text views and its RelativeLayout container in the holder
 * by id. A lookup throws with the field name if the view is missing or has another type. unbind
 * clears the three fields and the target and throws if called again.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class FaultReplaceAdapter$MyViewHolder_ViewBinding<T extends FaultReplaceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FaultReplaceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_fault_number, "field 'mNumber'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_fault_type, "field 'mType'", TextView.class);
    // mItem is the RelativeLayout on which FaultReplaceAdapter sets the row click handler.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_fault, "field 'mItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the bound flag, so null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mType = null;
    target.mItem = null;

    this.target = null;
  }
}
