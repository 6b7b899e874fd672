/*
 * Binds WithdrawalActivity's views: mAllNumber, mNumberEd, mBankIv and mBankNumber as plain
 * fields, the bankRl and noBankRl RelativeLayouts as fields that also take clicks, and wallet_but
 * and wallet_all as click-only views. Every click goes through a debounced listener to
 * onViewClicked with the clicked view. unbind clears the six fields, removes the four listeners,
 * then drops the target.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Private handles for all four click sources. walletButView and walletAllView have no activity
   * field, so unbind could not reach those views otherwise.
   */
  private View walletButView;

  private View walletAllView;

  private View walletBankRlView;

  private View walletNoBankRlView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAllNumber = Utils.findRequiredViewAsType(source, R.id.wallet_all_number, "field 'mAllNumber'", TextView.class);
    // Looked up once as a View and cast to RelativeLayout for bankRl; a different view type at
    // this id throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.wallet_bank_rl, "field 'bankRl' and method 'onViewClicked'");
    target.bankRl = Utils.castView(view, R.id.wallet_bank_rl, "field 'bankRl'", RelativeLayout.class);
    walletBankRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noBankRl is bound the same way and also forwards to onViewClicked, so that method receives
    // either RelativeLayout and tells them apart by id.
    view = Utils.findRequiredView(source, R.id.wallet_no_bank_rl, "field 'noBankRl' and method 'onViewClicked'");
    target.noBankRl = Utils.castView(view, R.id.wallet_no_bank_rl, "field 'noBankRl'", RelativeLayout.class);
    walletNoBankRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener, so they need no private copy for unbind.
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.wallet_number_ed, "field 'mNumberEd'", EditText.class);
    target.mBankIv = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_iv, "field 'mBankIv'", ImageView.class);
    target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_number, "field 'mBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_but, "method 'onViewClicked'");
    walletButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wallet_all is a click source only. Its description names just the method, which is what the
    // exception message shows if the id is missing.
    view = Utils.findRequiredView(source, R.id.wallet_all, "method 'onViewClicked'");
    walletAllView = view;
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

    target.mAllNumber = null;
    target.bankRl = null;
    target.noBankRl = null;
    target.mNumberEd = null;
    target.mBankIv = null;
    target.mBankNumber = null;

    // Listeners are removed after the fields are nulled; each removal releases the activity
    // reference that the anonymous listener captured.
    walletButView.setOnClickListener(null);
    walletButView = null;
    walletAllView.setOnClickListener(null);
    walletAllView = null;
    walletBankRlView.setOnClickListener(null);
    walletBankRlView = null;
    walletNoBankRlView.setOnClickListener(null);
    walletNoBankRlView = null;

    this.target = null;
  }
}
