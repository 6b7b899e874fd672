/*
 * Fills and clears the six text views of a PurchaseOrderAdapter row holder. Each lookup in the
 * constructor fails, naming the quoted field, if the row lacks that id or the view is not a
 * TextView. unbind nulls all six and throws if called again.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class PurchaseOrderAdapter$MyViewHolder_ViewBinding<T extends PurchaseOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_order, "field 'mOrder'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_state, "field 'mState'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_number, "field 'mNumber'", TextView.class);
    // mSure is bound to the view with id item_purchase_order_del, so that layout element is the
    // one the adapter shows for confirmable orders and wires to onButClick.
    target.mSure = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_del, "field 'mSure'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrder = null;
    target.mState = null;
    target.mNumber = null;
    target.mSure = null;
    target.mType = null;
    target.mTime = null;

    this.target = null;
  }
}
