/*
 * Binds the views of SurePayActivity by id and sends clicks on four of them to its onViewClicked;
 * unbind undoes this. The constructor assigns fifteen fields through Butter Knife lookups, which
 * throw with the given description if an id is missing or a view has the wrong type. It also keeps
 * the four clickable views so their listeners can be removed later. Build one binding per inflated
 * layout and call unbind at most once.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class SurePayActivity_ViewBinding<T extends SurePayActivity> implements Unbinder {
  /**
   * Set to null by unbind; the guard there uses that to reject a second call.
   */
  protected T target;

  /**
   * This and the next three views are held only so unbind can detach their click listeners.
   */
  private View butView;

  private View coupons_rlView;

  private View fuwuView;

  private View diyong_rlView;

  @UiThread
  public SurePayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.sure_pay_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.sure_pay_but, "field 'mBut'", Button.class);
    butView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the pay button
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.sure_pay_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.sure_pay_time, "field 'mTime'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.sure_pay_deposit, "field 'mDeposit'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.sure_pay_user, "field 'mUser'", TextView.class);
    target.mService = Utils.findRequiredViewAsType(source, R.id.sure_pay_service, "field 'mService'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.sure_pay_all_price, "field 'mAllPrice'", TextView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.sure_pay_rg, "field 'mRg'", RadioGroup.class);
    target.mCoupons = Utils.findRequiredViewAsType(source, R.id.sure_pay_coupons, "field 'mCoupons'", TextView.class);
    target.mYouHui = Utils.findRequiredViewAsType(source, R.id.sure_pay_youhui, "field 'mYouHui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_pay_coupons_rl, "field 'mCouponsRl' and method 'onViewClicked'");
    target.mCouponsRl = Utils.castView(view, R.id.sure_pay_coupons_rl, "field 'mCouponsRl'", RelativeLayout.class);
    coupons_rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYue = Utils.findRequiredViewAsType(source, R.id.sure_pay_rb1, "field 'mYue'", RadioButton.class);
    target.mZhiFu = Utils.findRequiredViewAsType(source, R.id.sure_pay_rb2, "field 'mZhiFu'", RadioButton.class);
    target.mWei = Utils.findRequiredViewAsType(source, R.id.sure_pay_rb3, "field 'mWei'", RadioButton.class);
    target.mDiYong = Utils.findRequiredViewAsType(source, R.id.sure_pay_diyong, "field 'mDiYong'", TextView.class);
    // This view and the next have a click handler but no field, so only the View reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.sure_pay_fuwu, "method 'onViewClicked'");
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_pay_diyong_rl, "method 'onViewClicked'");
    diyong_rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBut = null;
    target.mName = null;
    target.mTime = null;
    target.mDeposit = null;
    target.mUser = null;
    target.mService = null;
    target.mAllPrice = null;
    target.mRg = null;
    target.mCoupons = null;
    target.mYouHui = null;
    target.mCouponsRl = null;
    target.mYue = null;
    target.mZhiFu = null;
    target.mWei = null;
    target.mDiYong = null;

    // Listeners are removed before the references are dropped so the views can no longer call into
    // the activity.
    butView.setOnClickListener(null);
    butView = null;
    coupons_rlView.setOnClickListener(null);
    coupons_rlView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    diyong_rlView.setOnClickListener(null);
    diyong_rlView = null;

    this.target = null;
  }
}
