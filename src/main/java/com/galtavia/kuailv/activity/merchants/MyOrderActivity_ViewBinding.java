/*
 * Connects a MyOrderActivity to its inflated layout. The constructor fills the activity's sixteen
 * view fields and puts debounced click listeners on eight views, every one of which calls
 * onViewClicked. A view that is both a field and a click target is looked up once and cast, and
 * every clickable view is also stored here so unbind can remove its listener. unbind clears the
 * fields, then the listeners, then target, and may run only once per binding.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * One slot for each of the eight clickable views. They exist only so unbind can detach the
   * listener from the exact view it was set on.
   */
  private View view2131231140;

  private View view2131231144;

  private View view2131231149;

  private View view2131231253;

  private View view2131231296;

  private View view2131231295;

  private View view2131231293;

  private View view2131231147;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field, and for shared views also the method, in that error.
    target.mAllTv = Utils.findRequiredViewAsType(source, R.id.mer_order_all_tv, "field 'mAllTv'", TextView.class);
    target.mAllV = Utils.findRequiredView(source, R.id.mer_order_all_v, "field 'mAllV'");
    View view;
    // The view is found once and serves both the field, through castView, and the click listener,
    // so the two always refer to the same view.
    view = Utils.findRequiredView(source, R.id.mer_order_all_rl, "field 'mAllRl' and method 'onViewClicked'");
    target.mAllRl = Utils.castView(view, R.id.mer_order_all_rl, "field 'mAllRl'", RelativeLayout.class);
    view2131231140 = view;
    // The debounced listener ignores a click that comes right after one it has just passed on, so
    // rapid taps do not call onViewClicked twice. The view argument lets onViewClicked switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIngTv = Utils.findRequiredViewAsType(source, R.id.mer_order_ing_rv, "field 'mIngTv'", TextView.class);
    target.mIngV = Utils.findRequiredView(source, R.id.mer_order_ing_v, "field 'mIngV'");
    view = Utils.findRequiredView(source, R.id.mer_order_ing_rl, "field 'mIngRl' and method 'onViewClicked'");
    target.mIngRl = Utils.castView(view, R.id.mer_order_ing_rl, "field 'mIngRl'", RelativeLayout.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.mer_order_success_tv, "field 'mSuccessTv'", TextView.class);
    target.mSuccessV = Utils.findRequiredView(source, R.id.mer_order_success_v, "field 'mSuccessV'");
    view = Utils.findRequiredView(source, R.id.mer_order_success_rl, "field 'mSuccessRl' and method 'onViewClicked'");
    target.mSuccessRl = Utils.castView(view, R.id.mer_order_success_rl, "field 'mSuccessRl'", RelativeLayout.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.order_search, "field 'mSearch'", ImageView.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTop = Utils.findRequiredView(source, R.id.mer_order_top, "field 'mTop'");
    target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.mer_order_search_rl, "field 'mSearchRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pop_search_start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.pop_search_start_time, "field 'mStartTime'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_search_end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.pop_search_end_time, "field 'mEndTime'", TextView.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.pop_search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pop_search_but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.pop_search_but, "field 'mBut'", Button.class);
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no field in the activity, only this listener, through which onViewClicked hides
    // the search panel.
    view = Utils.findRequiredView(source, R.id.mer_order_search_on, "method 'onViewClicked'");
    view2131231147 = view;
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
    // target is nulled only at the end, so a second unbind finds null here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllTv = null;
    target.mAllV = null;
    target.mAllRl = null;
    target.mIngTv = null;
    target.mIngV = null;
    target.mIngRl = null;
    target.mSuccessTv = null;
    target.mSuccessV = null;
    target.mSuccessRl = null;
    target.mSearch = null;
    target.mTop = null;
    target.mSearchRl = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSearchEdit = null;
    target.mBut = null;

    // Listeners are removed from the stored views rather than found again in source, so unbind
    // needs no access to the layout.
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;

    // Cleared last so the check at the top guards the whole method.
    this.target = null;
  }
}
