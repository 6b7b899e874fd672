/*
 * Connects PurchaseOrderActivity's mRecycler field to the coupon_recycler view, and fails if that
 * view is missing or is not an NRecyclerView. unbind clears the field and throws if it is called a
 * second time.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class PurchaseOrderActivity_ViewBinding<T extends PurchaseOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_recycler, "field 'mRecycler'", NRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
