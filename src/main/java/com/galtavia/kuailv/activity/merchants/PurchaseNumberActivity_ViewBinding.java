/*
 * Binds the purchase quantity screen. The number text goes into mNumber, and the confirm, jia and
 * jian views get debounced listeners that all call onViewClicked(View).
 * RefundNumberActivity_ViewBinding looks up the same R.id constants, so the two screens share
 * these ids. unbind clears mNumber, detaches the three listeners and nulls target.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class PurchaseNumberActivity_ViewBinding<T extends PurchaseNumberActivity> implements Unbinder {
  protected T target;

  private View numberButView;

  private View numberJiaView;

  private View numberJianView;

  @UiThread
  public PurchaseNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if number_number is missing or is not a TextView.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number_number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number_but, "method 'onViewClicked'");
    numberButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_jia, "method 'onViewClicked'");
    numberJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_jian, "method 'onViewClicked'");
    numberJianView = view;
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

    target.mNumber = null;

    // Each listener is removed before its field is nulled; doing it the other way round would lose
    // the reference to the view.
    numberButView.setOnClickListener(null);
    numberButView = null;
    numberJiaView.setOnClickListener(null);
    numberJiaView = null;
    numberJianView.setOnClickListener(null);
    numberJianView = null;

    this.target = null;
  }
}
