/*
 * Fills and clears the four views of a PurchaseBatteryItemAdapter entry holder: title and count
 * text plus the ImageViews mJian and mJia, which the adapter wires to subtract and add. The
 * constructor looks each up by id and fails, naming the quoted field, if one is missing.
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

public class PurchaseBatteryItemAdapter$MyViewHolder_ViewBinding<T extends PurchaseBatteryItemAdapter.MyViewHolder> implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws instead of clearing again.
   */
  protected T target;

  @UiThread
  public PurchaseBatteryItemAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
