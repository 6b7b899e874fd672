/*
 * Connects an InsuranceSuccessFragment to its recycler view and later releases it. The constructor
 * finds order_recycler under the source view and assigns it to mRecycler. unbind nulls that field
 * and the stored target, and a repeat call throws IllegalStateException.
 */
package com.galtavia.kuailv.fragment.batterylease.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class InsuranceSuccessFragment_ViewBinding<T extends InsuranceSuccessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceSuccessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the error names mRecycler.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'mRecycler'", NRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
