package com.galtavia.kuailv.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;

/**
 * Base of the app's screens: onCreate sets initLayout() as the content, binds the views and then
 * calls initData(). Screens with the shared title bar (navigation_bar) call navigation() first,
 * then the setNavigation* methods.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * page_size sent by the paged lists.
     */
    protected int pageSize = 10;

    private ImageView mNavigationBack;
    private TextView mNavigationTitle;
    private TextView mNavigationRightText;
    private ImageView mNavigationRightImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int initLayout();

    protected abstract void initData();

    /**
     * Finds the title bar views; the right text and image start hidden.
     */
    protected void navigation() {
        mNavigationBack = findViewById(R.id.navigation_back_but);
        mNavigationTitle = findViewById(R.id.navigation_title);
        mNavigationRightText = findViewById(R.id.navigation_right_text);
        mNavigationRightImage = findViewById(R.id.navigation_right_image);
    }

    /**
     * Back finishes the screen.
     */
    protected void setNavigationBackClick() {
        mNavigationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setNavigationBackClickListener(View.OnClickListener listener) {
        mNavigationBack.setOnClickListener(listener);
    }

    protected void setNavigationHideBack(boolean hide) {
        mNavigationBack.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    protected void setNavigationTitle(String title) {
        mNavigationTitle.setText(title);
    }

    protected void setNavigationHideRightText(boolean hide) {
        mNavigationRightText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    protected void setNavigationRightText(String text) {
        mNavigationRightText.setText(text);
    }

    protected void setNavigationRightTextClick(View.OnClickListener listener) {
        mNavigationRightText.setOnClickListener(listener);
    }

    protected void setNavigationHideRightImage(boolean hide) {
        mNavigationRightImage.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    protected void setNavigationRightImageClick(View.OnClickListener listener) {
        mNavigationRightImage.setOnClickListener(listener);
    }

    /**
     * Sends the request; the callback runs on the main thread.
     */
    protected void doHttpAsync(HttpInfo info, Callback callback) {
        HttpInfo.doHttpAsync(info, callback);
    }
}
