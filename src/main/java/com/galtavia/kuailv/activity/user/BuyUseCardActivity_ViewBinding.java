/*
 * Connects BuyUseCardActivity's annotated view fields and its click handler to the views of its
 * layout, and later disconnects them. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it on the target. It then attaches a debouncing click listener
 * to each of the three clickable views, forwarding to onViewClicked. Those three views are kept in
 * fields only so unbind can detach their listeners; unbind clears every reference and can run just
 * once.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BuyUseCardActivity_ViewBinding<T extends BuyUseCardActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View view2131230811;

  private View view2131230814;

  private View view2131230813;

  @UiThread
  public BuyUseCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error if the id is absent from the layout; the quoted text names the
    // field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.buy_usecard_name, "field 'mName'", TextView.class);
    target.mMoth = Utils.findRequiredViewAsType(source, R.id.buy_usecard_moth, "field 'mMoth'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.buy_usecard_price, "field 'mPrice'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.buy_usecard_type, "field 'mType'", TextView.class);
    target.mYue = Utils.findRequiredViewAsType(source, R.id.buy_usecard_rb1, "field 'mYue'", RadioButton.class);
    target.mZhiFu = Utils.findRequiredViewAsType(source, R.id.buy_usecard_rb2, "field 'mZhiFu'", RadioButton.class);
    target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.buy_usecard_rb3, "field 'mWeiXin'", RadioButton.class);
    target.mCoupons = Utils.findRequiredViewAsType(source, R.id.buy_usecard_coupons, "field 'mCoupons'", TextView.class);
    target.mYouHuiPrice = Utils.findRequiredViewAsType(source, R.id.buy_usecard_youhui_price, "field 'mYouHuiPrice'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.buy_usecard_all_price, "field 'mAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_usecard_but, "method 'onViewClicked'");
    view2131230811 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // very fast double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_usecard_explain, "method 'onViewClicked'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_usecard_coupons_rl, "method 'onViewClicked'");
    view2131230813 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mMoth = null;
    target.mPrice = null;
    target.mType = null;
    target.mYue = null;
    target.mZhiFu = null;
    target.mWeiXin = null;
    target.mCoupons = null;
    target.mYouHuiPrice = null;
    target.mAllPrice = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;

    this.target = null;
  }
}
