/*
 * Covers the user-side account screens end to end against the test server: phone and password
 * login, register, reset password, QQ login with phone binding, and log-out. Every flow checks its
 * local validation toasts in order before it submits real data. SMS codes are requested through
 * requestCode and read back with smsCode. Results are confirmed both in SharedPreferencesUtil and
 * in server.state() or server.log(). The private helpers at the end are shared: openLogin builds a
 * fresh LoginActivity, logIn fills and submits it, fiveChecks runs the register/forget validation
 * order, and requestCode runs the 60 s resend countdown.
 */
package com.galtavia.kuailv.activity.user;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.my.SetUpActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-4 and the user log-out: login, register, reset password, QQ/WeChat with phone binding. */
public class LoginJobsTest extends AppTestBase {
    /**
     * Phone of an account the test server already holds; server.state().account and smsCode look
     * it up by this number.
     */
    private static final String USER = "13800000001";

    @Test
    public void loginChecksWrongPasswordAndEyeIcon() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_but);
        assertEquals("请填写手机号", toast());
        type(login, R.id.login_phone_ed, USER);
        // A lone space still gives the fill-in-password toast, so whitespace-only input counts as
        // empty.
        type(login, R.id.login_password_ed, " ");
        click(login, R.id.login_but);
        assertEquals("请填写密码", toast());
        type(login, R.id.login_password_ed, "654321");
        click(login, R.id.login_but);
        waitForToast("密码错误");

        // The field starts masked, and each tap on the eye area flips it: masked, plain, masked
        // again.
        EditText pwd = login.findViewById(R.id.login_password_ed);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.login_password_right_rl);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.login_password_right_rl);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void loginOpensMapAndSavesProfile() throws Exception {
        MapActivity map = loginUser();
        assertEquals("success", SharedPreferencesUtil.getState(map));
        assertTrue(SharedPreferencesUtil.getIsUser(map));
        // Nickname and customer-service phone come from the login reply and are stored in
        // preferences for later screens.
        assertEquals("快驴用户", SharedPreferencesUtil.getNiCheng(map));
        assertEquals("400-880-1234", SharedPreferencesUtil.getKeFuPhone(map));
        assertFalse(SharedPreferencesUtil.getToken(map).isEmpty());
    }

    @Test
    public void registerWithServerSmsCode() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_register);
        RegisterActivity reg = waitForNext(login, RegisterActivity.class);
        // The code button checks the phone on its own, before any of the submit checks.
        click(reg, R.id.register_get_code);
        assertEquals("请填写手机号", toast());
        // fiveChecks leaves every field empty again, so the real data below is typed into a clean
        // form.
        fiveChecks(reg, R.id.register_but, R.id.register_phone_ed, R.id.register_code_ed, R.id.register_pass_ed, R.id.register_repeat_ed);

        String phone = "13800000077";
        type(reg, R.id.register_phone_ed, phone);
        requestCode(reg, R.id.register_get_code, phone);
        // A code of "0" is rejected by the server with the wrong-code toast; the real code from
        // smsCode is typed next.
        type(reg, R.id.register_code_ed, "0");
        type(reg, R.id.register_pass_ed, "abc123");
        type(reg, R.id.register_repeat_ed, "abc123");
        click(reg, R.id.register_but);
        waitForToast("验证码错误");
        type(reg, R.id.register_code_ed, smsCode(phone));
        click(reg, R.id.register_but);
        MapActivity map = waitForNext(reg, MapActivity.class);
        assertEquals("success", SharedPreferencesUtil.getState(map));
        // The server must store the password exactly as typed.
        assertEquals("abc123", server.state().account(phone).user_pwd);
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_forget);
        ForgetPassWordActivity forget = waitForNext(login, ForgetPassWordActivity.class);
        click(forget, R.id.forget_get_code);
        assertEquals("请填写手机号", toast());
        fiveChecks(forget, R.id.forget_but, R.id.forget_phone_ed, R.id.forget_code_ed, R.id.forget_pass_ed, R.id.forget_repeat_ed);

        type(forget, R.id.forget_phone_ed, USER);
        requestCode(forget, R.id.forget_get_code, USER);
        type(forget, R.id.forget_code_ed, smsCode(USER));
        type(forget, R.id.forget_pass_ed, "newpass");
        type(forget, R.id.forget_repeat_ed, "newpass");
        // The offline tap is followed by the same tap online, which resets the password and
        // returns to LoginActivity.
        offline(() -> click(forget, R.id.forget_but));
        click(forget, R.id.forget_but);
        LoginActivity again = waitForNext(forget, LoginActivity.class);
        // Logging in with "newpass" and reaching MapActivity proves the reset reached the server.
        logIn(again, USER, "newpass");
    }

    @Test
    public void qqLoginBindsPhoneThenLogsInDirectly() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_qq);
        // QQ sign-in toasts success first and then asks for a phone, with loginType "qq" passed in
        // the intent.
        assertEquals("成功", toast());
        BindingPhoneActivity bind = waitForNext(login, BindingPhoneActivity.class);
        assertEquals("qq", bind.getIntent().getStringExtra("loginType"));
        click(bind, R.id.binding_get_code);
        assertEquals("请填写手机号", toast());
        // Submit checks the phone and then the code; the code toast only shows once a phone is
        // present.
        click(bind, R.id.binding_but);
        assertEquals("请填写手机号", toast());
        type(bind, R.id.binding_phone_ed, USER);
        click(bind, R.id.binding_but);
        assertEquals("请填写验证码", toast());
        requestCode(bind, R.id.binding_get_code, USER);
        type(bind, R.id.binding_code_ed, smsCode(USER));
        click(bind, R.id.binding_but);
        MapActivity map = waitForNext(bind, MapActivity.class);
        assertEquals("success", SharedPreferencesUtil.getState(map));
        // Binding stores the QQ identity on the phone's account as "qq:qq-openid-1".
        assertTrue(server.state().account(USER).identities.contains("qq:qq-openid-1"));

        SharedPreferencesUtil.cleanData(map); // signed out again: the bound identity now logs in at once
        LoginActivity next = openLogin();
        click(next, R.id.login_qq);
        waitForNext(next, MapActivity.class);
        // Preferences are shared, so reading through the old map activity sees the nickname saved
        // by the second login.
        assertEquals("快驴用户", SharedPreferencesUtil.getNiCheng(map));
    }

    @Test
    public void logoutForgetsTokenAndOldTokenLeadsToLogin() throws Exception {
        MapActivity map = loginUser();
        String token = SharedPreferencesUtil.getToken(map);
        click(map, R.id.map_person);
        // drawer opens the side menu item and waits for the screen it starts.
        SetUpActivity setup = drawer(map, R.id.menu_setup, SetUpActivity.class);
        click(setup, R.id.setup_but);
        LoginActivity login = waitForNext(setup, LoginActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("type", 0));
        assertTrue(setup.isFinishing());
        assertEquals("", SharedPreferencesUtil.getState(login));
        assertEquals("", SharedPreferencesUtil.getToken(login));

        // the old token, as a stale session would still send it
        SharedPreferencesUtil.setToken(login, token);
        SetUpActivity stale = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        waitForNext(stale, LoginActivity.class);
        assertEquals("", SharedPreferencesUtil.getToken(stale));
        // The user side calls User/wenti_list where the merchant side calls Dianpu/wenti_list; the
        // log must show the old token answered with 1000.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("User/wenti_list token=" + token + " -> 1000")));
    }

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private MapActivity logIn(LoginActivity login, String phone, String pwd) throws Exception {
        type(login, R.id.login_phone_ed, phone);
        type(login, R.id.login_password_ed, pwd);
        click(login, R.id.login_but);
        return waitForNext(login, MapActivity.class);
    }

    /** The five submit checks of Register and ForgetPassWord, in order. */
    private void fiveChecks(Activity a, int but, int phone, int code, int pass, int repeat) {
        // Each click toasts for the first empty field and then fills it, so the next click reaches
        // the next check. For example, i=0 gives the phone toast and types "x12345" as the phone,
        // and i=3 gives the confirm toast and types "other1". Because "other1" differs from
        // "x12345", the fifth click reaches the mismatch toast.
        String[] toasts = {"请填写手机号", "请填写验证码", "请填写密码", "请填写确认密码"};
        int[] fields = {phone, code, pass, repeat};
        for (int i = 0; i < 4; i++) {
            click(a, but);
            assertEquals(toasts[i], toast());
            type(a, fields[i], i == 3 ? "other1" : "x12345");
        }
        click(a, but);
        assertEquals("您填写的密码不一致", toast());
        // Empty every field so the caller starts from a blank form.
        for (int f : fields) {
            type(a, f, "");
        }
    }

    /** Taps the code button and waits for the countdown on it, which ends after 60 s. */
    private void requestCode(Activity a, int button, String phone) throws Exception {
        TextView b = a.findViewById(button);
        click(a, button);
        // The button turning disabled is the sign that the countdown has begun.
        waitFor(() -> !b.isEnabled());
        assertTrue(b.getText().toString().endsWith("秒后重发"));
        // The server must have issued a code for this phone before the countdown is run out.
        assertNotNull(smsCode(phone));
        // Moving the main looper 61 s, one past the countdown, must restore the button's label and
        // enable it again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", b.getText().toString());
        assertTrue(b.isEnabled());
    }
}
