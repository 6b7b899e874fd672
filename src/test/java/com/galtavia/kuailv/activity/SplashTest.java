package com.galtavia.kuailv.activity;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

public class SplashTest extends AppTestBase {

    @Test
    public void countdownForwardsToLoginWithoutSavedLogin() throws Exception {
        AdImageActivity splash = Robolectric.buildActivity(AdImageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        LoginActivity login = waitForNext(splash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_but).isShown());
    }
}
