/*
 * Binds WithdrawalPassWordActivity's view fields and click handlers to a root view, and removes
 * them again. The constructor looks up each required id under source and assigns the typed fields.
 * It also registers click listeners on the get-code view and the submit button, both of which
 * forward to onViewClicked. Those two views are kept in fields so unbind can detach the listeners
 * after clearing the activity's fields.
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

public class WithdrawalPassWordActivity_ViewBinding<T extends WithdrawalPassWordActivity> implements Unbinder {
  protected T target;

  private View view2131231497;

  private View view2131231494;

  @UiThread
  public WithdrawalPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.withdrawal_pass_phone, "field 'mPhone'", TextView.class);
    View view;
    // The description names both the field and the method, so a lookup failure message points to
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.withdrawal_pass_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.withdrawal_pass_get_code, "field 'mGetCode'", TextView.class);
    view2131231497 = view;
    // DebouncingOnClickListener drops further clicks that come in before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEd = Utils.findRequiredViewAsType(source, R.id.withdrawal_pass_code_ed, "field 'mCodeEd'", EditText.class);
    target.mPassEd = Utils.findRequiredViewAsType(source, R.id.withdrawal_pass_pass_ed, "field 'mPassEd'", EditText.class);
    target.mRepeatEd = Utils.findRequiredViewAsType(source, R.id.withdrawal_pass_repeat_ed, "field 'mRepeatEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_pass_but, "method 'onViewClicked'");
    view2131231494 = view;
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
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mGetCode = null;
    target.mCodeEd = null;
    target.mPassEd = null;
    target.mRepeatEd = null;

    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;

    this.target = null;
  }
}
