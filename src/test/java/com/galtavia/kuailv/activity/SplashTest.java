/*
 * Checks the AdImageActivity splash countdown, which in Robolectric advances only when the test
 * idles the main looper by a given time. With no saved login the countdown ends on the login
 * screen; a saved user is sent to the map; a saved merchant is sent to the merchant home as soon
 * as the counter is tapped; and a back press before the end starts nothing even after the
 * countdown time has passed.
 */
package com.galtavia.kuailv.activity;

import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void countdownForwardsToLoginWithoutSavedLogin() throws Exception {
        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        // After one simulated second the counter reads one digit followed by 跳过, and nothing has
        // been started yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) splash.findViewById(R.id.ad_image_tv)).getText().toString().matches("\\ds跳过"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The ad image must be fetched from the stub server before the rest of the countdown is
        // run.
        waitFor(() -> server.log().contains("GET /Public/ggbanner.png -> 200"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        LoginActivity login = waitForNext(splash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_but).isShown());
    }

    @Test
    public void countdownForwardsSavedUserToMap() throws Exception {
        // Logging in leaves a saved user login, which the splash reads to choose the map.
        loginUser();

        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitForNext(splash, MapActivity.class);
    }

    @Test
    public void tapOnCounterForwardsSavedMerchantToHomeAtOnce() throws Exception {
        // The merchant login screen is built directly; only the saved merchant login it leaves
        // matters here.
        loginMerchant(Robolectric.buildActivity(MerchantsLoginActivity.class).setup().get());

        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // The tap finishes the splash at once, without idling the looper for the countdown.
        click(splash, R.id.ad_image_tv);
        assertTrue(splash.isFinishing());
        waitForNext(splash, HomeActivity.class);
    }

    @Test
    public void backBeforeCountdownEndsOpensNothing() throws Exception {
        ActivityController<AdImageActivity> splash = Robolectric.buildActivity(AdImageActivity.class).setup();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // The splash is fully destroyed before six seconds are idled, so any countdown step still
        // pending gets its chance to run; the assertion shows it starts nothing.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
