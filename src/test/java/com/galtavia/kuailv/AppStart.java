package com.galtavia.kuailv;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtavia.kuailv.activity.AdImageActivity;
import com.galtavia.kuailv.activity.MainActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app in its host (Robolectric) against the replacement server on a loopback
 * port. It launches the launcher, lets it forward, logs in as the seed user, prints what each screen
 * shows and saves a screenshot of each under target/screenshots; then it opens the tab shell the way a
 * log-out's login screen does and shows each tab. Run: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + server.url());
        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        waitFor(() -> ((ImageView) splash.findViewById(R.id.ad_image_iv)).getDrawable() != null);
        show(splash, "1-splash");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        LoginActivity login = waitForNext(splash, LoginActivity.class);
        show(login, "2-login");
        ((EditText) login.findViewById(R.id.login_phone_ed)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_ed)).setText("123456");
        login.findViewById(R.id.login_but).performClick();
        MapActivity map = waitForNext(login, MapActivity.class);
        waitFor(() -> server.log().stream().anyMatch(l -> l.contains("/dianchi/index")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(map, "3-map");

        LoginActivity loggedOut = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", 1)).setup().get();
        loggedOut.findViewById(R.id.navigation_back_but).performClick();
        MainActivity main = waitForNext(loggedOut, MainActivity.class);
        int[] tabs = {R.id.btn_home, R.id.btn_near, R.id.btn_discounts, R.id.btn_order, R.id.btn_myself};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            show(main, (4 + i) + "-tab" + i);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.texts(activity));
        System.out.println("   screenshot: " + Screens.screenshot(activity, name));
    }
}
