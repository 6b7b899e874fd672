/*
 * Binds the five bottom buttons of the main screen. Each is stored as a Button field on the
 * activity and also acts as a click source forwarding to onViewClicked(View). Each button is
 * looked up once, cast, kept in a private field and given a debounced listener. unbind clears the
 * activity's fields, detaches every listener and then nulls target, so a second call throws.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The private copies let unbind detach listeners without relying on the activity's fields, which
   * unbind nulls first.
   */
  private View btnHomeView;

  private View btnNearView;

  private View btnDiscountsView;

  private View btnOrderView;

  private View btnMyselfView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'mHome' and method 'onViewClicked'");
    // castView checks that the already-found view is a Button; any other widget type throws
    // IllegalStateException here instead of failing later in the activity.
    target.mHome = Utils.castView(view, R.id.btn_home, "field 'mHome'", Button.class);
    btnHomeView = view;
    // Debouncing collapses rapid repeated taps instead of letting each one reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_near, "field 'mNear' and method 'onViewClicked'");
    target.mNear = Utils.castView(view, R.id.btn_near, "field 'mNear'", Button.class);
    btnNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discounts, "field 'mDiscounts' and method 'onViewClicked'");
    target.mDiscounts = Utils.castView(view, R.id.btn_discounts, "field 'mDiscounts'", Button.class);
    btnDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'mOrder' and method 'onViewClicked'");
    target.mOrder = Utils.castView(view, R.id.btn_order, "field 'mOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myself, "field 'mMyself' and method 'onViewClicked'");
    target.mMyself = Utils.castView(view, R.id.btn_myself, "field 'mMyself'", Button.class);
    btnMyselfView = view;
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
    // Guards against a double unbind: target is nulled at the end, so a second call fails here
    // before touching any nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first; the view fields below still hold the buttons so their
    // listeners can be removed.
    target.mHome = null;
    target.mNear = null;
    target.mDiscounts = null;
    target.mOrder = null;
    target.mMyself = null;

    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnNearView.setOnClickListener(null);
    btnNearView = null;
    btnDiscountsView.setOnClickListener(null);
    btnDiscountsView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnMyselfView.setOnClickListener(null);
    btnMyselfView = null;

    // Nulling target last is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
