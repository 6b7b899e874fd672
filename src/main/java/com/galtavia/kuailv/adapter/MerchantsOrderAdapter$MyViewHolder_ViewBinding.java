/*
 * Assigns the eight TextView fields of a MerchantsOrderAdapter row holder from its row view and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class through the
 * holder's class name.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MerchantsOrderAdapter$MyViewHolder_ViewBinding<T extends MerchantsOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantsOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_mar_order_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_mar_order_state, "field 'mState'", TextView.class);
    // Two ids differ only by an order_ part: item_mar_order_order_number feeds mOrderNumber and
    // item_mar_order_number feeds mNumber, so the two must not be swapped.
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_mar_order_order_number, "field 'mOrderNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_mar_order_time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_mar_order_type, "field 'mType'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_mar_order_number, "field 'mNumber'", TextView.class);
    target.mCycle = Utils.findRequiredViewAsType(source, R.id.item_mar_order_cycle, "field 'mCycle'", TextView.class);
    // Each lookup throws, naming its quoted field, if the row lacks the id or the view is not a
    // TextView.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.item_mar_order_phone, "field 'mPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mState = null;
    target.mOrderNumber = null;
    target.mTime = null;
    target.mType = null;
    target.mNumber = null;
    target.mCycle = null;
    target.mPhone = null;

    this.target = null;
  }
}
