package com.galtavia.kuailv;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.KuailvServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the replacement server for each test and points the app at it through its setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected KuailvServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is a static flag re-enabled by a posted runnable; a test that
        // ends before the looper runs it would leave every later @OnClick dead in this sandbox.
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // FileProvider caches its roots statically, from the first test's data dir; each test has its own.
        java.lang.reflect.Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = KuailvServer.start(0);
        System.setProperty("kuailv.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("kuailv.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests complete on other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(toast()));
    }

    /** Waits until the activity starts another one, and builds that one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T waitForNext(Activity from, Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but started " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The last SMS code the server wrote to its log for this phone. */
    protected String smsCode(String phone) {
        String code = null;
        Pattern p = Pattern.compile("SMS to " + phone + ".*?(\\d{4,6})");
        List<String> log = server.log();
        for (String line : log) {
            Matcher m = p.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }
}
