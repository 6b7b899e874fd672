/*
 * Connects MerchantsDetailActivity's seven TextView fields to views found by id in a source view,
 * and releases them again in unbind. The constructor must run before the activity reads those
 * fields, and unbind may be called only once per binding.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MerchantsDetailActivity_ViewBinding<T extends MerchantsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the source
    // view or is not a TextView, so a layout mismatch shows up at bind time.
    target.mMargin = Utils.findRequiredViewAsType(source, R.id.merchants_detail_margin, "field 'mMargin'", TextView.class);
    target.mUseMargin = Utils.findRequiredViewAsType(source, R.id.merchants_detail_use_margin, "field 'mUseMargin'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.merchants_detail_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.merchants_detail_number, "field 'mNumber'", TextView.class);
    target.mPop = Utils.findRequiredViewAsType(source, R.id.merchants_detail_pop, "field 'mPop'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.merchants_detail_phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.merchants_detail_address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMargin = null;
    target.mUseMargin = null;
    target.mName = null;
    target.mNumber = null;
    target.mPop = null;
    target.mPhone = null;
    target.mAddress = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
