/*
 * Binds EditPhoneActivity's phone and code inputs and two click sources, edit_get_code and
 * edit_but, each through a debounced listener to onViewClicked. mGetCode is both an activity field
 * and a click source. edit_but has no activity field, so editButView is its only handle for
 * unbind.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class EditPhoneActivity_ViewBinding<T extends EditPhoneActivity> implements Unbinder {
  protected T target;

  private View editButView;

  private View editGetCodeView;

  @UiThread
  public EditPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a View, then cast to TextView for the field; any other view type at this id
    // throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.edit_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.edit_get_code, "field 'mGetCode'", TextView.class);
    editGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.edit_phone_ed, "field 'mPhoneEd'", EditText.class);
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.edit_code_ed, "field 'mCodeEd'", EditText.class);
    // The id name edit_but also appears in EditPassWordActivity's binding; each binding looks it
    // up only within its own source view.
    view = Utils.findRequiredView(source, R.id.edit_but, "method 'onViewClicked'");
    editButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGetCode = null;
    target.mPhoneEd = null;
    target.mCodeEd = null;

    // Listeners are removed in field order rather than bind order, which makes no difference
    // because each view is handled independently.
    editButView.setOnClickListener(null);
    editButView = null;
    editGetCodeView.setOnClickListener(null);
    editGetCodeView = null;

    this.target = null;
  }
}
