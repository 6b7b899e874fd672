/*
 * Binds the merchant setup screen. A recycler goes into the activity's mRecycler, and four click
 * sources (edit, edit_tixian, the button and bank) forward to onViewClicked(View). None of the
 * click sources is stored in the activity, so this binding keeps its own references to them for
 * unbind. unbind clears mRecycler, detaches each listener and finally nulls target, so a second
 * call throws.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  private View merchantsSetupEditView;

  private View merchantsSetupEditTixianView;

  private View merchantsSetupButView;

  private View merchantsSetupBankView;

  @UiThread
  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Requires the support RecyclerView type; a mismatch throws at bind time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.merchants_setup_recycler, "field 'mRecycler'", RecyclerView.class);
    // Each lookup throws IllegalStateException naming onViewClicked if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.merchants_setup_edit, "method 'onViewClicked'");
    merchantsSetupEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_setup_edit_tixian, "method 'onViewClicked'");
    merchantsSetupEditTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_setup_but, "method 'onViewClicked'");
    merchantsSetupButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchants_setup_bank, "method 'onViewClicked'");
    merchantsSetupBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler must branch on the view id, as all four sources share it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    merchantsSetupEditView.setOnClickListener(null);
    merchantsSetupEditView = null;
    merchantsSetupEditTixianView.setOnClickListener(null);
    merchantsSetupEditTixianView = null;
    merchantsSetupButView.setOnClickListener(null);
    merchantsSetupButView = null;
    merchantsSetupBankView.setOnClickListener(null);
    merchantsSetupBankView = null;

    this.target = null;
  }
}
