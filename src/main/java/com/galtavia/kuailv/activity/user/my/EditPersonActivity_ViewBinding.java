/*
 * Binds the edit-profile layout's views into the fields of an EditPersonActivity and sends taps on
 * six rows to the activity's single onViewClicked(View) handler. The constructor looks up every
 * view by id and fails if one is missing or has the wrong type, then attaches a listener to each
 * clickable row. unbind() reverses this: it nulls the activity's view fields, detaches every
 * listener it attached, and marks the binding as cleared. unbind() must therefore be called at
 * most once.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.RoundImageView;

public class EditPersonActivity_ViewBinding<T extends EditPersonActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  protected T target;

  /**
   * These six View fields keep the clickable rows that got a listener, so unbind() can detach the
   * listeners. Each is assigned once in the constructor and nulled in unbind().
   */
  private View view2131231278;

  private View view2131231273;

  private View view2131231281;

  private View view2131231287;

  private View view2131231284;

  private View view2131231276;

  @UiThread
  public EditPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mHeard = Utils.findRequiredViewAsType(source, R.id.person_heard, "field 'mHeard'", RoundImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'mPhone'", TextView.class);
    target.mEwm = Utils.findRequiredViewAsType(source, R.id.person_ewm, "field 'mEwm'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.person_content, "field 'mContent'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mName'", TextView.class);
    // This row is both a field and a click target, so it is found once as a plain View. It is then
    // cast separately, so a type error names the field, and the raw View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.person_ewm_rl, "field 'personEwmRl' and method 'onViewClicked'");
    target.personEwmRl = Utils.castView(view, R.id.person_ewm_rl, "field 'personEwmRl'", RelativeLayout.class);
    view2131231278 = view;
    // Every listener forwards to the same onViewClicked. That method must tell the rows apart by
    // view id, and the debouncing listener stops a burst of rapid taps from triggering it
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personContentIv = Utils.findRequiredViewAsType(source, R.id.person_content_iv, "field 'personContentIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person_content_rl, "field 'personContentRl' and method 'onViewClicked'");
    target.personContentRl = Utils.castView(view, R.id.person_content_rl, "field 'personContentRl'", RelativeLayout.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.person_credit, "field 'mCredit'", TextView.class);
    // The avatar, phone, name and credit rows are only click targets, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.person_heard_rl, "method 'onViewClicked'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_phone_rl, "method 'onViewClicked'");
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_name_rl, "method 'onViewClicked'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_credit_rl, "method 'onViewClicked'");
    view2131231276 = view;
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
    // A second unbind() ends here with an exception instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the activity stop holding views from a layout that is being
    // torn down.
    target.mHeard = null;
    target.mPhone = null;
    target.mEwm = null;
    target.mContent = null;
    target.mName = null;
    target.personEwmRl = null;
    target.personContentIv = null;
    target.personContentRl = null;
    target.mCredit = null;

    // Each listener is removed before its reference is dropped, because after nulling there is no
    // way left to reach the view.
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;

    // Clearing target is what makes a later unbind() call throw.
    this.target = null;
  }
}
