/*
 * Connects SureDetailActivity's fields to views looked up by id in the source view and routes
 * clicks on the confirm button to onViewClicked. The constructor does all lookups at once, failing
 * if a required view is absent or of the wrong type. unbind reverses this by nulling the fields
 * and detaching the click listener.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class SureDetailActivity_ViewBinding<T extends SureDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131231404;

  @UiThread
  public SureDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMothRecycler = Utils.findRequiredViewAsType(source, R.id.sure_detail_moth_recycler, "field 'mMothRecycler'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.sure_detail_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mBottomRecycler = Utils.findRequiredViewAsType(source, R.id.sure_detail_bottom_recycler, "field 'mBottomRecycler'", RecyclerView.class);
    // One lookup serves both the mBut field and the click binding.
    View view = Utils.findRequiredView(source, R.id.sure_detail_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.sure_detail_but, "field 'mBut'", Button.class);
    view2131231404 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens the pay screen
    // once.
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
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMothRecycler = null;
    target.mRecycler = null;
    target.mBottomRecycler = null;
    target.mBut = null;

    view2131231404.setOnClickListener(null);
    view2131231404 = null;

    this.target = null;
  }
}
