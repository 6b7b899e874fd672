/*
 * Binds the web page screen. The WebView, title text and progress bar are stored into the
 * activity, and the navigation back button gets a debounced listener. Unlike most screens here,
 * that listener calls onViewClicked() with no argument, so the tapped view is not passed on and
 * the handler serves one button only.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  private View navigationBackButView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_webView, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.about_progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.navigation_back_but, "method 'onViewClicked'");
    navigationBackButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view p0 is dropped here because the no-argument handler cannot receive it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mTitle = null;
    target.mProgressBar = null;

    // Detaching the listener releases the activity it captured.
    navigationBackButView.setOnClickListener(null);
    navigationBackButView = null;

    this.target = null;
  }
}
