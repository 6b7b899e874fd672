/*
 * Fills the title, state and time fields of InsuranceAdapter.MyViewHolder from one row's views by
 * id, and nulls them in unbind so the holder drops its view references.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class InsuranceAdapter$MyViewHolder_ViewBinding<T extends InsuranceAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails right away with the field named if the id is absent or the view is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_insurance_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_insurance_state, "field 'mState'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_insurance_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mState = null;
    target.mTime = null;

    this.target = null;
  }
}
