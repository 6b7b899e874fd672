/*
 * Wires the battery-list screen's views into its activity. The constructor looks up two recycler
 * views by id and stores them in the activity's fields. It then attaches debounced click listeners
 * to the back, cabinet and EV views, and all three forward to the activity's single
 * onViewClicked(View). unbind reverses this and must be called at most once; a second call throws
 * because target is already null.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class HomeBatteryListActivity_ViewBinding<T extends HomeBatteryListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the activity has no field for it.
   */
  private View homeBatteryListBackView;

  private View homeBatteryListCabinetView;

  private View homeBatteryListEvView;

  @UiThread
  public HomeBatteryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mTopRecycler if the id is absent or the view is not a
    // RecyclerView, so a layout mismatch fails at bind time rather than later.
    target.mTopRecycler = Utils.findRequiredViewAsType(source, R.id.home_battery_list_top_recycler, "field 'mTopRecycler'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_battery_list_recycler, "field 'mRecycler'", NRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_battery_list_back, "method 'onViewClicked'");
    homeBatteryListBackView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the three sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_battery_list_cabinet, "method 'onViewClicked'");
    homeBatteryListCabinetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_battery_list_ev, "method 'onViewClicked'");
    homeBatteryListEvView = view;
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

    target.mTopRecycler = null;
    target.mRecycler = null;

    // Removing the listener drops the captured activity reference before the field is nulled.
    homeBatteryListBackView.setOnClickListener(null);
    homeBatteryListBackView = null;
    homeBatteryListCabinetView.setOnClickListener(null);
    homeBatteryListCabinetView = null;
    homeBatteryListEvView.setOnClickListener(null);
    homeBatteryListEvView = null;

    this.target = null;
  }
}
