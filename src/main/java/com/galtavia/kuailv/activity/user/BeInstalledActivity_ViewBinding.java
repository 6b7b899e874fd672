/*
 * View binder for BeInstalledActivity. The constructor finds six TextViews and one ImageView by id
 * and assigns them to the activity's fields. unbind nulls each field and then the target, so a
 * second call is rejected.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BeInstalledActivity_ViewBinding<T extends BeInstalledActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BeInstalledActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.installed_order_number, "field 'mOrderNumber'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.installed_type, "field 'mType'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.installed_number, "field 'mNumber'", TextView.class);
    target.mCycle = Utils.findRequiredViewAsType(source, R.id.installed_cycle, "field 'mCycle'", TextView.class);
    target.mUseCard = Utils.findRequiredViewAsType(source, R.id.installed_use_card, "field 'mUseCard'", TextView.class);
    target.mDiCard = Utils.findRequiredViewAsType(source, R.id.installed_di_card, "field 'mDiCard'", TextView.class);
    // The code-image view must be an ImageView; a different type or a missing id makes the lookup
    // throw.
    target.mEwm = Utils.findRequiredViewAsType(source, R.id.installed_ewm, "field 'mEwm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null once the first unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderNumber = null;
    target.mType = null;
    target.mNumber = null;
    target.mCycle = null;
    target.mUseCard = null;
    target.mDiCard = null;
    target.mEwm = null;

    // Dropping the reference keeps this binder from holding on to the activity after unbind.
    this.target = null;
  }
}
