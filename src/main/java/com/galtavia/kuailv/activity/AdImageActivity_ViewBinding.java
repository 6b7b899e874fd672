/*
 * Binds the splash image and countdown label into an AdImageActivity and routes debounced clicks
 * on the label to its onViewClicked. unbind reverses this and may run only once.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class AdImageActivity_ViewBinding<T extends AdImageActivity> implements Unbinder {
  protected T target;

  private View adTvView;

  @UiThread
  public AdImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.ad_image_iv, "field 'mIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ad_image_tv, "field 'mTv' and method 'onViewClicked'");
    target.mTv = Utils.castView(view, R.id.ad_image_tv, "field 'mTv'", TextView.class);
    // Keeps the label view so unbind can remove its click listener later.
    adTvView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps triggers a single
    // skip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mTv = null;

    // Removing the listener lets the label stop holding the activity through the anonymous
    // callback.
    adTvView.setOnClickListener(null);
    adTvView = null;

    this.target = null;
  }
}
