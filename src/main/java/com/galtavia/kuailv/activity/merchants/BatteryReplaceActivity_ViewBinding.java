/*
 * Binds the battery replacement screen, which has fault and normal tabs. Each tab has a text view
 * and an indicator view stored into the activity, and the tabs share one recycler. Four click
 * sources, a row layout and a button per tab, all forward to onViewClicked(View), so the handler
 * must branch on the view id. unbind nulls the five activity fields, removes the four listeners
 * and then nulls target; calling it twice throws.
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
import com.galtavia.kuailv.view.NRecyclerView;

public class BatteryReplaceActivity_ViewBinding<T extends BatteryReplaceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity holds no field for this view.
   */
  private View batteryListFaultRlView;

  private View batteryListFaultButView;

  private View batteryListNormalRlView;

  private View batteryListNormalButView;

  @UiThread
  public BatteryReplaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFaultTv = Utils.findRequiredViewAsType(source, R.id.battery_list_fault_tv, "field 'mFaultTv'", TextView.class);
    // mFaultV and mNormalV are bound as plain View, so any widget type under these ids is accepted
    // without a cast check.
    target.mFaultV = Utils.findRequiredView(source, R.id.battery_list_fault_v, "field 'mFaultV'");
    target.mNormalTv = Utils.findRequiredViewAsType(source, R.id.battery_list_normal_tv, "field 'mNormalTv'", TextView.class);
    target.mNormalV = Utils.findRequiredView(source, R.id.battery_list_normal_v, "field 'mNormalV'");
    // The required type is NRecyclerView rather than the plain RecyclerView; a layout holding
    // another class fails here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.battery_list_recycler, "field 'mRecycler'", NRecyclerView.class);
    // The row layout and the button of the same tab have separate listeners, and onViewClicked
    // receives whichever was tapped.
    view = Utils.findRequiredView(source, R.id.battery_list_fault_rl, "method 'onViewClicked'");
    batteryListFaultRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_list_fault_but, "method 'onViewClicked'");
    batteryListFaultButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_list_normal_rl, "method 'onViewClicked'");
    batteryListNormalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_list_normal_but, "method 'onViewClicked'");
    batteryListNormalButView = view;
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

    target.mFaultTv = null;
    target.mFaultV = null;
    target.mNormalTv = null;
    target.mNormalV = null;
    target.mRecycler = null;

    // Each listener is removed before its view field is nulled, since a nulled field could no
    // longer reach the view.
    batteryListFaultRlView.setOnClickListener(null);
    batteryListFaultRlView = null;
    batteryListFaultButView.setOnClickListener(null);
    batteryListFaultButView = null;
    batteryListNormalRlView.setOnClickListener(null);
    batteryListNormalRlView = null;
    batteryListNormalButView.setOnClickListener(null);
    batteryListNormalButView = null;

    this.target = null;
  }
}
