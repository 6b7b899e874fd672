/*
 * Walks the profile screens against the stub server: nickname, avatar, personal QR, phone change,
 * share and the settings FAQ. Popups and dialogs are read back through Robolectric's shadows. The
 * camera and crop apps are played by answer, which writes a fixture image where the request asks
 * and returns the result. Each test checks the screen text and the matching server or stored
 * value.
 */
package com.galtavia.kuailv.activity.user.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.ShareActivity;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.activity.user.TwoCodeActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25, 26, 32, 33: profile (nickname, avatar, QR), change phone, share, settings and FAQ. */
public class ProfileJobsTest extends AppTestBase {
    static final String PHONE = "13800000001";

    @Test
    public void profileNicknameAvatarAndQr() throws Exception {
        EditPersonActivity person = openProfile();
        // The phone number is shown as a text on the profile.
        assertTrue(Screens.texts(person).contains(PHONE));

        click(person, R.id.person_name_rl);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.name_edit)).setText("阿驴");
        pop.findViewById(R.id.name_sure).performClick();
        waitForToast("修改成功");
        assertEquals("阿驴", ((TextView) person.findViewById(R.id.person_name)).getText().toString());
        // The new nickname shows on the screen and is saved on the server.
        assertEquals("阿驴", server.state().account(PHONE).user_nicheng);

        // camera refused, then granted: photo -> crop -> upload
        click(person, R.id.person_heard_rl);
        popup().findViewById(R.id.btn_take_photo).performClick();
        // The activity asks for the camera with request code 1233; the test replies with that code
        // by calling onRequestPermissionsResult itself, first denying, then granting.
        assertEquals(1233, shadowOf(person).getLastRequestedPermission().requestCode);
        person.onRequestPermissionsResult(1233, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", toast());
        click(person, R.id.person_heard_rl);
        popup().findViewById(R.id.btn_take_photo).performClick();
        person.onRequestPermissionsResult(1233, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The photo request must come first with code 3001, then the crop with 3003; each answer
        // checks the code of the next started request.
        answer(person, 3001);
        answer(person, 3003);
        waitForToast("头像已更新");
        String head = server.state().account(PHONE).user_head;
        assertTrue(head, head.contains("/Public/upload/"));
        // The uploaded avatar URL is both on the server and stored locally under getHeardUri.
        assertEquals(head, SharedPreferencesUtil.getHeardUri(person));

        click(person, R.id.person_ewm_rl);
        TwoCodeActivity qr = waitForNext(person, TwoCodeActivity.class);
        String url = qr.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(server.url() + "/Public/qr.png"));
    }

    @Test
    public void changePhone() throws Exception {
        EditPersonActivity person = openProfile();
        click(person, R.id.person_phone_rl);
        EditPhoneActivity edit = waitForNext(person, EditPhoneActivity.class);
        // Both buttons refuse an empty phone number before any request is sent.
        expectToast(edit, R.id.edit_get_code, "请填写手机号");
        expectToast(edit, R.id.edit_but, "请填写手机号");
        String phone = "13800000099";
        ((EditText) edit.findViewById(R.id.edit_phone_ed)).setText(phone);
        expectToast(edit, R.id.edit_but, "请填写验证码");
        click(edit, R.id.edit_get_code);
        // The SMS code is read from the stub once the server has issued it for the new number.
        waitFor(() -> smsCode(phone) != null);
        ((EditText) edit.findViewById(R.id.edit_code_ed)).setText(smsCode(phone));
        click(edit, R.id.edit_but);
        waitForToast("手机号修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(phone, SharedPreferencesUtil.getPhone(edit));
        // The server now has an account under the new number.
        assertNotNull(server.state().account(phone));
    }

    @Test
    public void shareToWeChatMomentsAndQq() throws Exception {
        EditPersonActivity person = openProfile();
        click(person, R.id.navigation_right_text);
        ShareActivity share = waitForNext(person, ShareActivity.class);
        for (int id : new int[]{R.id.share_weixin, R.id.share_pengyou, R.id.share_qq}) {
            expectToast(share, id, "分享成功");
        }
        // A touch-down at 5,5 on share_rl closes the share screen.
        share.findViewById(R.id.share_rl).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(share.isFinishing());
    }

    @Test
    public void settingsFaqOpensItsPage() throws Exception {
        MapActivity map = login();
        SetUpActivity setup = drawer(map, R.id.menu_setup, SetUpActivity.class);
        RecyclerView list = setup.findViewById(R.id.setup_recycler);
        // Four rows are awaited before the list is measured and laid out by hand at 720 by 1280,
        // so that its row views exist for getChildAt(1).
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.getChildAt(1);
        assertEquals("押金如何退回？", ((TextView) row.findViewById(R.id.item_setup_title)).getText().toString());
        row.performClick();
        WebViewActivity web = waitForNext(setup, WebViewActivity.class);
        assertEquals("押金如何退回？", ((TextView) web.findViewById(R.id.navigation_title)).getText().toString());
        assertEquals(server.url() + "/Public/page/faq2.html", shadowOf((WebView) web.findViewById(R.id.about_webView)).getLastLoadedUrl());
    }

    private MapActivity login() throws Exception {
        MapActivity map = loginUser();
        // Waiting for the stored phone makes sure login has finished saving the user.
        waitFor(() -> PHONE.equals(SharedPreferencesUtil.getPhone(map)));
        return map;
    }

    private EditPersonActivity openProfile() throws Exception {
        MapActivity map = login();
        click(map, R.id.navi_ll);
        return waitForNext(map, EditPersonActivity.class);
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Answers the camera/album/crop app the activity started for result, as that app would. */
    static void answer(Activity activity, int requestCode) throws Exception {
        // Takes the next activity started for result and checks its request code, so answers must
        // follow the app's order of requests.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without EXTRA_OUTPUT, the image goes to picked.png in the cache and its file URI comes
        // back as the result data; with it, the image is written under crop_image, named by the
        // output URI's last segment, and the result carries no intent.
        File file = out == null ? new File(activity.getCacheDir(), "picked.png")
                : new File(new File(activity.getCacheDir(), "crop_image"), out.getLastPathSegment());
        // The fixture logo is copied in, overwriting any file an earlier answer left.
        Files.copy(Paths.get("stubs/data/logo.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, out == null ? new Intent().setData(Uri.fromFile(file)) : null);
    }
}
