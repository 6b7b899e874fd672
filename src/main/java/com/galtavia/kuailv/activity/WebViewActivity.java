/*
 * Displays the page whose address arrives in the intent extra "url" inside a WebView, and shows
 * the "title" extra in the navigation bar. initData sets up the WebView, starts loading and
 * installs webViewClient. That client shows the progress bar when a page starts and hides it when
 * the page finishes. The back button in the navigation bar finishes the activity.
 */
package com.galtavia.kuailv.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavia.kuailv.R;

public class WebViewActivity extends Activity {


    @BindView(R.id.about_webView)
    WebView mWebView;
    @BindView(R.id.navigation_title)
    TextView mTitle;
    @BindView(R.id.about_progressBar)
    ProgressBar mProgressBar;
    private WebSettings mSettings;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        ButterKnife.bind(this);
        // initData needs ButterKnife.bind to have filled the view fields first, or mTitle and
        // mWebView would still be null.
        initData();
    }

    protected void initData() {
        title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        // The bar is made visible before loadUrl, so it appears even before onPageStarted first
        // fires.
        mProgressBar.setVisibility(View.VISIBLE);
        mSettings = mWebView.getSettings();
        mSettings.setSupportZoom(true);
        // A wide viewport together with overview mode scales pages to fit the screen width, while
        // setTextZoom(100) keeps the text at 100 percent.
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setAppCacheEnabled(true);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSettings.setTextZoom(100);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Returning super.shouldOverrideUrlLoading, which is false for the base WebViewClient, keeps
     * link navigation inside this WebView instead of handing it to another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {  //页面开始加载
            mProgressBar.setVisibility(View.VISIBLE);     //显示进度条
        }

        @Override
        public void onPageFinished(WebView view, String url) {  //页面加载结束
            mProgressBar.setVisibility(View.GONE);   //隐藏进度条
        }
    };

    @OnClick(R.id.navigation_back_but)
    public void onViewClicked() {
        finish();
    }
}
