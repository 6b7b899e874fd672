package com.galtavia.kuailv;

import android.app.Activity;

import com.galtavia.kuailv.activity.AdImageActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app in its host (Robolectric) against the replacement server on a loopback
 * port. It launches the launcher, lets it forward, prints what each screen shows and saves a
 * screenshot of each under target/screenshots. Run: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + server.url());
        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        show(splash, "1-splash");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        show(waitForNext(splash, LoginActivity.class), "2-login");
    }

    private void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.texts(activity));
        System.out.println("   screenshot: " + Screens.screenshot(activity, name));
    }
}
