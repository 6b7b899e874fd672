/*
 * Binds the fragment's mRecycler field to the required order_recycler view found under the given
 * root. unbind() clears that field and drops the held target.
 */
package com.galtavia.kuailv.fragment.batterylease.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class OrderUseFragment_ViewBinding<T extends OrderUseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderUseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'mRecycler'", NRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
