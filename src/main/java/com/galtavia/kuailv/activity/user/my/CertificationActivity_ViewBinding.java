/*
 * Binds CertificationActivity's form: three ImageViews that are both fields and click sources,
 * three EditTexts, a RadioGroup, and a certification_but view that only takes clicks. Each of the
 * four clickable views forwards through its own debounced listener to the single onViewClicked,
 * which gets the clicked view as its only clue. The four are kept privately so unbind can remove
 * their listeners after clearing the activity's seven fields.
 */
package com.galtavia.kuailv.activity.user.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * The fields are declared in a different order from the constructor's lookups. Only unbind reads
   * them, and the order in which it clears them has no effect on the result.
   */
  private View certificationContraryIvView;

  private View certificationFrontIvView;

  private View certificationHandIvView;

  private View certificationButView;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the constructor throw IllegalStateException naming the
    // field, so the layout must keep all eight certification ids.
    view = Utils.findRequiredView(source, R.id.certification_front_iv, "field 'mFrontIv' and method 'onViewClicked'");
    target.mFrontIv = Utils.castView(view, R.id.certification_front_iv, "field 'mFrontIv'", ImageView.class);
    certificationFrontIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_contrary_iv, "field 'mContraryIv' and method 'onViewClicked'");
    target.mContraryIv = Utils.castView(view, R.id.certification_contrary_iv, "field 'mContraryIv'", ImageView.class);
    certificationContraryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_hand_iv, "field 'mHandIv' and method 'onViewClicked'");
    target.mHandIv = Utils.castView(view, R.id.certification_hand_iv, "field 'mHandIv'", ImageView.class);
    certificationHandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three EditTexts and the RadioGroup are plain field bindings with no listener, so nothing
    // about them is kept here for unbind.
    target.mAddressEd = Utils.findRequiredViewAsType(source, R.id.certification_address_ed, "field 'mAddressEd'", EditText.class);
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.certification_name_ed, "field 'mNameEd'", EditText.class);
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.certification_number_ed, "field 'mNumberEd'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.certification_rg, "field 'mRg'", RadioGroup.class);
    // The submit view is not an activity field; certificationButView is the only reference to it,
    // and unbind uses it.
    view = Utils.findRequiredView(source, R.id.certification_but, "method 'onViewClicked'");
    certificationButView = view;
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

    target.mFrontIv = null;
    target.mContraryIv = null;
    target.mHandIv = null;
    target.mAddressEd = null;
    target.mNameEd = null;
    target.mNumberEd = null;
    // These views never had a listener, so nulling the field is all unbind does for them.
    target.mRg = null;

    // Each anonymous listener captured the activity; removing it releases that reference from the
    // view.
    certificationContraryIvView.setOnClickListener(null);
    certificationContraryIvView = null;
    certificationFrontIvView.setOnClickListener(null);
    certificationFrontIvView = null;
    certificationHandIvView.setOnClickListener(null);
    certificationHandIvView = null;
    certificationButView.setOnClickListener(null);
    certificationButView = null;

    this.target = null;
  }
}
