/*
 * Binds the fault replacement screen. Its NRecyclerView goes into the activity's mRecycler, and
 * the one fault button gets a debounced listener calling the no-argument onViewClicked(). unbind
 * clears both and nulls target, throwing if it is called again.
 */
package com.galtavia.kuailv.activity.merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.NRecyclerView;

public class FaultReplaceActivity_ViewBinding<T extends FaultReplaceActivity> implements Unbinder {
  protected T target;

  private View faultButtonView;

  @UiThread
  public FaultReplaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fault_recycler, "field 'mRecycler'", NRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fault_button, "method 'onViewClicked'");
    faultButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With a single button the tapped view is not needed, so none is passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    faultButtonView.setOnClickListener(null);
    faultButtonView = null;

    this.target = null;
  }
}
