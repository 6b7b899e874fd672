/*
 * Binds the lease list screen. A recycler and a title text go into the activity, and a button and
 * an input entry get debounced listeners that both call onViewClicked(View). unbind clears the two
 * fields, removes both listeners and nulls target; a second call throws.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class LeaseListActivity_ViewBinding<T extends LeaseListActivity> implements Unbinder {
  protected T target;

  private View leaseListButView;

  /**
   * lease_list_input is only a click source here; no activity field receives it, so its type is
   * never checked.
   */
  private View leaseListInputView;

  @UiThread
  public LeaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.lease_list_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lease_list_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lease_list_but, "method 'onViewClicked'");
    leaseListButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the input view routes through the same handler as the button and is told apart by
    // id.
    view = Utils.findRequiredView(source, R.id.lease_list_input, "method 'onViewClicked'");
    leaseListInputView = view;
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

    target.mRecycler = null;
    target.mTitle = null;

    leaseListButView.setOnClickListener(null);
    leaseListButView = null;
    leaseListInputView.setOnClickListener(null);
    leaseListInputView = null;

    this.target = null;
  }
}
