/*
 * Connects OldBatteryBackActivity's annotated fields to views found in the given source view, and
 * sends clicks on the button to onViewClicked through a DebouncingOnClickListener. unbind undoes
 * this and may run only once per binding.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class OldBatteryBackActivity_ViewBinding<T extends OldBatteryBackActivity> implements Unbinder {
  protected T target;

  private View butView;

  @UiThread
  public OldBatteryBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.old_battery_name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.old_battery_phone, "field 'mPhone'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.old_battery_text, "field 'mText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.old_battery_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.old_battery_but, "field 'mBut'", Button.class);
    // Kept so unbind can remove the click listener from the same view.
    butView = view;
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
    // target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhone = null;
    target.mText = null;
    target.mBut = null;

    butView.setOnClickListener(null);
    butView = null;

    this.target = null;
  }
}
