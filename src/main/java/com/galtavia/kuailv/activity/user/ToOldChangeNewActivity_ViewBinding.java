/*
 * Binds ToOldChangeNewActivity's two buttons to its mNow and mNew fields and routes clicks on
 * both, through one debounced listener each, to onViewClicked. The button views are also held
 * privately so unbind can detach those listeners, after it has cleared the two fields.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class ToOldChangeNewActivity_ViewBinding<T extends ToOldChangeNewActivity> implements Unbinder {
  protected T target;

  private View oldNewNowView;

  private View oldNewNewView;

  @UiThread
  public ToOldChangeNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both buttons are activity fields and click sources. Each is found once, cast to Button, and
    // the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.old_new_now, "field 'mNow' and method 'onViewClicked'");
    target.mNow = Utils.castView(view, R.id.old_new_now, "field 'mNow'", Button.class);
    oldNewNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped Button, which is its only way to tell mNow from mNew.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_new_new, "field 'mNew' and method 'onViewClicked'");
    target.mNew = Utils.castView(view, R.id.old_new_new, "field 'mNew'", Button.class);
    oldNewNewView = view;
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
    // A second unbind throws, because the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNow = null;
    target.mNew = null;

    oldNewNowView.setOnClickListener(null);
    oldNewNowView = null;
    oldNewNewView.setOnClickListener(null);
    oldNewNewView = null;

    this.target = null;
  }
}
