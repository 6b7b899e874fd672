/*
 * Walks the merchant login screen through its empty-phone and empty-password toasts, the password
 * eye toggle, a wrong password and an offline tap, then logs in and reads the saved session back
 * from SharedPreferencesUtil. The second test logs the merchant out from SetUpActivity and checks
 * that state and token are cleared. It then writes the old token back, opens a fresh SetUpActivity
 * and expects to land on LoginActivity with the token cleared again. The server log must show the
 * Dianpu/wenti_list call that carried that token.
 */
package com.galtavia.kuailv.activity.merchants;

import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 37 (merchant login from 商家登录) and the merchant log-out of job 53. */
public class MerchantLoginTest extends AppTestBase {

    @Test
    public void loginChecksWrongPasswordThenHome() throws Exception {
        MerchantsLoginActivity login = openMerchantLogin();
        // Clicking with an empty form reaches the phone check first, so the password toast only
        // appears once a phone is typed.
        click(login, R.id.merchants_login_but);
        assertEquals("请填写手机号", toast());
        type(login, R.id.merchants_login_phone_ed, "13900000001");
        click(login, R.id.merchants_login_but);
        assertEquals("请填写密码", toast());
        type(login, R.id.merchants_login_password_ed, "000000");
        // The eye area switches the password field to plain text
        // (HideReturnsTransformationMethod).
        click(login, R.id.merchants_login_password_right_rl);
        assertTrue(((EditText) login.findViewById(R.id.merchants_login_password_ed)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        click(login, R.id.merchants_login_but);
        // The local checks above toast at once, but the wrong-password toast has to be waited for.
        waitForToast("密码错误");
        // No assertion follows the offline tap; the same login activity is then handed to
        // loginMerchant.
        offline(() -> click(login, R.id.merchants_login_but));

        HomeActivity home = loginMerchant(login);
        assertEquals("success", SharedPreferencesUtil.getState(home));
        // A false is-user flag is what separates this merchant session from a user login.
        assertFalse(SharedPreferencesUtil.getIsUser(home));
        assertEquals("快驴换电·武林店", SharedPreferencesUtil.getUserName(home));
    }

    @Test
    public void logoutForgetsTokenAndOldTokenLeadsToLogin() throws Exception {
        HomeActivity home = loginMerchant();
        waitFor(() -> !SharedPreferencesUtil.getYaJin(home).isEmpty()); // its store info is in, else it saves the token again
        String token = SharedPreferencesUtil.getToken(home);
        click(home, R.id.home_setup);
        SetUpActivity setup = waitForNext(home, SetUpActivity.class);
        click(setup, R.id.merchants_setup_but);
        LoginActivity login = waitForNext(setup, LoginActivity.class);
        // Logging out opens LoginActivity with the int extra "type" set to 1 and finishes the
        // settings screen behind it.
        assertEquals(1, login.getIntent().getIntExtra("type", 0));
        assertTrue(setup.isFinishing());
        assertEquals("", SharedPreferencesUtil.getState(login));
        assertEquals("", SharedPreferencesUtil.getToken(login));

        // the old token, as a stale session would still send it
        SharedPreferencesUtil.setToken(login, token);
        // A fresh SetUpActivity that starts with the old token must end at LoginActivity, and the
        // token must be emptied once more.
        SetUpActivity stale = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        waitForNext(stale, LoginActivity.class);
        assertEquals("", SharedPreferencesUtil.getToken(stale));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("Dianpu/wenti_list token=" + token + " -> 1000")));
    }
}
