/*
 * Binds the phone binding form. Phone and code EditTexts and the get-code TextView go into the
 * activity. The get-code view and the submit button forward taps to onViewClicked(View). unbind
 * clears the three fields, removes both listeners and nulls target; a repeat call throws.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
  protected T target;

  private View bindingGetCodeView;

  private View bindingButView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.binding_phone_ed, "field 'mPhoneEd'", EditText.class);
    // The get-code view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.binding_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.binding_get_code, "field 'mGetCode'", TextView.class);
    bindingGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so binding mCodeEd after the listener setup changes nothing.
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.binding_code_ed, "field 'mCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_but, "method 'onViewClicked'");
    bindingButView = view;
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

    target.mPhoneEd = null;
    target.mGetCode = null;
    target.mCodeEd = null;

    // Detaching the listeners drops the activity they captured.
    bindingGetCodeView.setOnClickListener(null);
    bindingGetCodeView = null;
    bindingButView.setOnClickListener(null);
    bindingButView = null;

    this.target = null;
  }
}
