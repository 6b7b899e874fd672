/*
 * Connects an OrderDetailsActivity's views to its fields and sends clicks on three views to its
 * onViewClicked method, then undoes both in unbind. The constructor looks up each required view in
 * the given source and fails if a view is missing or has the wrong type. It keeps the three
 * clickable views in private fields so that unbind can detach their listeners later. unbind may
 * run only once after the constructor, because a second call finds target null and throws.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

/**
 * Generic over T so that a subclass of OrderDetailsActivity can reuse the same lookups and
 * listeners.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared and guards against a
   * second unbind.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the bottom button's click listener; the same applies to
   * the two view fields below.
   */
  private View view2131231234;

  private View view2131231243;

  private View view2131231236;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.order_details_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.order_details_number, "field 'mNumber'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.order_details_type, "field 'mType'", TextView.class);
    target.mBatteryNumber = Utils.findRequiredViewAsType(source, R.id.order_details_battery_number, "field 'mBatteryNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.order_details_time, "field 'mTime'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.order_details_deposit, "field 'mDeposit'", TextView.class);
    target.mCycle = Utils.findRequiredViewAsType(source, R.id.order_details_cycle, "field 'mCycle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_details_price, "field 'mPrice'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.order_details_state, "field 'mState'", TextView.class);
    target.mInsurance = Utils.findRequiredViewAsType(source, R.id.order_details_Insurance, "field 'mInsurance'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.order_details_scan_iv, "field 'mIv'", ImageView.class);
    // The bottom button is both a field and a click source, so it is found once as a plain View
    // and then cast. The same object then gets the listener.
    view = Utils.findRequiredView(source, R.id.order_details_but, "field 'mBottomBut' and method 'onViewClicked'");
    target.mBottomBut = Utils.castView(view, R.id.order_details_but, "field 'mBottomBut'", Button.class);
    view2131231234 = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDiyong = Utils.findRequiredViewAsType(source, R.id.order_details_diyong, "field 'mDiyong'", TextView.class);
    // mCancelBut is bound only as a field with no listener; the clickable cancel view is
    // order_details_cancel_but, a separate view.
    target.mCancelBut = Utils.findRequiredViewAsType(source, R.id.order_details_cancel, "field 'mCancelBut'", RelativeLayout.class);
    // The scan view has no field on the activity; its only binding is the click.
    view = Utils.findRequiredView(source, R.id.order_details_scan, "method 'onViewClicked'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_cancel_but, "method 'onViewClicked'");
    view2131231236 = view;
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
    // Rejects a repeated unbind instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mNumber = null;
    target.mType = null;
    target.mBatteryNumber = null;
    target.mTime = null;
    target.mDeposit = null;
    target.mCycle = null;
    target.mPrice = null;
    target.mState = null;
    target.mInsurance = null;
    target.mIv = null;
    target.mBottomBut = null;
    target.mDiyong = null;
    target.mCancelBut = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that refers back to target.
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;

    this.target = null;
  }
}
