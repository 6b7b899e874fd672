/*
 * Binds the merchant home screen. An image, a title, a number text, a recycler and a message icon
 * are stored into the activity. Four click sources (the main button, merchant info, setup and
 * message entries) forward to the shared onViewClicked(View). The lookups run in the constructor,
 * which must run on the UI thread. unbind undoes them in the same grouping and nulls target, so a
 * repeat call throws.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * Click-only views are kept here because the activity has no field for them; unbind needs them
   * to detach the listeners.
   */
  private View homeButView;

  private View homeMerchantsInfoView;

  private View homeSetupView;

  private View homeMessageView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'mIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.home_number, "field 'mNumber'", TextView.class);
    // Here the plain support RecyclerView is required, unlike the screens that require
    // NRecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mRecycler'", RecyclerView.class);
    // home_message_iv is a separate view from the home_message click target, so the icon itself
    // gets no listener here.
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.home_message_iv, "field 'mMessageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_but, "method 'onViewClicked'");
    homeButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_merchants_info, "method 'onViewClicked'");
    homeMerchantsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_setup, "method 'onViewClicked'");
    homeSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onViewClicked'");
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so it must read the view's id to decide what to
        // do.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields go first; this binding's own view fields still point at the click sources
    // for the steps below.
    target.mIv = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mRecycler = null;
    target.mMessageIv = null;

    homeButView.setOnClickListener(null);
    homeButView = null;
    homeMerchantsInfoView.setOnClickListener(null);
    homeMerchantsInfoView = null;
    homeSetupView.setOnClickListener(null);
    homeSetupView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;

    this.target = null;
  }
}
