/*
 * Wires UserAgreementActivity's annotated fields and its click method to the views of its layout,
 * and later undoes that wiring. The constructor looks up each required view in source, casts it
 * and stores it in the target. For the checkbox, the label and the button it also keeps the view
 * and attaches a debouncing listener that forwards to onViewClicked. unbind clears those same
 * fields and listeners, and it can succeed only once per binding.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  private View view2131231464;

  private View view2131231468;

  private View view2131231463;

  @UiThread
  public UserAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.user_content, "field 'mContent'", TextView.class);
    // One lookup serves both the field and the click method, so the view is fetched once and then
    // cast to CheckBox.
    View view = Utils.findRequiredView(source, R.id.user_cb, "field 'mCb' and method 'onViewClicked'");
    target.mCb = Utils.castView(view, R.id.user_cb, "field 'mCb'", CheckBox.class);
    // The view is kept in this object so unbind can remove its listener after the target's fields
    // are nulled.
    view2131231464 = view;
    // The library's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi, "field 'mXieyi' and method 'onViewClicked'");
    target.mXieyi = Utils.castView(view, R.id.user_xieyi, "field 'mXieyi'", TextView.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.user_but, "field 'mBut'", Button.class);
    view2131231463 = view;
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
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle  = null;
    target.mContent  = null;
    target.mCb  = null;
    target.mXieyi  = null;
    target.mBut  = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference target.
    view2131231464.setOnClickListener(null);
    view2131231464  = null;
    view2131231468.setOnClickListener(null);
    view2131231468  = null;
    view2131231463.setOnClickListener(null);
    view2131231463  = null;

    this.target = null;
  }
}
