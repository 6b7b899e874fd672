/*
 * Checks HttpInfo.doHttpAsync against the test server. post sends a login form and records each
 * callback's outcome in answers, either the server's message or "failure". It then waits until one
 * more answer has arrived, so the test can read the answers in call order. A JSON reply reaches
 * onSuccess on the main looper, while a non-JSON body reaches onFailure.
 */
package com.galtavia.kuailv.okhttplib;

import android.os.Looper;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.callback.Callback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpInfoTest extends AppTestBase {

    /**
     * Holds one entry per request, in order: the success message or "failure".
     */
    private final List<String> answers = new ArrayList<>();

    private void post(String url, String password) throws Exception {
        HttpInfo.doHttpAsync(HttpInfo.Builder().setUrl(url)
                .addParam("user_tel", "13800000001")
                .addParam("user_pwd", password)
                .addParam("", "dropped")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) {
                // Success callbacks must run on the main thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answers.add(info.getRetDetail(SuccessBean.class).getMsg());
            }

            @Override
            public void onFailure(HttpInfo info) {
                answers.add("failure");
            }
        });
        // The target size is taken after the call is queued, so the wait ends on this request's
        // answer.
        final int count = answers.size() + 1;
        waitFor(() -> answers.size() == count);
    }

    @Test
    public void settingSendsTheCodesPathToTheServerAndOnlyJsonSucceeds() throws Exception {
        // No password parameter, so the server answers 请填写密码; the log shows that the app.example
        // request reached the test server.
        post("https://app.example/Api/Pass/do_login", null);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/Api/Pass/do_login")));
        assertEquals("请填写密码", answers.get(0));
        post("https://app.example/Api/Pass/do_login", "123456");
        assertEquals("登录成功", answers.get(1));
        // A body that is not JSON ends in onFailure.
        post("https://app.example/Public/ggbanner.png", "");
        assertEquals("failure", answers.get(2));
    }
}
