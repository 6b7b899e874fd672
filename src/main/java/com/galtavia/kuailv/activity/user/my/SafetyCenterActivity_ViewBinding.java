/*
 * Binds SafetyCenterActivity's two state TextViews as fields, plus three click-only views:
 * safe_password, safe_real_name and safe_withdrawal. Their debounced listeners forward the clicked
 * view to onViewClicked. The three views are kept privately only so unbind can remove those
 * listeners, after it has nulled the two fields.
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

public class SafetyCenterActivity_ViewBinding<T extends SafetyCenterActivity> implements Unbinder {
  protected T target;

  private View safePasswordView;

  private View safeRealNameView;

  private View safeWithdrawalView;

  @UiThread
  public SafetyCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // safe_real_name_state and safe_real_name are separate lookups, so the layout must contain
    // both; the state views get no listener.
    target.mNameState = Utils.findRequiredViewAsType(source, R.id.safe_real_name_state, "field 'mNameState'", TextView.class);
    target.mWithdrawalState = Utils.findRequiredViewAsType(source, R.id.safe_withdrawal_state, "field 'mWithdrawalState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_password, "method 'onViewClicked'");
    safePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced: a second tap before the main thread runs again is ignored, so a quick double
        // tap yields one onViewClicked call.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_real_name, "method 'onViewClicked'");
    safeRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_withdrawal, "method 'onViewClicked'");
    safeWithdrawalView = view;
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
    // Fails fast on a repeated unbind, since the first call ends with this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameState = null;
    target.mWithdrawalState = null;

    safePasswordView.setOnClickListener(null);
    safePasswordView = null;
    safeRealNameView.setOnClickListener(null);
    safeRealNameView = null;
    safeWithdrawalView.setOnClickListener(null);
    safeWithdrawalView = null;

    this.target = null;
  }
}
