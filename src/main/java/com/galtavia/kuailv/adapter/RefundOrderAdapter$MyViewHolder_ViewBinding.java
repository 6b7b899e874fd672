/*
 * Connects a RefundOrderAdapter.MyViewHolder to its row layout. The constructor looks up six
 * TextViews by id in the given view and assigns them to the holder, and unbind() clears them and
 * the target.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class RefundOrderAdapter$MyViewHolder_ViewBinding<T extends RefundOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_order, "field 'mOrder'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_state, "field 'mState'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_number, "field 'mNumber'", TextView.class);
    // mSure is taken from the item_purchase_order_del id, so the field name and the id differ;
    // renaming either must keep the pair matched.
    target.mSure = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_del, "field 'mSure'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, because the first call already set target to null.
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
