/*
 * Binds the detail screen's image and three text views into a MessageDetailActivity. Each view is
 * looked up as a required view of the expected type, and unbind nulls all four.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every view here is required, so a layout missing any of these ids fails at bind time rather
    // than later.
    target.infoDetailIv = Utils.findRequiredViewAsType(source, R.id.info_detail_iv, "field 'infoDetailIv'", ImageView.class);
    target.infoDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.info_detail_tv_title, "field 'infoDetailTvTitle'", TextView.class);
    target.infoDetailTvTime = Utils.findRequiredViewAsType(source, R.id.info_detail_tv_time, "field 'infoDetailTvTime'", TextView.class);
    target.infoDetailTvDetails = Utils.findRequiredViewAsType(source, R.id.info_detail_tv_details, "field 'infoDetailTvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoDetailIv = null;
    target.infoDetailTvTitle = null;
    target.infoDetailTvTime = null;
    target.infoDetailTvDetails = null;

    this.target = null;
  }
}
