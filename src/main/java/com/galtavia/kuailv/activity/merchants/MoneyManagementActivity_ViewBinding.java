/*
 * Wires a MoneyManagementActivity to its layout. The constructor fills four view fields and puts
 * debounced click listeners on two more views, both of which call onViewClicked. Those two views
 * have no field in the activity and are kept here only so unbind can detach them. unbind undoes
 * every step and may run only once per binding.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class MoneyManagementActivity_ViewBinding<T extends MoneyManagementActivity> implements Unbinder {
  protected T target;

  /**
   * Holds one of the two clickable views so unbind can take the listener off the same view it was
   * set on.
   */
  private View view2131231105;

  private View view2131231110;

  @UiThread
  public MoneyManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.management_number, "field 'mNumber'", TextView.class);
    target.mThisNumber = Utils.findRequiredViewAsType(source, R.id.management_this_number, "field 'mThisNumber'", TextView.class);
    target.mLastNumber = Utils.findRequiredViewAsType(source, R.id.management_last_number, "field 'mLastNumber'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.management_last_recycler, "field 'mRecycler'", NRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.management_but, "method 'onViewClicked'");
    view2131231105 = view;
    // The debounced listener ignores a click that comes right after one it has just passed on, so
    // rapid taps reach onViewClicked once; the clicked view is handed over so the activity can
    // tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.management_wenhao, "method 'onViewClicked'");
    view2131231110 = view;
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
    // target is cleared only at the end of this method, so a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mThisNumber = null;
    target.mLastNumber = null;
    target.mRecycler = null;

    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;

    this.target = null;
  }
}
