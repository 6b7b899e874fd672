/*
 * Drives the merchant account screens end to end against the stub server, logged in as the seed
 * merchant through the user login screen's 商家登录 link. Tests reach screens by tapping texts or ids
 * on the merchant home. They prepare data either through the server's state object or by posting
 * straight to the API with the merchant's stored token, then check both what the screens show and
 * what the server state holds afterward. The view helpers find a visible TextView by its exact
 * text after forcing a layout at display size, and tap the nearest ancestor that has a click
 * listener. Confirmation dialogs are answered through the latest dialog shown.
 */
package com.galtavia.kuailv.activity.merchants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.MessageActivity;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.my.AddBankActivity;
import com.galtavia.kuailv.activity.user.my.EditPassWordActivity;
import com.galtavia.kuailv.activity.user.my.MyBankActivity;
import com.galtavia.kuailv.activity.user.my.WithdrawalActivity;
import com.galtavia.kuailv.activity.user.my.WithdrawalPassWordActivity;
import com.galtavia.kuailv.activity.user.my.WithdrawalPassWordInputActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant jobs 46-55: returns, single-model screens, money, withdrawal, bank card, passwords, messages, settings. */
public class MerchantAccountJobsTest extends AppTestBase {
    /**
     * The seed merchant's phone, the same one loginMerchant types; it is used for account lookups
     * in the server state and for SMS codes.
     */
    private static final String PHONE = "13900000001";

    @Test
    public void returnBatteries() throws Exception {
        HomeActivity home = home();
        // Three batteries of model 1 in stock; the row label shows that count, and returning two
        // leaves one.
        stock(home, "1", 3);
        RefundBatteryActivity refund = open(home, "退还电瓶", RefundBatteryActivity.class);
        waitFor(() -> has(refund, "48V20Ah（库存3）"));
        for (int i = 0; i < 2; i++) {
            // The plus button is looked up inside the row that holds the label, so the tap goes to
            // that model; two taps choose 2.
            click(((View) find(refund, "48V20Ah（库存3）").getParent()).findViewById(R.id.item_purchase_item_jia));
        }
        // Two groups are shown with a total of ￥1360.00, that is 680.00 a group.
        assertTrue(has(refund, "共2组") && has(refund, "￥1360.00"));
        click(refund, R.id.refund_but);
        waitForToast("退还成功");
        assertTrue(refund.isFinishing());
        assertEquals(1, (int) account().stock.get("1"));
    }

    @Test
    public void returnWithNoBatteryGroups() throws Exception {
        // With no categories the return list is empty; waiting for the list request to answer 0000
        // makes sure the toast comes from a loaded screen.
        server.state().categories.clear();
        RefundBatteryActivity refund = open(home(), "退还电瓶", RefundBatteryActivity.class);
        waitFor(() -> logged("/Api/Dianpu/tuihuan_list", "token", "0000"));
        click(refund, R.id.refund_but);
        waitForToast("请选择数量");
    }

    @Test
    public void returnOrders() throws Exception {
        HomeActivity home = home();
        open(home, "退还订单", RefundOrderActivity.class);
        // With no return orders yet, opening the screen toasts 暂无数据.
        waitForToast("暂无数据");
        stock(home, "2", 2);
        // The return is submitted straight through the API, so reopening the screen lists one
        // order for model 48V32Ah with count ×2.
        post(home, "/Api/Dianpu/tuihuan_sub", "dianchi_substr", "2-2");
        RefundOrderActivity orders = open(home, "退还订单", RefundOrderActivity.class);
        waitFor(() -> has(orders, "×2"));
        assertTrue(has(orders, "48V32Ah") && has(orders, "已退还"));
    }

    @Test
    public void purchaseOneModel() throws Exception {
        home();
        PurchaseNumberActivity buy = number(PurchaseNumberActivity.class, "48V20Ah", "1");
        assertEquals("48V20Ah", ((TextView) buy.findViewById(R.id.navigation_title)).getText().toString());
        // Pressing minus at the minimum toasts 已经最小了; toast() shows only the latest toast, so one
        // check covers both taps.
        click(buy, R.id.number_jian);
        click(buy, R.id.number_jian);
        assertEquals("已经最小了", toast());
        click(buy, R.id.number_jia);
        click(buy, R.id.number_jia);
        click(buy, R.id.number_but);
        // confirm checks the dialog's text and taps its submit button.
        confirm("确认采购");
        waitFor(buy::isFinishing);
        // The log must show the purchase request carrying caigou_num=2 and answered with code
        // 0000.
        assertTrue(logged("/Api/Dianpu/caigou_sub", "caigou_num=2", "0000"));
    }

    @Test
    public void returnOneModel() throws Exception {
        // Two of model 3 in stock; the screen is built with that model id, and returning one
        // leaves one in the server state.
        stock(home(), "3", 2);
        RefundNumberActivity back = number(RefundNumberActivity.class, "60V20Ah", "3");
        assertTrue(has(back, "退还数量") && has(back, "确定退还"));
        click(back, R.id.number_jian);
        click(back, R.id.number_jian);
        assertEquals("已经最小了", toast());
        click(back, R.id.number_jia);
        click(back, R.id.number_but);
        confirm("确认退还");
        waitFor(back::isFinishing);
        assertEquals(1, (int) account().stock.get("3"));
    }

    @Test
    public void moneyManagement() throws Exception {
        // Twelve top-ups of 10 give a balance of 120.00 and twelve records, two more than a first
        // page of ten.
        for (int i = 0; i < 12; i++) server.state().addBalance(PHONE, "10");
        HomeActivity home = home();
        click(home, "资金管理");
        ActivityController<MoneyManagementActivity> screen = next(home, MoneyManagementActivity.class);
        MoneyManagementActivity money = screen.get();
        waitFor(() -> has(money, "120.00元"));
        RecyclerView list = recycler(money.findViewById(R.id.management_last_recycler));
        assertEquals(10, list.getAdapter().getItemCount());
        // The first load-more fails offline; the second one, with the network back, brings the two
        // remaining records.
        loadMoreAfterFailure(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(has(money, "+10.00元") && has(money, "后台充值"));
        loadMore(list);
        // Asking for more past the last record toasts 没有更多了.
        waitForToast("没有更多了");
        // On resume the list reloads from page one, so the count drops back to 10; the next
        // load-more reaching 12 shows paging restarted too.
        screen.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() != 12);
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        click(money, R.id.management_wenhao);
        // The notes page is checked by its intent alone; the WebView screen is not built.
        Intent notes = shadowOf(money).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("提现说明", notes.getStringExtra("title"));
        assertTrue(notes.getStringExtra("url").endsWith("/Public/page/tixian.html"));

        click(money, R.id.management_but);
        // With no withdrawal password set, the button first asks for one, then opens
        // WithdrawalPassWordActivity with type 1.
        confirm("请先设置提现密码");
        WithdrawalPassWordActivity pwd = waitForNext(money, WithdrawalPassWordActivity.class);
        assertEquals(1, pwd.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void merchantWithdraws() throws Exception {
        // With a withdrawal password already in the server state, the button opens the withdrawal
        // screen directly.
        account().txpwd = "135790";
        server.state().addBalance(PHONE, "100");
        HomeActivity home = home();
        MoneyManagementActivity money = open(home, "资金管理", MoneyManagementActivity.class);
        click(money, R.id.management_but);
        WithdrawalActivity noCard = waitForNext(money, WithdrawalActivity.class);
        waitFor(() -> noCard.findViewById(R.id.wallet_no_bank_rl).isShown());
        // With no bank card the amount field cannot take touch focus, and submitting toasts
        // 请添加银行卡.
        assertTrue(!noCard.findViewById(R.id.wallet_number_ed).isFocusableInTouchMode());
        click(noCard, R.id.wallet_but);
        assertEquals("请添加银行卡", toast());

        // The card is added through the API; a fresh withdrawal screen then shows it and the
        // 100.00 balance.
        post(money, "/Api/Dianpu/bank_add", "name", "王店长", "bank_khname", "招商银行", "cardnum", "6225880112345678");
        click(money, R.id.management_but);
        WithdrawalActivity draw = waitForNext(money, WithdrawalActivity.class);
        waitFor(() -> has(draw, "100.00"));
        click(draw, R.id.wallet_bank_rl);
        MyBankActivity banks = waitForNext(draw, MyBankActivity.class);
        assertEquals(1, banks.getIntent().getIntExtra("num", 0));
        waitFor(() -> has(banks, "招商银行 **** **** 5678"));
        click(banks, "招商银行 **** **** 5678");
        // The bank list's result is delivered to the withdrawal screen by hand, because two
        // separately built activities do not pass results to each other here.
        shadowOf(draw).receiveResult(shadowOf(draw).getNextStartedActivityForResult().intent,
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertTrue(has(draw, "招商银行 **** **** 5678"));
        click(draw, R.id.wallet_all);
        // 全部 fills in the whole balance.
        assertEquals("100.00", ((EditText) draw.findViewById(R.id.wallet_number_ed)).getText().toString());

        click(draw, R.id.wallet_but);
        WithdrawalPassWordInputActivity pin = waitForNext(draw, WithdrawalPassWordInputActivity.class);
        assertTrue(has(pin, "100.00"));
        ((EditText) pin.findViewById(R.id.withdrawal_input_password)).setText("135790");
        // Same hand-delivery for the PIN screen once the six-digit password has been typed.
        shadowOf(draw).receiveResult(shadowOf(draw).getNextStartedActivityForResult().intent,
                shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        waitForToast("提现申请已提交，预计1-3个工作日到账");
        assertTrue(draw.isFinishing());
        // Withdrawing the whole balance leaves the account's money at 0.
        assertEquals(0, account().money);
    }

    @Test
    public void merchantBankCard() throws Exception {
        SetUpActivity setup = setup(home());
        click(setup, R.id.merchants_setup_bank);
        ActivityController<MyBankActivity> banks = next(setup, MyBankActivity.class);
        // Opened from the merchant settings, the bank list gets type 1, and with no card it toasts
        // 暂无银行卡.
        assertEquals(1, banks.get().getIntent().getIntExtra("type", 0));
        waitForToast("暂无银行卡");
        click(banks.get(), R.id.navigation_right_text);
        AddBankActivity add = waitForNext(banks.get(), AddBankActivity.class);
        // The cardholder name is prefilled with the shop's name.
        assertEquals("快驴换电·武林店", ((EditText) add.findViewById(R.id.add_bank_name_ed)).getText().toString());
        click(add, R.id.add_bank_but);
        assertEquals("请填写银行卡号", toast());
        ((EditText) add.findViewById(R.id.add_bank_bankName_ed)).setText("建设银行");
        ((EditText) add.findViewById(R.id.add_bank_number_ed)).setText("6217000012341234");
        click(add, R.id.add_bank_but);
        waitFor(add::isFinishing);
        // Pause and resume make the list reload and show the new card masked to its last four
        // digits.
        banks.pause().resume();
        waitFor(() -> has(banks.get(), "建设银行 **** **** 1234"));
        click(banks.get(), R.id.navigation_right_text);
        // A second card is refused, and the server state still holds exactly one.
        assertEquals("只能添加一张银行卡", toast());
        assertEquals(1, account().cards.size());
    }

    @Test
    public void merchantChangesPassword() throws Exception {
        SetUpActivity setup = setup(home());
        click(setup, R.id.merchants_setup_edit);
        EditPassWordActivity edit = waitForNext(setup, EditPassWordActivity.class);
        // fill sets each field in order: old password, then the new one twice.
        fill(edit, new String[]{"123456", "654321", "654321"}, R.id.edit_old_ed, R.id.edit_new_ed, R.id.edit_sure_ed);
        click(edit, R.id.edit_but);
        waitForToast("密码修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("654321", account().user_pwd);
    }

    @Test
    public void merchantSetsWithdrawalPassword() throws Exception {
        SetUpActivity setup = setup(home());
        click(setup, R.id.merchants_setup_edit_tixian);
        WithdrawalPassWordActivity pwd = waitForNext(setup, WithdrawalPassWordActivity.class);
        assertTrue(has(pwd, "设置提现密码") && has(pwd, PHONE));
        click(pwd, R.id.withdrawal_pass_get_code);
        // The code is read from the server's SMS log line, so the test waits until that line
        // exists.
        waitFor(() -> smsCode(PHONE) != null);
        fill(pwd, new String[]{smsCode(PHONE), "246810", "246810"},
                R.id.withdrawal_pass_code_ed, R.id.withdrawal_pass_pass_ed, R.id.withdrawal_pass_repeat_ed);
        click(pwd, R.id.withdrawal_pass_but);
        waitForToast("提现密码设置成功");
        assertTrue(pwd.isFinishing());
        assertEquals("246810", account().txpwd);
    }

    @Test
    public void merchantMessages() throws Exception {
        HomeActivity home = home();
        click(home, R.id.home_message);
        MessageActivity messages = waitForNext(home, MessageActivity.class);
        waitFor(() -> has(messages, "欢迎入驻快驴换电"));
        View item = find(messages, "欢迎入驻快驴换电");
        while (!item.isLongClickable()) item = (View) item.getParent();
        item.performLongClick();
        confirm("是否删除");
        waitFor(() -> !has(messages, "欢迎入驻快驴换电"));
        assertTrue(account().msgs.isEmpty());
    }

    @Test
    public void merchantSettingsFaq() throws Exception {
        SetUpActivity setup = setup(home());
        // The FAQ entries come from the server, so the test waits for the entry before tapping it.
        waitFor(() -> has(setup, "押金如何退回？"));
        click(setup, "押金如何退回？");
        WebViewActivity page = waitForNext(setup, WebViewActivity.class);
        assertTrue(has(page, "押金如何退回？"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/Public/page/faq2.html"));
    }

    // ---- steps ----

    /** Logs in through LoginActivity → 商家登录 → MerchantsLoginActivity and returns the merchant home. */
    private HomeActivity home() throws Exception {
        HomeActivity home = loginMerchant();
        // Waiting for the shop name makes sure the home has loaded its data before a test taps
        // anything on it.
        waitFor(() -> has(home, "快驴换电·武林店"));
        return home;
    }

    private <T extends Activity> T open(HomeActivity home, String item, Class<T> cls) throws Exception {
        click(home, item);
        return waitForNext(home, cls);
    }

    private SetUpActivity setup(HomeActivity home) throws Exception {
        click(home, R.id.home_setup);
        return waitForNext(home, SetUpActivity.class);
    }

    /** The single-model screens: nothing starts them; built with the extras they read. */
    private <T extends Activity> T number(Class<T> cls, String title, String id) {
        // The extras are the title and battery model id the single-model screens read.
        Intent intent = new Intent().putExtra("title", title).putExtra("dianchi_id", id);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void confirm(String content) {
        // The latest dialog is the one the preceding tap just showed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) d.findViewById(R.id.dialog_commom_content)).getText().toString());
        click(d.findViewById(R.id.dialog_commom_submit));
    }

    private static void fill(Activity a, String[] values, int... ids) {
        // Values are paired with ids by index, so values must be at least as long as ids.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    private State.Account account() {
        return server.state().account(PHONE);
    }

    private boolean logged(String path, String param, String code) {
        for (String line : server.log()) {
            // One log line must hold the path, the parameter and the response code written after
            // "-> ".
            if (line.contains(path) && line.contains(param) && line.contains("-> " + code)) return true;
        }
        return false;
    }

    /** Stock as a merchant gets it: a purchase (采购) and its confirmed receipt, sent straight to the server. */
    private void stock(Activity a, String dianchiId, int n) throws Exception {
        // Purchase, then take the first order on page one of the purchase-order list and confirm
        // its receipt, which is what puts the batteries into stock.
        post(a, "/Api/Dianpu/caigou_sub", "dianchi_id", dianchiId, "caigou_num", String.valueOf(n));
        JsonObject order = new JsonParser().parse(post(a, "/Api/Dianpu/order_cglist", "page", "1"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        post(a, "/Api/Dianpu/order_cgshure", "order_id", order.get("order_id").getAsString());
    }

    /** A request straight to the server with the logged-in merchant's token (test setup). */
    private String post(Activity a, String path, String... kv) throws Exception {
        // The token is read from the app's shared preferences through the given activity, so a
        // merchant must have logged in first.
        FormBody.Builder body = new FormBody.Builder().add("token", SharedPreferencesUtil.getToken(a));
        // kv holds key and value pairs in order; an odd length ends in an index error.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(body.build()).build()).execute()) {
            String answer = r.body().string();
            // Any answer without code 0000 fails the test, with the body as the failure message.
            assertTrue(answer, answer.contains("\"code\":\"0000\""));
            return answer;
        }
    }

    // ---- views ----

    private static boolean has(Activity a, String text) {
        // The window is laid out first so that lists create their rows, which lets texts inside
        // them be found.
        return find(layout(a), text) != null;
    }

    private static View find(Activity a, String text) {
        View v = find(layout(a), text);
        // The failure message lists the screen's visible texts, to show what was there instead.
        if (v == null) throw new AssertionError("'" + text + "' not on " + Screens.texts(a));
        return v;
    }

    private static void click(Activity a, String text) {
        View v = find(a, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // The layout uses the display's size with EXACTLY specs, so the decor view fills the
        // screen on every call.
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, exactly, and only when this view and every ancestor on
        // the path are VISIBLE.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static RecyclerView recycler(View v) {
        // Depth-first search: the first RecyclerView met, in child order, is returned; null if
        // none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
