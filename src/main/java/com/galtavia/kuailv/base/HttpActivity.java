package com.galtavia.kuailv.base;

import android.support.v7.app.AppCompatActivity;

import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;

/**
 * Base for a screen that sets its own content and binds its own views (MapActivity): it only
 * adds doHttpAsync.
 */
public class HttpActivity extends AppCompatActivity {

    /**
     * Sends the request; the callback runs on the main thread.
     */
    protected void doHttpAsync(HttpInfo info, Callback callback) {
        HttpInfo.doHttpAsync(info, callback);
    }
}
