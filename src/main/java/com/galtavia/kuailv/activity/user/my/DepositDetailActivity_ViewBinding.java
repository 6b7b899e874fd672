/*
 * Binds the deposit-detail screen's five text views and one button onto the fields of a
 * DepositDetailActivity, and routes button clicks to its onViewClicked through a debouncing
 * listener. The constructor does all the lookups against the given root view, and unbind reverses
 * every assignment. Create the binding once, then call unbind once.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class DepositDetailActivity_ViewBinding<T extends DepositDetailActivity> implements Unbinder {
  protected T target;

  private View butView;

  @UiThread
  public DepositDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.deposit_detail_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.deposit_detail_type, "field 'mType'", TextView.class);
    target.mMoth = Utils.findRequiredViewAsType(source, R.id.deposit_detail_moth, "field 'mMoth'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.deposit_detail_time, "field 'mTime'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.deposit_detail_price, "field 'mPrice'", TextView.class);
    // A single lookup serves both the mBut field and the click handler, which is why the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.deposit_detail_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.deposit_detail_but, "field 'mBut'", Button.class);
    // The button is kept here so unbind can still detach its listener after target.mBut has been
    // set to null.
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
    // The last step of unbind nulls target, so a second call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mType = null;
    target.mMoth = null;
    target.mTime = null;
    target.mPrice = null;
    target.mBut = null;

    butView.setOnClickListener(null);
    butView = null;

    this.target = null;
  }
}
