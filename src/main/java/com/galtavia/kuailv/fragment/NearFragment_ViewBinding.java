/*
 * Wires NearFragment to its views for ButterKnife. The constructor looks up each required view in
 * the source root and stores it in the target's fields. It attaches debouncing click listeners on
 * near_search and near_city, both forwarding to onViewClicked. unbind clears those fields and
 * listeners, and it may only run once per binding.
 */
package com.galtavia.kuailv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class NearFragment_ViewBinding<T extends NearFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the near_search view so unbind can detach its click listener.
   */
  private View view2131231199;

  /**
   * Holds the near_city view. It has no field on the target, so this reference is the only way to
   * reach it in unbind.
   */
  private View view2131231196;

  @UiThread
  public NearFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it appears in the
    // error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.near_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.near_search, "field 'mSearch'", RelativeLayout.class);
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRecycler = Utils.findRequiredViewAsType(source, R.id.near_top_recycler, "field 'mTopRecycler'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.near_recycler, "field 'mRecycler'", NRecyclerView.class);
    // near_city is looked up only to attach a listener; no target field receives it.
    view = Utils.findRequiredView(source, R.id.near_city, "method 'onViewClicked'");
    view2131231196 = view;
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
    // target is set to null at the end of unbind, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearch = null;
    target.mTopRecycler = null;
    target.mRecycler = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;

    this.target = null;
  }
}
