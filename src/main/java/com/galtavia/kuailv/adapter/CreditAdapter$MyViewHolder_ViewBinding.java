/*
 * Binds the title, time and number TextViews of an item_credit row to CreditAdapter.MyViewHolder's
 * fields when the holder calls ButterKnife.bind, and nulls them on unbind. There are no listeners,
 * so unbind has only fields to clear, and it throws if called a second time.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class CreditAdapter$MyViewHolder_ViewBinding<T extends CreditAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreditAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or non-TextView in the row layout throws IllegalStateException here, while
    // onCreateViewHolder builds the holder.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_credit_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_credit_time, "field 'mTime'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_credit_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTime = null;
    target.mNumber = null;

    this.target = null;
  }
}
