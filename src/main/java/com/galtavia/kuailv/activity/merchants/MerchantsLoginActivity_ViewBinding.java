/*
 * Binds the merchant login form. Phone and password EditTexts and a password-side ImageView go
 * into the activity. Three click sources forward to onViewClicked(View): the layouts to the right
 * of the phone and password rows, and the login button. These click layouts are separate views
 * from the mPasswordRight image, which gets no listener. unbind nulls the three fields, detaches
 * the listeners and nulls target.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MerchantsLoginActivity_ViewBinding<T extends MerchantsLoginActivity> implements Unbinder {
  protected T target;

  private View merchantsLoginPhoneRightRlView;

  private View merchantsLoginPasswordRightRlView;

  private View merchantsLoginButView;

  @UiThread
  public MerchantsLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // named class, so these fields are never null after construction succeeds.
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.merchants_login_phone_ed, "field 'mPhoneEd'", EditText.class);
    target.mPasswordEd = Utils.findRequiredViewAsType(source, R.id.merchants_login_password_ed, "field 'mPasswordEd'", EditText.class);
    target.mPasswordRight = Utils.findRequiredViewAsType(source, R.id.merchants_login_password_right, "field 'mPasswordRight'", ImageView.class);
    // Only a listener is attached here; the activity gets no field for this layout.
    view = Utils.findRequiredView(source, R.id.merchants_login_phone_right_rl, "method 'onViewClicked'");
    merchantsLoginPhoneRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_login_password_right_rl, "method 'onViewClicked'");
    merchantsLoginPasswordRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_login_but, "method 'onViewClicked'");
    merchantsLoginButView = view;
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
    // A repeat unbind fails here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEd = null;
    target.mPasswordEd = null;
    target.mPasswordRight = null;

    merchantsLoginPhoneRightRlView.setOnClickListener(null);
    merchantsLoginPhoneRightRlView = null;
    merchantsLoginPasswordRightRlView.setOnClickListener(null);
    merchantsLoginPasswordRightRlView = null;
    merchantsLoginButView.setOnClickListener(null);
    merchantsLoginButView = null;

    // Nulling target ends the binding and drops this object's hold on the activity.
    this.target = null;
  }
}
