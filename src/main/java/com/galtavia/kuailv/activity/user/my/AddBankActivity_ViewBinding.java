/*
 * Binds AddBankActivity's three text fields and routes clicks on the add button to onViewClicked
 * through a debouncing listener. unbind nulls the fields and detaches that listener, and it throws
 * if the bindings were already cleared.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View view2131230752;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.add_bank_name_ed, "field 'mNameEd'", EditText.class);
    target.mBankNameEd = Utils.findRequiredViewAsType(source, R.id.add_bank_bankName_ed, "field 'mBankNameEd'", EditText.class);
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.add_bank_number_ed, "field 'mNumberEd'", EditText.class);
    // The activity has no field for the button, so the view is kept only here, for unbind to
    // detach.
    View view = Utils.findRequiredView(source, R.id.add_bank_but, "method 'onViewClicked'");
    view2131230752 = view;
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

    target.mNameEd  = null;
    target.mBankNameEd  = null;
    target.mNumberEd  = null;

    view2131230752.setOnClickListener(null);
    view2131230752  = null;

    this.target = null;
  }
}
