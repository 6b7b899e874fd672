/*
 * Fills a coupon row holder's name, type, time and state text views and its LinearLayout container
 * by id from the row's view. It nulls all five fields and the target in unbind. Each lookup throws
 * with the field name if the id is missing or the view has another type.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class CouponAdapter$MyViewHolder_ViewBinding<T extends CouponAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_coupon_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_coupon_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_coupon_time, "field 'mTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_coupon_state, "field 'mState'", TextView.class);
    // mItem is the container on which CouponAdapter sets the row click handler.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mType = null;
    target.mTime = null;
    target.mState = null;
    target.mItem = null;

    this.target = null;
  }
}
