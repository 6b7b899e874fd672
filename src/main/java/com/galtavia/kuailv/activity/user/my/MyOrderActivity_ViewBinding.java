/*
 * Binds twelve views of a MyOrderActivity into its fields and sends clicks on its four
 * RelativeLayout rows to the activity's onViewClicked. The constructor looks up each view in the
 * source view by resource id and writes it straight into the target's fields. For each row it also
 * keeps a private reference, so that unbind can later detach that row's listener. unbind must
 * follow the constructor and may run only once: it nulls the target's fields, clears the four
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the order_all_rl row; the three
   * fields below do the same for the other rows.
   */
  private View allRlView;

  private View unUseRlView;

  private View useRlView;

  private View successRlView;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each row: it holds the raw view between the required lookup, the checked cast
    // into the target field and the listener registration.
    View view;
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.order_all_tv, "field 'mAllTv'", TextView.class);
    target.mAllV = Utils.findRequiredView(source, R.id.order_all_v, "field 'mAllV'");
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.order_all_rl, "field 'mAllRl' and method 'onViewClicked'");
    // The cast is checked against RelativeLayout, so a layout that uses another view type for this
    // id fails here rather than at first use.
    target.mAllRl = Utils.castView(view, R.id.order_all_rl, "field 'mAllRl'", RelativeLayout.class);
    allRlView = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks until it re-enables
    // itself, so fast repeated taps do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked, which has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.mUnUseTv = Utils.findRequiredViewAsType(source, R.id.order_unuse_tv, "field 'mUnUseTv'", TextView.class);
    target.mUnUseV = Utils.findRequiredView(source, R.id.order_unuse_v, "field 'mUnUseV'");
    view = Utils.findRequiredView(source, R.id.order_unuse_rl, "field 'mUnUseRl' and method 'onViewClicked'");
    target.mUnUseRl = Utils.castView(view, R.id.order_unuse_rl, "field 'mUnUseRl'", RelativeLayout.class);
    unUseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUseTv = Utils.findRequiredViewAsType(source, R.id.order_use_rv, "field 'mUseTv'", TextView.class);
    target.mUseV = Utils.findRequiredView(source, R.id.order_use_v, "field 'mUseV'");
    view = Utils.findRequiredView(source, R.id.order_use_rl, "field 'mUseRl' and method 'onViewClicked'");
    target.mUseRl = Utils.castView(view, R.id.order_use_rl, "field 'mUseRl'", RelativeLayout.class);
    useRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.order_success_tv, "field 'mSuccessTv'", TextView.class);
    target.mSuccessV = Utils.findRequiredView(source, R.id.order_success_v, "field 'mSuccessV'");
    view = Utils.findRequiredView(source, R.id.order_success_rl, "field 'mSuccessRl' and method 'onViewClicked'");
    target.mSuccessRl = Utils.castView(view, R.id.order_success_rl, "field 'mSuccessRl'", RelativeLayout.class);
    successRlView = view;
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
    // Guards against a double unbind, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllTv = null;
    target.mAllV = null;
    target.mAllRl = null;
    target.mUnUseTv = null;
    target.mUnUseV = null;
    target.mUnUseRl = null;
    target.mUseTv = null;
    target.mUseV = null;
    target.mUseRl = null;
    target.mSuccessTv = null;
    target.mSuccessV = null;
    target.mSuccessRl = null;

    // Each anonymous listener captures target, so clearing the listeners keeps the views from
    // holding on to the activity after unbinding.
    allRlView.setOnClickListener(null);
    allRlView = null;
    unUseRlView.setOnClickListener(null);
    unUseRlView = null;
    useRlView.setOnClickListener(null);
    useRlView = null;
    successRlView.setOnClickListener(null);
    successRlView = null;

    // Cleared last, so any later unbind fails at the guard above.
    this.target = null;
  }
}
