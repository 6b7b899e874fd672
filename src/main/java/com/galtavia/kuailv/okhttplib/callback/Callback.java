package com.galtavia.kuailv.okhttplib.callback;

import com.galtavia.kuailv.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Result of a request sent with doHttpAsync. Both methods run on the main thread.
 */
public interface Callback {

    /**
     * The server answered with a JSON body; info.getRetDetail(XxxBean.class) reads it.
     */
    void onSuccess(HttpInfo info) throws IOException;

    /**
     * The request failed, or the answer was not a JSON object.
     */
    void onFailure(HttpInfo info) throws IOException;
}
