/*
 * Wires the forgot-password screen's views into its fields and routes clicks on the get-code text
 * and the submit button to its onViewClicked method. The constructor looks up each required view
 * in the source view, casts it and stores it on the target. It also keeps the two clickable views
 * so that unbind can detach their listeners later. unbind clears every target field and both
 * listeners, then drops the target, so it works once per binding.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the get-code view so unbind can remove the click listener set on it in the constructor.
   */
  private View view2131230917;

  /**
   * Holds the submit button view, kept for the same reason as the get-code view.
   */
  private View view2131230914;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.forget_phone_ed, "field 'mPhoneEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forget_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.forget_get_code, "field 'mGetCode'", TextView.class);
    view2131230917 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.forget_code_ed, "field 'mCodeEd'", EditText.class);
    target.mPassEd = Utils.findRequiredViewAsType(source, R.id.forget_pass_ed, "field 'mPassEd'", EditText.class);
    target.mRepeatEd = Utils.findRequiredViewAsType(source, R.id.forget_repeat_ed, "field 'mRepeatEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.forget_but, "field 'mBut'", Button.class);
    view2131230914 = view;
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
    // A second call finds target already null and throws, which is how repeated unbinding is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPhoneEd = null;
    target.mGetCode = null;
    target.mCodeEd = null;
    target.mPassEd = null;
    target.mRepeatEd = null;
    target.mBut = null;

    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;

    this.target = null;
  }
}
