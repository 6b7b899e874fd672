/*
 * Wires LoginActivity's login screen to its layout: the constructor fills seven activity fields
 * and gives seven views a debounced click listener, each of which forwards to the single
 * target.onViewClicked. Every clicked view is also kept in a private field, because unbind needs
 * it to detach the listener even when the activity has no field for it. The constructor runs on
 * the UI thread against a source view that must contain every id. unbind then runs once; a second
 * call throws.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound. It is null once unbind has finished, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the other private View fields hold each view given a click listener. Four of them
   * (the two right_rl containers, login_qq and login_wechat) have no activity field, so these are
   * the only handles unbind has for them.
   */
  private View loginPhoneRightRlView;

  private View loginPasswordRightRlView;

  private View loginButView;

  private View loginForgetView;

  private View loginRegisterView;

  private View loginQqView;

  private View loginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent from source or the view has another type. A layout change
    // therefore fails here at bind time rather than later as a null.
    target.mPhoneRight = Utils.findRequiredViewAsType(source, R.id.login_phone_right, "field 'mPhoneRight'", ImageView.class);
    target.mPhoneEd = Utils.findRequiredViewAsType(source, R.id.login_phone_ed, "field 'mPhoneEd'", EditText.class);
    target.mPasswordEd = Utils.findRequiredViewAsType(source, R.id.login_password_ed, "field 'mPasswordEd'", EditText.class);
    target.mPasswordRight = Utils.findRequiredViewAsType(source, R.id.login_password_right, "field 'mPasswordRight'", ImageView.class);
    // A view that is both an activity field and a click source is looked up once as a plain View.
    // It is cast for the field, and the same reference is reused for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.login_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.login_but, "field 'mBut'", Button.class);
    loginButView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs again, so a
    // quick double tap calls onViewClicked once. The anonymous class captures target, which is why
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view. That
        // view is the only thing onViewClicked can use to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'mForget' and method 'onViewClicked'");
    target.mForget = Utils.castView(view, R.id.login_forget, "field 'mForget'", TextView.class);
    loginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.login_register, "field 'mRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next three views have no activity field; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.login_phone_right_rl, "method 'onViewClicked'");
    loginPhoneRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_right_rl, "method 'onViewClicked'");
    loginPasswordRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    loginWechatView = view;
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
    // Guards against a double unbind: the first call ends by nulling this.target, so a repeat
    // fails here instead of reaching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first so the activity stops referencing views of a layout that
    // is going away.
    target.mPhoneRight = null;
    target.mPhoneEd = null;
    target.mPasswordEd = null;
    target.mPasswordRight = null;
    target.mBut = null;
    target.mForget = null;
    target.mRegister = null;

    // Each listener holds the activity through its captured target. Removing the listener releases
    // that reference from the view.
    loginPhoneRightRlView.setOnClickListener(null);
    loginPhoneRightRlView = null;
    loginPasswordRightRlView.setOnClickListener(null);
    loginPasswordRightRlView = null;
    loginButView.setOnClickListener(null);
    loginButView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;

    // Set last, so the null check above trips only after a full unbind.
    this.target = null;
  }
}
