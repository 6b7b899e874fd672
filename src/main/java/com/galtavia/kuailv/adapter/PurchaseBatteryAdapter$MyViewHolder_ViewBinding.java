/*
 * Fills and clears the title text and the nested CustomRecyclerView of a PurchaseBatteryAdapter
 * row holder. The constructor looks both up by id, failing with the quoted field name if either is
 * missing. unbind nulls both and throws if run a second time.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.CustomRecyclerView;

public class PurchaseBatteryAdapter$MyViewHolder_ViewBinding<T extends PurchaseBatteryAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseBatteryAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_purchase_battery_title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.item_purchase_battery_recycler, "field 'mRecycler'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecycler = null;

    this.target = null;
  }
}
