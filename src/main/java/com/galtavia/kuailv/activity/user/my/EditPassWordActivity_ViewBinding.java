/*
 * Binds EditPassWordActivity's old, new and sure rows, each with an EditText and an ImageView as
 * activity fields, plus one clickable right_rl view per row and a submit view. Only those four
 * clickable views get debounced listeners, and none of them is an activity field; each forwards
 * the clicked view to onViewClicked. unbind nulls the six fields, removes the four listeners,
 * clears target, and fails if called twice.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class EditPassWordActivity_ViewBinding<T extends EditPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the four click sources. The activity has no field for any of them, so these
   * are unbind's only handles for detaching the listeners.
   */
  private View editOldRightRlView;

  private View editNewRightRlView;

  private View editSureRightRlView;

  private View editButView;

  @UiThread
  public EditPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The ImageViews are bound as fields but not as click sources; clicks are taken by the
    // separate *_right_rl views bound below.
    target.mNewEd = Utils.findRequiredViewAsType(source, R.id.edit_new_ed, "field 'mNewEd'", EditText.class);
    target.mNewRight = Utils.findRequiredViewAsType(source, R.id.edit_new_right, "field 'mNewRight'", ImageView.class);
    target.mOldEd = Utils.findRequiredViewAsType(source, R.id.edit_old_ed, "field 'mOldEd'", EditText.class);
    target.mOldRight = Utils.findRequiredViewAsType(source, R.id.edit_old_right, "field 'mOldRight'", ImageView.class);
    target.mSureEd = Utils.findRequiredViewAsType(source, R.id.edit_sure_ed, "field 'mSureEd'", EditText.class);
    target.mSureRight = Utils.findRequiredViewAsType(source, R.id.edit_sure_right, "field 'mSureRight'", ImageView.class);
    // Each listener passes its own view to onViewClicked. That view's id is what distinguishes the
    // old, new and sure rows and edit_but.
    view = Utils.findRequiredView(source, R.id.edit_old_right_rl, "method 'onViewClicked'");
    editOldRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_new_right_rl, "method 'onViewClicked'");
    editNewRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure_right_rl, "method 'onViewClicked'");
    editSureRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_but, "method 'onViewClicked'");
    editButView = view;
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
    // Throws on a second call, because the first one ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewEd = null;
    target.mNewRight = null;
    target.mOldEd = null;
    target.mOldRight = null;
    target.mSureEd = null;
    target.mSureRight = null;

    // Removing the listener drops the view's hold on the activity captured in the anonymous class.
    editOldRightRlView.setOnClickListener(null);
    editOldRightRlView = null;
    editNewRightRlView.setOnClickListener(null);
    editNewRightRlView = null;
    editSureRightRlView.setOnClickListener(null);
    editSureRightRlView = null;
    editButView.setOnClickListener(null);
    editButView = null;

    this.target = null;
  }
}
