/*
 * Connects RechargeActivity's amount field, radio group and two radio buttons from the source
 * view, and forwards clicks on recharge_but to onViewClicked. Only the button's view is kept here,
 * because unbind has to remove its listener; the other views live in the target's fields, which
 * unbind sets to null. unbind may run once, and the null target makes a second call throw
 * IllegalStateException.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View rechargeButView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.recharge_number_ed, "field 'mNumberEd'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.recharge_rg, "field 'mRg'", RadioGroup.class);
    target.mZhiFu = Utils.findRequiredViewAsType(source, R.id.recharge_rb2, "field 'mZhiFu'", RadioButton.class);
    target.mWei = Utils.findRequiredViewAsType(source, R.id.recharge_rb3, "field 'mWei'", RadioButton.class);
    // The button has no field in the activity, so the description names only the method, for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.recharge_but, "method 'onViewClicked'");
    rechargeButView = view;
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

    target.mNumberEd = null;
    target.mRg = null;
    target.mZhiFu = null;
    target.mWei = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    rechargeButView.setOnClickListener(null);
    rechargeButView = null;

    this.target = null;
  }
}
