/*
 * Fills and clears the six view fields of an OrderAdapter row holder. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding and runs its
 * constructor. The constructor looks up each view by id in the row, and unbind later drops those
 * references and can succeed only once per binding.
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

public class OrderAdapter$MyViewHolder_ViewBinding<T extends OrderAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public OrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row has no view with that id or it is
    // not of the given class, so the layout must contain all six ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_order_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_order_state, "field 'mState'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'mNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'mTime'", TextView.class);
    target.mDel = Utils.findRequiredViewAsType(source, R.id.item_order_del, "field 'mDel'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_order, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mState = null;
    target.mNumber = null;
    target.mTime = null;
    target.mDel = null;
    target.mItem = null;

    this.target = null;
  }
}
