/*
 * Exercises the wallet screens reached from the map's drawer, plus one merchant path reached from
 * SetUpActivity, against the test server. Most tests fund or certify the account directly in
 * server.state(), log in through login(), then open MyWalletActivity through the drawer. Money is
 * checked in the server's Account as hundredths (adding "10" gives 1000). Results from
 * MyBankActivity and WithdrawalPassWordInputActivity are handed back by hand through
 * receiveResult, in pick and pin. mapController is kept so a test can pause and resume the map to
 * make it reload the profile.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.merchants.SetUpActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.ProviderReport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, balance records, recharge, withdrawal, bank cards and the web page, from the map's drawer (a merchant's from its settings). */
public class WalletJobsTest extends AppTestBase {
    private static final String PHONE = "13800000001";
    /**
     * Set by login(); the bank-card test pauses and resumes it so the map reads the profile again.
     */
    private ActivityController<MapActivity> mapController;
    private MapActivity map;

    @Test
    public void walletShowsBalanceAndPagedRecords() throws Exception {
        login();
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.wallet_detail);
        BalanceDetailActivity empty = waitForNext(wallet, BalanceDetailActivity.class);
        waitForToast("暂无数据");
        assertTrue(Screens.texts(empty).contains("余额明细"));

        // Eleven one-yuan records: one more than the first page of 10 holds, so exactly one row is
        // left for the second page.
        for (int i = 1; i <= 11; i++) {
            server.state().addBalance(PHONE, "1");
        }
        MyWalletActivity again = wallet();
        // 11 × 1 = 11, shown with two decimals.
        waitFor(() -> text(again, R.id.wallet_number).equals("11.00"));
        click(again, R.id.wallet_detail);
        ActivityController<BalanceDetailActivity> detail = next(again, BalanceDetailActivity.class);
        RecyclerView rows = recycler(detail.get());
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Each balance added on the server is listed with the 后台充值 label.
        assertTrue(Screens.texts(detail.get()).contains("后台充值 | "));
        // After the first load-more fails, the retry brings in the 11th row.
        loadMoreAfterFailure(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        loadMore(rows);
        // A third page is empty, so the list reports 没有更多了 instead of adding rows.
        waitForToast("没有更多了");

        // back to the screen: the records are read again from the first page, and page on
        detail.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        loadMore(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    /**
     * 10 yuan preloaded, so money is 1000 before any recharge.
     */
    @Test
    public void rechargeIsLeftUnpaidByAlipayAndWeChat() throws Exception {
        server.state().addBalance(PHONE, "10");
        login();
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.wallet_recharge);
        RechargeActivity recharge = waitForNext(wallet, RechargeActivity.class);
        click(recharge, R.id.recharge_but);
        // Pressing submit with no amount fails at once with a toast.
        assertEquals("请填写充值金额", toast());

        type(recharge, R.id.recharge_number_ed, "50");
        click(recharge, R.id.recharge_but);
        // Alipay is the default choice. PayTask.pay always answers resultStatus 6001, so the app
        // reports 支付失败 while the server has still logged an ALIPAY order.
        waitForToast("支付失败");
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("ALIPAY order")));
        // Clears earlier toasts, so toast() at 294 can only return the WeChat attempt's message.
        ShadowToast.reset();
        // recharge_rb3 selects WeChat, as the WXPayEntryActivity that follows shows.
        click(recharge, R.id.recharge_rb3);
        click(recharge, R.id.recharge_but);
        WXPayEntryActivity wx = waitForNext(recharge, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        assertTrue(wx.isFinishing());
        // A failed WeChat answer closes only the entry screen; the recharge form stays open for
        // another try.
        assertFalse(recharge.isFinishing());
        // Still 1000 (10.00): neither failed attempt credited anything.
        assertEquals(1000, server.state().account(PHONE).money);

        // paid: WeChat's notice to the server and its answer to the app, both from the test
        String sn = server.log().stream().filter(l -> l.startsWith("WXPAY order")).findFirst().get().split(" ")[2];
        // The server credits the payment when the notice arrives, not when the app hears about it.
        ProviderReport.paid(server, sn);
        // A new entry activity started with the pay command and error code 0 is how the app
        // receives success; this closes the recharge form.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0)).setup();
        assertTrue(recharge.isFinishing());
        // 10.00 + 50.00 = 60.00, kept as 6000.
        assertEquals(6000, server.state().account(PHONE).money);
    }

    @Test
    public void withdrawalNeedsPasswordCardAndRightPin() throws Exception {
        State.Account account = server.state().account(PHONE);
        // Setting the real name on the server makes the account count as certified, which adding a
        // bank card needs.
        account.real_name = "张三";
        // 100 yuan, so money starts at 10000.
        server.state().addBalance(PHONE, "100");
        login();
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.wallet_withdrawal);
        // With no withdrawal password yet, the wallet shows the common dialog instead of opening
        // the withdrawal screen; its submit button leads to the password form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先设置提现密码", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_content));
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        WithdrawalPassWordActivity pass = waitForNext(wallet, WithdrawalPassWordActivity.class);
        click(pass, R.id.withdrawal_pass_get_code);
        waitFor(() -> smsCode(PHONE) != null);
        type(pass, R.id.withdrawal_pass_code_ed, smsCode(PHONE));
        type(pass, R.id.withdrawal_pass_pass_ed, "654321");
        type(pass, R.id.withdrawal_pass_repeat_ed, "654321");
        click(pass, R.id.withdrawal_pass_but);
        waitForToast("提现密码设置成功");

        click(wallet, R.id.wallet_withdrawal);
        WithdrawalActivity none = waitForNext(wallet, WithdrawalActivity.class);
        click(none, R.id.wallet_but);
        // With no card chosen, 提现 stops at a toast.
        assertEquals("请添加银行卡", toast());
        click(none, R.id.wallet_no_bank_rl);
        ActivityController<MyBankActivity> picker = next(none, MyBankActivity.class);
        // Added from the card list that the no-card row opened, so the pick at 336 can hand it
        // back.
        addCard(add(picker.get()), "6225880112345678");
        // the new card, picked: it shows in place of the no-card row, and 提现 asks for the PIN
        pick(none, picker, 0, 1);
        assertTrue(none.findViewById(R.id.wallet_bank_rl).isShown());
        assertFalse(none.findViewById(R.id.wallet_no_bank_rl).isShown());
        // The card number is masked to its last four digits: 6225880112345678 shows as **** ****
        // 5678 after the bank name.
        assertEquals("招商银行 **** **** 5678", text(none, R.id.withdrawal_bank_number));
        click(none, R.id.wallet_but);
        // Only checks that the PIN screen starts; it is never answered.
        next(none, WithdrawalPassWordInputActivity.class);

        // back out and in again: the new card comes first; the card row picks another one
        click(wallet, R.id.wallet_withdrawal);
        WithdrawalActivity withdrawal = waitForNext(wallet, WithdrawalActivity.class);
        waitFor(() -> text(withdrawal, R.id.withdrawal_bank_number).equals("招商银行 **** **** 5678"));
        // wallet_all fills in the whole balance: 10000 hundredths shows as 100.00.
        click(withdrawal, R.id.wallet_all);
        assertEquals("100.00", text(withdrawal, R.id.wallet_number_ed));
        click(withdrawal, R.id.wallet_bank_rl);
        ActivityController<MyBankActivity> banks = next(withdrawal, MyBankActivity.class);
        addCard(add(banks.get()), "6222020200001234");
        // In the reloaded list of two, row 1 is the card just added, ending 1234.
        pick(withdrawal, banks, 1, 2);
        assertEquals("招商银行 **** **** 1234", text(withdrawal, R.id.withdrawal_bank_number));

        // 500 exceeds the 100.00 balance, so the server refuses with 余额不足.
        pin(withdrawal, "500", "654321");
        waitForToast("余额不足");
        // 111111 is not the 654321 set above.
        pin(withdrawal, "30", "111111");
        waitForToast("提现密码错误");
        pin(withdrawal, "30", "654321");
        waitForToast("提现申请已提交，预计1-3个工作日到账");
        assertTrue(withdrawal.isFinishing());
        // 10000 − 3000 (30.00) = 7000; the failed attempts changed nothing.
        assertEquals(7000, account.money);
    }

    @Test
    public void bankCardsAreAddedOnceCertifiedAndDeletedByLongPress() throws Exception {
        login();
        ActivityController<MyBankActivity> banks = banks();
        // A new account has no cards.
        waitForToast("暂无银行卡");
        click(banks.get(), R.id.navigation_right_text);
        // An uncertified user's 添加 leads to certification instead of the add form.
        waitForNext(banks.get(), CertificationActivity.class);

        // certified (set in the server); back on the map, it reloads the profile
        server.state().account(PHONE).real_name = "张三";
        mapController.pause().resume();
        // Waits until the map has saved the new certification state, so the next 添加 opens the add
        // form.
        waitFor(() -> SharedPreferencesUtil.getIfRenZhengName(map).equals("认证通过"));
        banks = banks();
        AddBankActivity add = add(banks.get());
        // The holder name is filled in from the certified real name.
        assertEquals("张三", text(add, R.id.add_bank_name_ed));
        click(add, R.id.add_bank_but);
        assertEquals("请填写银行卡号", toast());
        addCard(add, "6225880112345678");
        // Pausing and resuming the list reloads it, so the new card appears.
        banks.pause().resume();
        MyBankActivity list = banks.get();
        waitFor(() -> Screens.texts(list).contains("招商银行 **** **** 5678"));

        // item_bank is found in the list's only row, the card just added.
        list.findViewById(R.id.item_bank).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_content));
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        // Delete is confirmed through the same common dialog, then the list and the server's cards
        // both become empty.
        waitFor(() -> recycler(list).getAdapter().getItemCount() == 0);
        assertTrue(server.state().account(PHONE).cards.isEmpty());
    }

    @Test
    public void merchantWithAnExpiredLoginIsSentToMerchantLogin() throws Exception {
        HomeActivity home = loginMerchant();
        waitFor(() -> !SharedPreferencesUtil.getYaJin(home).isEmpty()); // its store info is in, else it saves the token again
        click(home, R.id.home_setup);
        SetUpActivity setup = waitForNext(home, SetUpActivity.class);
        waitFor(() -> Screens.texts(setup).contains("押金如何退回？"));
        // Set only after the store info is in; both later requests go out with this token.
        SharedPreferencesUtil.setToken(setup, "expired"); // a token the server no longer knows
        click(setup, R.id.merchants_setup_edit_tixian);
        // The password form stays open behind the bank list and is submitted afterwards at 411.
        WithdrawalPassWordActivity pass = waitForNext(setup, WithdrawalPassWordActivity.class);
        click(setup, R.id.merchants_setup_bank);
        // Loading the card list with the expired token sends the app to merchant login.
        waitForNext(waitForNext(setup, MyBankActivity.class), MerchantsLoginActivity.class);

        // Any code will do: the password request also fails on the token and leads to merchant
        // login.
        type(pass, R.id.withdrawal_pass_code_ed, "1234");
        type(pass, R.id.withdrawal_pass_pass_ed, "246810");
        type(pass, R.id.withdrawal_pass_repeat_ed, "246810");
        click(pass, R.id.withdrawal_pass_but);
        waitForNext(pass, MerchantsLoginActivity.class);
    }

    @Test
    public void walletNotesOpenInWebPage() throws Exception {
        server.state().addBalance(PHONE, "5");
        login();
        MyWalletActivity wallet = wallet();
        // The 5 yuan added before login shows as 5.00.
        waitFor(() -> text(wallet, R.id.wallet_number).equals("5.00"));
        click(wallet, R.id.wallet_instructions);
        WebViewActivity web = waitForNext(wallet, WebViewActivity.class);
        assertEquals("余额说明", text(web, R.id.navigation_title));
        String url = shadowOf((WebView) web.findViewById(R.id.about_webView)).getLastLoadedUrl();
        // The notes page comes from the server's own address.
        assertEquals(server.url() + "/Public/page/yue.html", url);
        // The page really exists on the server, not just the loaded address.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        click(web, R.id.navigation_back_but);
        assertTrue(web.isFinishing());
    }

    private void login() throws Exception {
        // Keeps the controller as well as the activity, so the map can later be paused and
        // resumed.
        mapController = next(submitUserLogin(), MapActivity.class);
        map = mapController.get();
        // The credit text appears once the profile has loaded, so later steps see the logged-in
        // state.
        waitFor(() -> text(map, R.id.navi_credit).equals("信用度：100"));
    }

    /** Opens 我的钱包 from the drawer menu, as its item selection reaches MapActivity's listener. */
    private MyWalletActivity wallet() throws Exception {
        return drawer(map, R.id.menu_mon, MyWalletActivity.class);
    }

    /**
     * Returns the controller so callers can reload the list by pausing and resuming it.
     */
    private ActivityController<MyBankActivity> banks() throws Exception {
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.wallet_bank);
        return next(wallet, MyBankActivity.class);
    }

    /** The bank list's 添加, for a certified user. */
    private AddBankActivity add(MyBankActivity banks) throws Exception {
        click(banks, R.id.navigation_right_text);
        return waitForNext(banks, AddBankActivity.class);
    }

    /**
     * Always uses 招商银行 as the bank name; waiting for the form to finish confirms the card was
     * accepted.
     */
    private void addCard(AddBankActivity add, String number) throws Exception {
        type(add, R.id.add_bank_bankName_ed, "招商银行");
        type(add, R.id.add_bank_number_ed, number);
        click(add, R.id.add_bank_but);
        waitFor(add::isFinishing);
    }

    /** Back on the card list (reloaded), taps card n of count and hands the pick back to the withdrawal. */
    private void pick(WithdrawalActivity withdrawal, ActivityController<MyBankActivity> banks, int n, int count) throws Exception {
        // Reloads the list so rows added since it opened are shown.
        banks.pause().resume();
        RecyclerView rows = recycler(banks.get());
        // getChildCount counts laid-out row views, so count must match the number of cards shown.
        waitFor(() -> rows.getChildCount() == count);
        rows.getChildAt(n).performClick();
        // Passes MyBankActivity's result code and intent to the withdrawal, with the request that
        // started the list.
        shadowOf(withdrawal).receiveResult(banks.getIntent(), shadowOf(banks.get()).getResultCode(), shadowOf(banks.get()).getResultIntent());
    }

    /** Types the amount, taps 提现, types the PIN and hands its result back. */
    private void pin(WithdrawalActivity withdrawal, String amount, String pin) throws Exception {
        type(withdrawal, R.id.wallet_number_ed, amount);
        click(withdrawal, R.id.wallet_but);
        ActivityController<WithdrawalPassWordInputActivity> started = next(withdrawal, WithdrawalPassWordInputActivity.class);
        WithdrawalPassWordInputActivity input = started.get();
        // The PIN screen must echo the amount typed on the withdrawal screen.
        assertEquals(amount, text(input, R.id.withdrawal_input_price));
        type(input, R.id.withdrawal_input_password, pin);
        // Typing a full PIN finishes the input screen by itself, so its result is ready to pass
        // back.
        assertTrue(input.isFinishing());
        shadowOf(withdrawal).receiveResult(started.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /**
     * The list screens share the coupon_recycler container; the RecyclerView is the first direct
     * child of that type.
     */
    private static RecyclerView recycler(Activity activity) {
        ViewGroup list = activity.findViewById(R.id.coupon_recycler);
        for (int i = 0; ; i++) {
            if (list.getChildAt(i) instanceof RecyclerView) return (RecyclerView) list.getChildAt(i);
        }
    }
}
