package com.galtavia.kuailv;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtavia.kuailv.activity.AdImageActivity;
import com.galtavia.kuailv.activity.HomeBatteryListActivity;
import com.galtavia.kuailv.activity.MainActivity;
import com.galtavia.kuailv.activity.merchants.BatteryListActivity;
import com.galtavia.kuailv.activity.merchants.MyBatteryActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.activity.user.my.MyInsuranceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app in its host (Robolectric) against the replacement server on a loopback
 * port. It launches the launcher, lets it forward, logs in as the seed user, prints what each screen
 * shows and saves a screenshot of each under target/screenshots; then it opens the tab shell the way a
 * log-out's login screen does and shows each tab, the battery list of its home tab, and the battery
 * and insurance screens. Run: mvn -B -ntp test -Dtest=AppStart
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
            if (i == 0) {
                ViewGroup banner = main.findViewById(R.id.fra_home_banner);
                waitFor(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
            }
            show(main, (4 + i) + "-tab" + i);
        }
        main.findViewById(R.id.btn_home).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView categories = main.findViewById(R.id.fra_home_recycler);
        categories.getChildAt(0).performClick();
        show(waitForNext(main, HomeBatteryListActivity.class), "9-home-battery-list");

        // Nothing in the app starts these two; they open as started with the extras they read.
        MyBatteryActivity myBattery = Robolectric.buildActivity(MyBatteryActivity.class).setup().get();
        show(myBattery, "10-my-battery");
        show(Robolectric.buildActivity(BatteryListActivity.class, new Intent().putExtra("title", "全部")).setup().get(), "11-battery-list");
        show(Robolectric.buildActivity(MyInsuranceActivity.class).setup().get(), "12-my-insurance");
    }

    private void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Screens.texts(activity));
        System.out.println("   screenshot: " + Screens.screenshot(activity, name));
    }
}
