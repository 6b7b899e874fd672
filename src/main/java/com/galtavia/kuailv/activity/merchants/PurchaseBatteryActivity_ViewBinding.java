/*
 * Connects PurchaseBatteryActivity's annotated fields to views in its layout and routes the
 * purchase button's clicks to onViewClicked. The constructor looks up each id in source and fails
 * if a view is missing or has the wrong type. unbind later nulls every field and detaches the
 * click listener, and it may be called only once.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class PurchaseBatteryActivity_ViewBinding<T extends PurchaseBatteryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the purchase button after binding so unbind can remove its click listener.
   */
  private View view2131231320;

  @UiThread
  public PurchaseBatteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.refund_recycler, "field 'mRecycler'", NRecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'mNum'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.refund_all_price, "field 'mAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.refund_but, "field 'mBut'", Button.class);
    view2131231320 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mPrice = null;
    target.mNum = null;
    target.mAllPrice = null;
    target.mBut = null;

    view2131231320.setOnClickListener(null);
    view2131231320 = null;

    this.target = null;
  }
}
