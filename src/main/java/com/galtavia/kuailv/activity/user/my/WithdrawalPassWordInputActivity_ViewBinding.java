/*
 * Wires the withdrawal password screen's views into its activity. The constructor finds the price
 * text, the password input and the cancel view in the given root view. It stores the first two in
 * the activity's fields and sends cancel clicks to onViewClicked. unbind reverses all of this and
 * may run only once after construction.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.PayPsdInputView;

public class WithdrawalPassWordInputActivity_ViewBinding<T extends WithdrawalPassWordInputActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the cancel view.
   */
  private View cancelView;

  @UiThread
  public WithdrawalPassWordInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.withdrawal_input_price, "field 'mPrice'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.withdrawal_input_password, "field 'mPassword'", PayPsdInputView.class);
    View view = Utils.findRequiredView(source, R.id.withdrawal_input_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrice = null;
    target.mPassword = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
