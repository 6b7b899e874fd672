/*
 * Binds the credit screen's score TextView and NRecyclerView from the source view, failing with
 * the quoted field name if a required id is absent. unbind nulls both fields and the target.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.credit_number, "field 'mNumber'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.credit_recycler, "field 'mRecycler'", NRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mRecycler = null;

    this.target = null;
  }
}
