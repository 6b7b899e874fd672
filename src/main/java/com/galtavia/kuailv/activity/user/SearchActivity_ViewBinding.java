/*
 * Connects SearchActivity's text field and list to its fields and sends taps on the cancel view to
 * the no-argument onViewClicked. unbind clears both fields and the listener once; calling it again
 * throws IllegalStateException.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131231361;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'mEd'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mRecycler'", RecyclerView.class);
    // The cancel view has no field on the activity; it is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEd = null;
    target.mRecycler = null;

    // Removing the listener first drops the listener's reference to target before the view
    // reference is cleared.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;

    this.target = null;
  }
}
