/*
 * Drives the security centre's forms end to end against the test server. Each test logs in and
 * reaches SafetyCenterActivity through openSafety. It then presses the submit button once per
 * missing or wrong field, checking each validation toast in turn and filling that field before the
 * next press. Finally it asserts the success toast, that the form finishes, and that the server's
 * account holds the new value. The certification test also supplies both ID card images through
 * the most recent popup window and ProfileJobsTest.answer, waiting until SharedPreferencesUtil has
 * saved each one before submitting.
 */
package com.galtavia.kuailv.activity.user.my;

import android.Manifest;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27-30: security centre, change password, withdrawal password, real-name certification. */
public class SecurityJobsTest extends AppTestBase {
    /**
     * Must be the logged-in user's number: openSafety waits until the saved phone equals it, and
     * the server checks read this account.
     */
    static final String PHONE = ProfileJobsTest.PHONE;

    @Test
    public void changePassword() throws Exception {
        SafetyCenterActivity safe = openSafety();
        String shown = Screens.texts(safe);
        // A fresh account shows both 未认证 and 未设置. The full screen text is the assertion message,
        // so a failure prints what was actually shown.
        assertTrue(shown, shown.contains("未认证") && shown.contains("未设置"));
        click(safe, R.id.safe_password);
        EditPassWordActivity edit = waitForNext(safe, EditPassWordActivity.class);
        // The toasts come in the form's checking order (old, new, confirm, match), so each typed
        // field uncovers the next message.
        expectToast(edit, R.id.edit_but, "请输入旧密码");
        type(edit, R.id.edit_old_ed, "123456");
        expectToast(edit, R.id.edit_but, "请输入新密码");
        type(edit, R.id.edit_new_ed, "654321");
        expectToast(edit, R.id.edit_but, "请输入确认密码");
        // 654320 differs from 654321 only in its last digit, so every field is filled but the
        // match check fails; the correct value is typed at 40.
        type(edit, R.id.edit_sure_ed, "654320");
        expectToast(edit, R.id.edit_but, "两次输入的密码不一致");
        type(edit, R.id.edit_sure_ed, "654321");
        click(edit, R.id.edit_but);
        waitForToast("密码修改成功");
        assertTrue(edit.isFinishing());
        // Checked in the server's account rather than on screen, so the new password must actually
        // have been sent.
        assertEquals("654321", server.state().account(PHONE).user_pwd);
    }

    @Test
    public void setWithdrawalPassword() throws Exception {
        SafetyCenterActivity safe = openSafety();
        click(safe, R.id.safe_withdrawal);
        WithdrawalPassWordActivity pass = waitForNext(safe, WithdrawalPassWordActivity.class);
        String shown = Screens.texts(pass);
        assertTrue(shown, shown.contains("设置提现密码") && shown.contains(PHONE));
        expectToast(pass, R.id.withdrawal_pass_but, "请输入验证码");
        click(pass, R.id.withdrawal_pass_get_code);
        // The SMS code exists only once the server has issued it, so the test polls until smsCode
        // returns non-null before typing it.
        waitFor(() -> smsCode(PHONE) != null);
        type(pass, R.id.withdrawal_pass_code_ed, smsCode(PHONE));
        expectToast(pass, R.id.withdrawal_pass_but, "请输入密码");
        type(pass, R.id.withdrawal_pass_pass_ed, "246810");
        expectToast(pass, R.id.withdrawal_pass_but, "请输入确认密码");
        type(pass, R.id.withdrawal_pass_repeat_ed, "246811");
        expectToast(pass, R.id.withdrawal_pass_but, "两次输入密码不一致");
        type(pass, R.id.withdrawal_pass_repeat_ed, "246810");
        click(pass, R.id.withdrawal_pass_but);
        waitForToast("提现密码设置成功");
        assertTrue(pass.isFinishing());
        assertEquals("246810", server.state().account(PHONE).txpwd);
        // Opened again from the same centre after success, the screen's title becomes 修改提现密码
        // instead of 设置提现密码.
        click(safe, R.id.safe_withdrawal);
        assertTrue(Screens.texts(waitForNext(safe, WithdrawalPassWordActivity.class)).contains("修改提现密码"));
    }

    @Test
    public void realNameCertification() throws Exception {
        SafetyCenterActivity safe = openSafety();
        click(safe, R.id.safe_real_name);
        CertificationActivity cert = waitForNext(safe, CertificationActivity.class);
        expectToast(cert, R.id.certification_but, "请输入真实姓名");
        type(cert, R.id.certification_name_ed, "张三");
        expectToast(cert, R.id.certification_but, "请输入身份证号");
        type(cert, R.id.certification_number_ed, "110101199003071234");
        expectToast(cert, R.id.certification_but, "请输入家庭地址");
        type(cert, R.id.certification_address_ed, "北京市东城区一号");
        expectToast(cert, R.id.certification_but, "请上传身份证正面");

        click(cert, R.id.certification_front_iv);
        // The front image takes the popup's select-photo button; ProfileJobsTest.answer is then
        // called with 3002 for that choice.
        popup().findViewById(R.id.btn_select_photo).performClick();
        ProfileJobsTest.answer(cert, 3002);
        // The reverse-side toast appears only once the front image is saved, hence the wait.
        waitFor(() -> !SharedPreferencesUtil.getCardZheng(cert).isEmpty());
        expectToast(cert, R.id.certification_but, "请上传身份证反面");

        // The take-photo button on the reverse side needs the CAMERA permission, so it is granted
        // on the Robolectric application first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(cert, R.id.certification_contrary_iv);
        popup().findViewById(R.id.btn_take_photo).performClick();
        ProfileJobsTest.answer(cert, 3001);
        waitFor(() -> !SharedPreferencesUtil.getCardFan(cert).isEmpty());

        click(cert, R.id.certification_but);
        waitForToast("实名认证成功");
        assertTrue(cert.isFinishing());
        State.Account a = server.state().account(PHONE);
        assertEquals("张三", a.real_name);
        // Both ID images must have reached the server, not just the name.
        assertFalse(a.card_zimg.isEmpty() || a.card_fimg.isEmpty());
    }

    /**
     * The route is the map's navi_ll, then EditPersonActivity, then its person_content_rl. It
     * waits for the saved phone first, so later screens and assertions see PHONE.
     */
    private SafetyCenterActivity openSafety() throws Exception {
        MapActivity map = loginUser();
        waitFor(() -> PHONE.equals(SharedPreferencesUtil.getPhone(map)));
        click(map, R.id.navi_ll);
        EditPersonActivity person = waitForNext(map, EditPersonActivity.class);
        click(person, R.id.person_content_rl);
        return waitForNext(person, SafetyCenterActivity.class);
    }

    /**
     * The picture popup is not in the activity's own view tree, so its buttons are found in the
     * latest popup window that Robolectric tracked.
     */
    private android.view.View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
