/*
 * Connects the map screen's views to MapActivity's fields and sends clicks on eight of them to its
 * onViewClicked. The constructor resolves nineteen required views from the source view and assigns
 * each one to a target field. It keeps the eight clickable views in private fields, each with a
 * debouncing listener that forwards to onViewClicked. unbind reverses this: it nulls every target
 * field, removes the eight listeners and releases the target, and a second call throws.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galtavia.kuailv.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field and the seven below each hold one clickable view, so unbind can strip its listener.
   */
  private View view2131231125;

  private View view2131231120;

  private View view2131231128;

  private View view2131231113;

  private View view2131231129;

  private View view2131231119;

  private View view2131231116;

  private View view2131231117;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.map_person, "field 'mPerson' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout and throws with the field description if
    // it is not.
    target.mPerson = Utils.castView(view, R.id.map_person, "field 'mPerson'", RelativeLayout.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation view and drawer layout are bound without listeners, so no clicks on them
    // reach onViewClicked through this binding.
    target.mMenuNv = Utils.findRequiredViewAsType(source, R.id.nv_layout, "field 'mMenuNv'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.map_message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = Utils.castView(view, R.id.map_message, "field 'mMessage'", RelativeLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.map_message_iv, "field 'mMessageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.map_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.map_search, "field 'mSearch'", RelativeLayout.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.map_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.map_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.map_but, "field 'mBut'", ImageButton.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_service, "field 'mService' and method 'onViewClicked'");
    target.mService = Utils.castView(view, R.id.map_service, "field 'mService'", RelativeLayout.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location, "field 'mLocation' and method 'onViewClicked'");
    target.mLocation = Utils.castView(view, R.id.map_location, "field 'mLocation'", RelativeLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three order labels, the two price labels, the half panel and the map are read-only
    // bindings with no listener and no kept view field.
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.map_order_text, "field 'mOrderText'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.map_order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.map_type, "field 'mOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_go_jiao, "field 'mGoJiao' and method 'onViewClicked'");
    target.mGoJiao = Utils.castView(view, R.id.map_go_jiao, "field 'mGoJiao'", TextView.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.map_pay_price, "field 'mPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_go_xu, "field 'mGoXu' and method 'onViewClicked'");
    target.mGoXu = Utils.castView(view, R.id.map_go_xu, "field 'mGoXu'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQuPrice = Utils.findRequiredViewAsType(source, R.id.map_qu_price, "field 'mQuPrice'", TextView.class);
    target.mHalfRl = Utils.findRequiredViewAsType(source, R.id.map_half_rl, "field 'mHalfRl'", RelativeLayout.class);
    // The map view is bound like any other view; this binding does not forward lifecycle calls to
    // it.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPerson = null;
    target.mMenuNv = null;
    target.mDrawerLayout = null;
    target.mMessage = null;
    target.mMessageIv = null;
    target.mSearch = null;
    target.mRecycler = null;
    target.mBut = null;
    target.mService = null;
    target.mLocation = null;
    target.mOrderText = null;
    target.mOrderNumber = null;
    target.mOrderType = null;
    target.mGoJiao = null;
    target.mPayPrice = null;
    target.mGoXu = null;
    target.mQuPrice = null;
    target.mHalfRl = null;
    target.mMap = null;

    // The kept views are non-null here after one constructor run; each listener is removed before
    // its reference is dropped.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
