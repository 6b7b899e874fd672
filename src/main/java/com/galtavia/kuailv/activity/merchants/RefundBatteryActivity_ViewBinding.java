/*
 * Binds RefundBatteryActivity's fields to views found under source by id, and routes refund_but
 * clicks to target.onViewClicked. unbind reverses this and can run only once, because it nulls
 * target and throws on a second call.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class RefundBatteryActivity_ViewBinding<T extends RefundBatteryActivity> implements Unbinder{
  protected T target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View refundButView;

  @UiThread
  public RefundBatteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type to exist; the quoted text names the field
    // when the lookup fails.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.refund_recycler, "field 'mRecycler'", NRecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'mNum'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.refund_all_price, "field 'mAllPrice'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.refund_top, "field 'mTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_but, "method 'onViewClicked'");
    refundButView = view;
    // DebouncingOnClickListener drops a click that arrives too close to a previous one, which
    // keeps rapid taps from reaching onViewClicked twice.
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
    // target is null only after an earlier unbind, so a repeat call fails here rather than
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mPrice = null;
    target.mNum = null;
    target.mAllPrice = null;
    target.mTop = null;

    refundButView.setOnClickListener(null);
    refundButView = null;

    this.target = null;
  }
}
