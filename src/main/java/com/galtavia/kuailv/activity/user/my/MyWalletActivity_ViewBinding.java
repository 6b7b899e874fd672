/*
 * Binds MyWalletActivity's mNumber TextView and five click-only views: wallet_bank, wallet_detail,
 * wallet_instructions, wallet_recharge and wallet_withdrawal. Each has its own debounced listener
 * that forwards the clicked view to onViewClicked. None of the five is an activity field, so their
 * only references live in this object's private fields. unbind uses those fields to detach the
 * listeners after clearing mNumber, then clears the target.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; without it, this view's listener and the activity it captures would stay
   * attached.
   */
  private View walletBankView;

  private View walletDetailView;

  private View walletInstructionsView;

  private View walletRechargeView;

  private View walletWithdrawalView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mNumber takes no listener. A missing wallet_number id stops binding here with
    // IllegalStateException, before any listener is attached.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.wallet_number, "field 'mNumber'", TextView.class);
    // The description names only the method because this view fills no field; it is the text the
    // exception shows if the id is missing.
    view = Utils.findRequiredView(source, R.id.wallet_bank, "method 'onViewClicked'");
    walletBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked relies on the passed view's id
        // to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_detail, "method 'onViewClicked'");
    walletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_instructions, "method 'onViewClicked'");
    walletInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge, "method 'onViewClicked'");
    walletRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_withdrawal, "method 'onViewClicked'");
    walletWithdrawalView = view;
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
    // this.target is null after a completed unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;

    walletBankView.setOnClickListener(null);
    walletBankView = null;
    walletDetailView.setOnClickListener(null);
    walletDetailView = null;
    walletInstructionsView.setOnClickListener(null);
    walletInstructionsView = null;
    walletRechargeView.setOnClickListener(null);
    walletRechargeView = null;
    walletWithdrawalView.setOnClickListener(null);
    walletWithdrawalView = null;

    this.target = null;
  }
}
