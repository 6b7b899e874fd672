package com.galtavia.kuailv;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.KuailvServer;

import static org.junit.Assert.assertEquals;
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

    /** Points the app at a loopback port that nothing listens on: its next requests fail as with no network. */
    protected void networkDown() throws Exception {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("kuailv.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /** Points the app back at the replacement server. */
    protected void networkUp() {
        System.setProperty("kuailv.server", server.url());
    }

    /** A step of a test; it may throw. */
    protected interface Step {
        void run() throws Exception;
    }

    /** Takes the step while the network is down, waits for the screen to say so, then brings the network back. */
    protected void offline(Step step) throws Exception {
        ShadowToast.reset();
        networkDown();
        step.run();
        waitForToast("网络异常，请检查网络连接");
        networkUp();
    }

    /** Presses the view at y, moves it by dy in two steps and lets go (down pulls to refresh, up loads more). */
    protected static void drag(View v, int y, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, y}, {android.view.MotionEvent.ACTION_MOVE, y + dy / 2},
                {android.view.MotionEvent.ACTION_MOVE, y + dy}, {android.view.MotionEvent.ACTION_UP, y + dy}}) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Scrolls the list to its top and then to its last row, which asks the screen for its next page. */
    protected static void loadMore(android.support.v7.widget.RecyclerView rows) {
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
    }

    /** A load-more while the network is down, which the screen reports; then one with the network back. */
    protected void loadMoreAfterFailure(android.support.v7.widget.RecyclerView rows) throws Exception {
        offline(() -> loadMore(rows));
        loadMore(rows);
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

    /** Like waitForNext, but answers the controller (for pause/resume, or the started intent). */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup();
    }

    /**
     * A tap: ButterKnife drops a tap until the main looper has run the runnable its last one posted, so
     * the looper runs before it, and after it (what the tap posted). Answers whether a listener took it.
     */
    protected static boolean click(View v) {
        ShadowLooper.idleMainLooper();
        boolean taken = v.performClick();
        ShadowLooper.idleMainLooper();
        return taken;
    }

    protected static boolean click(Activity a, int id) {
        return click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap that should only toast this text. */
    protected void expectToast(Activity activity, int id, String text) {
        ShadowToast.reset();
        click(activity, id);
        assertEquals(text, toast());
    }

    /** Picks a drawer item as the NavigationView hands it to MapActivity's listener. */
    protected <T extends Activity> T drawer(MapActivity map, int item, Class<T> cls) throws Exception {
        ((NavigationView) map.findViewById(R.id.nv_layout)).getMenu().performIdentifierAction(item, 0);
        return waitForNext(map, cls);
    }

    /** The seed user (13800000001 / 123456) taps 登录 on a new login screen, which then starts the map. */
    protected LoginActivity submitUserLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_ed, "13800000001");
        type(login, R.id.login_password_ed, "123456");
        click(login, R.id.login_but);
        return login;
    }

    /** Logs the seed user in and builds the map the login screen starts. */
    protected MapActivity loginUser() throws Exception {
        return waitForNext(submitUserLogin(), MapActivity.class);
    }

    /** Opens merchant login the app's way: 商家登录 on the user login screen. */
    protected MerchantsLoginActivity openMerchantLogin() throws Exception {
        LoginActivity user = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(user, R.id.navigation_right_text);
        return waitForNext(user, MerchantsLoginActivity.class);
    }

    /** The seed merchant (13900000001 / 123456) logs in on this screen; builds the merchant home it starts. */
    protected HomeActivity loginMerchant(MerchantsLoginActivity login) throws Exception {
        type(login, R.id.merchants_login_phone_ed, "13900000001");
        type(login, R.id.merchants_login_password_ed, "123456");
        click(login, R.id.merchants_login_but);
        return waitForNext(login, HomeActivity.class);
    }

    /** Login screen → 商家登录 → merchant login → the merchant home. */
    protected HomeActivity loginMerchant() throws Exception {
        return loginMerchant(openMerchantLogin());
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
