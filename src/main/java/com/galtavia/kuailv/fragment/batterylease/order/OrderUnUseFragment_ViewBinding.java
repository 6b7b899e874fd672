/*
 * Binds the fragment's mRecycler field to the recycler in the inflated layout, and sets the field
 * back to null on unbind.
 */
package com.galtavia.kuailv.fragment.batterylease.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class OrderUnUseFragment_ViewBinding<T extends OrderUnUseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderUnUseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Finds order_recycler in source and casts it to NRecyclerView. The quoted field name is used
    // in the error if the view is missing.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'mRecycler'", NRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
