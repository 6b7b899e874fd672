/*
 * Connects BatteryListActivity's ButterKnife-annotated fields to views in the layout and routes
 * clicks on the two tab headers to onViewClicked. The constructor looks up each required view and
 * fails if an id is missing or has the wrong type. It keeps the two clickable views so that unbind
 * can later detach their listeners and clear every field.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BatteryListActivity_ViewBinding<T extends BatteryListActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  protected T target;

  private View view2131230782;

  private View view2131230773;

  @UiThread
  public BatteryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUseTv = Utils.findRequiredViewAsType(source, R.id.battery_list_use_tv, "field 'mUseTv'", TextView.class);
    target.mUseV = Utils.findRequiredView(source, R.id.battery_list_use_v, "field 'mUseV'");
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.battery_list_no_tv, "field 'mNoTv'", TextView.class);
    target.mNoV = Utils.findRequiredView(source, R.id.battery_list_no_v, "field 'mNoV'");
    view = Utils.findRequiredView(source, R.id.battery_list_use_rl, "field 'mUseRl' and method 'onViewClicked'");
    target.mUseRl = Utils.castView(view, R.id.battery_list_use_rl, "field 'mUseRl'", RelativeLayout.class);
    view2131230782 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that come in quick succession,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_list_no_rl, "field 'mNoRl' and method 'onViewClicked'");
    target.mNoRl = Utils.castView(view, R.id.battery_list_no_rl, "field 'mNoRl'", RelativeLayout.class);
    view2131230773 = view;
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
    // A second unbind throws here instead of calling methods on view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUseTv = null;
    target.mUseV = null;
    target.mNoTv = null;
    target.mNoV = null;
    target.mUseRl = null;
    target.mNoRl = null;

    // Removing the listeners ends the references from the views to this binding and its target.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;

    this.target = null;
  }
}
