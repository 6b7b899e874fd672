/*
 * Connects a RefundBatteryItemAdapter.MyViewHolder to its row layout. The constructor finds the
 * title, mJian image, number text and mJia image by id in the given view and stores them on the
 * holder, while unbind() sets all four back to null.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class RefundBatteryItemAdapter$MyViewHolder_ViewBinding<T extends RefundBatteryItemAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundBatteryItemAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_purchase_item_title, "field 'mTitle'", TextView.class);
    target.mJian = Utils.findRequiredViewAsType(source, R.id.item_purchase_item_jian, "field 'mJian'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_purchase_item_number, "field 'mNumber'", TextView.class);
    target.mJia = Utils.findRequiredViewAsType(source, R.id.item_purchase_item_jia, "field 'mJia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mJian = null;
    target.mNumber = null;
    target.mJia = null;

    this.target = null;
  }
}
