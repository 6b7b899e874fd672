/*
 * Connects RegisterActivity's six form views to its fields and sends taps on the get-code view and
 * the submit button to onViewClicked, which tells them apart by view id. Each lookup throws if the
 * view is missing or of another type. unbind clears the fields and both listeners and may be
 * called once; a second call throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Stays set until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View view2131231328;

  private View view2131231325;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.register_phone_ed, "field 'mPhoneEd'", EditText.class);
    // Found as a plain View and then cast, so one object serves as both the mGetCode field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.register_get_code, "field 'mGetCode'", TextView.class);
    view2131231328 = view;
    // Debouncing drops extra taps until the main thread's next pass, so a rapid double tap asks
    // for a code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.register_code_ed, "field 'mCodeEd'", EditText.class);
    target.mPassEd = Utils.findRequiredViewAsType(source, R.id.register_pass_ed, "field 'mPassEd'", EditText.class);
    target.mRepeatEd = Utils.findRequiredViewAsType(source, R.id.register_repeat_ed, "field 'mRepeatEd'", EditText.class);
    // The submit button is bound the same way: found as a plain View, cast into the field and
    // given the shared click route.
    view = Utils.findRequiredView(source, R.id.register_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.register_but, "field 'mBut'", Button.class);
    view2131231325 = view;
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
    target.mPassEd = null;
    target.mRepeatEd = null;
    target.mBut = null;

    // Detaching each listener before clearing the reference drops the listener's hold on target.
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;

    this.target = null;
  }
}
