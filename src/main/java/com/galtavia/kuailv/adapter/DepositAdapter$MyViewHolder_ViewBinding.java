/*
 * Finds a deposit row's type, price, time, month and state text views and its LinearLayout
 * container in the row's view and stores them in the holder. A lookup throws with the field name
 * if the id is missing or the view has another type. unbind nulls all six fields and the target
 * and throws if run a second time.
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

public class DepositAdapter$MyViewHolder_ViewBinding<T extends DepositAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DepositAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.item_deposit_type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_deposit_price, "field 'mPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_deposit_time, "field 'mTime'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.item_deposit_month, "field 'mMonth'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_deposit_state, "field 'mState'", TextView.class);
    // mItem is the view on which DepositAdapter sets the row click handler.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_deposit, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mType = null;
    target.mPrice = null;
    target.mTime = null;
    target.mMonth = null;
    target.mState = null;
    target.mItem = null;

    this.target = null;
  }
}
