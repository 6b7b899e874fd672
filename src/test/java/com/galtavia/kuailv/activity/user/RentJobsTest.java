/*
 * Drives the rent, trade-in, overdue-settlement and renewal screens end to end against the stub
 * server, by clicking views and waiting for the screens each click starts. Each test first shapes
 * the server state (coupons, orders, balance, lease terms), then logs in to the map, walks the
 * flow, and checks both the screen texts and the server's records. The helpers below find views by
 * their shown text, hand results back between activities, and read order ids from the server log.
 * Balances on the server are compared in hundredths of a yuan, as the money checks show.
 */
package com.galtavia.kuailv.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.my.MyCouponActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ProviderReport;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9-12: rent a battery and pay, trade in an old battery, settle an overdue lease, renew. */
public class RentJobsTest extends AppTestBase {
    /**
     * Phone number of the stub account the tests seed and check; server lookups by account use it.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void rentAsNewUserWithCouponsPaysByBalance() throws Exception {
        // Two coupons of different types ("0" and "1") go on the account before login, so the
        // coupon picker and the rent-credit picker each have one to offer.
        State.Account account = server.state().account(PHONE);
        account.coupons.add(new State.Coupon("901", "0", "新人优惠券", "20", 30));
        account.coupons.add(new State.Coupon("902", "1", "租金抵用券", "50", 30));
        MapActivity map = login();
        map.findViewById(R.id.map_but).performClick();
        // The new-user flow passes through the old/new choice screen; in the renter test below,
        // with an order already on the server, the same button opens SureDetailActivity directly.
        ToOldChangeNewActivity choice = waitForNext(map, ToOldChangeNewActivity.class);
        choice.findViewById(R.id.old_new_now).performClick();
        SureDetailActivity detail = waitForNext(choice, SureDetailActivity.class);
        waitFor(() -> find(detail.getWindow().getDecorView(), "3.00元/天") != null); // the 1-month list is in before 3个月 reloads it
        click(detail, "3个月");
        click(detail, "3.80元/天"); // 48V长续航 at the 3-month price, once the list is reloaded
        detail.findViewById(R.id.sure_detail_but).performClick();
        SurePayActivity pay = waitForNext(detail, SurePayActivity.class);
        // waitForText polls until the field equals the whole string, so an earlier or half-loaded
        // total does not pass.
        waitForText(pay, R.id.sure_pay_all_price, "¥752.00");
        assertEquals("48V32Ah", text(pay, R.id.sure_pay_name));
        assertEquals("3个月", text(pay, R.id.sure_pay_time));

        pay.findViewById(R.id.sure_pay_coupons_rl).performClick();
        pick(pay, "新人优惠券");
        // Worked through: 752.00 less the 20 yuan 新人优惠券 gives 732.00, and less the 50 yuan 租金抵用券
        // gives 682.00; the discount line then reads 70.00, the sum of both.
        waitForText(pay, R.id.sure_pay_all_price, "¥732.00");
        pay.findViewById(R.id.sure_pay_diyong_rl).performClick();
        pick(pay, "租金抵用券");
        waitForText(pay, R.id.sure_pay_all_price, "¥682.00");
        assertEquals("¥70.00", text(pay, R.id.sure_pay_youhui));

        pay.findViewById(R.id.sure_pay_fuwu).performClick();
        WebViewActivity notes = waitForNext(pay, WebViewActivity.class);
        assertEquals("购买服务说明", text(notes, R.id.navigation_title));
        // The service-notes page is checked by the tail of the URL the WebView last loaded, so the
        // server's host and port do not matter.
        assertTrue(shadowOf((android.webkit.WebView) notes.findViewById(R.id.about_webView)).getLastLoadedUrl().endsWith("/page/fuwu.html"));

        pay.findViewById(R.id.sure_pay_but).performClick(); // 余额支付 is checked at first
        // The first tap is refused for lack of balance; after the top-up, the second tap on the
        // same screen goes through.
        waitForToast("余额不足，请先充值");
        server.state().addBalance(PHONE, "1000");
        pay.findViewById(R.id.sure_pay_but).performClick();
        BeInstalledActivity installed = waitForNext(pay, BeInstalledActivity.class);
        assertEquals("支付成功", toast());
        // 1000.00 topped up less the 682.00 paid leaves 318.00, stored as 31800.
        assertEquals(31800, account.money);
        waitForText(installed, R.id.installed_use_card, "新人优惠券");
        assertEquals("租金抵用券", text(installed, R.id.installed_di_card));
        // The order number shown on the installed screen is looked up on the server, where its
        // status must now be 1.
        assertEquals(1, server.state().order(text(installed, R.id.installed_order_number)).status);
        // The installed screen is expected to fetch the QR image, which the server log records as
        // a 200 reply.
        waitFor(() -> server.log().contains("GET /Public/qr.png -> 200"));
    }

    @Test
    public void rentAsRenterByAlipayAndWeChatStaysUnpaidUntilReported() throws Exception {
        // An existing order with 20 days left makes this account a renter before login.
        server.state().addOrder(PHONE, "1", 1, LocalDate.now().plusDays(20));
        MapActivity map = login();
        map.findViewById(R.id.map_but).performClick();
        SureDetailActivity detail = waitForNext(map, SureDetailActivity.class);
        View batteries = detail.findViewById(R.id.sure_detail_bottom_recycler);
        waitFor(() -> find(batteries, "3.00元/天") != null);
        click(detail, "4.00元/天"); // 48V长续航, then a month: the reloaded list picks its first battery again
        click(detail, "3个月");
        waitFor(() -> find(batteries, "2.80元/天") != null);
        // White text on 48V标准版 is how the test reads which battery is selected after the reload.
        assertEquals(detail.getResources().getColor(R.color.white), ((TextView) find(batteries, "48V标准版")).getCurrentTextColor());
        detail.findViewById(R.id.sure_detail_but).performClick();
        SurePayActivity pay = waitForNext(detail, SurePayActivity.class);
        waitForText(pay, R.id.sure_pay_all_price, "¥562.00");
        assertEquals("48V20Ah", text(pay, R.id.sure_pay_name));

        // The second radio button sends the payment to the dianchi_zfbpay endpoint; its failure
        // must leave the order unpaid at status 0.
        pay.findViewById(R.id.sure_pay_rb2).performClick();
        pay.findViewById(R.id.sure_pay_but).performClick();
        waitForToast("支付失败");
        assertEquals(0, server.state().order(lastOrderId("dianchi_zfbpay")).status);

        // Clearing the shown toasts makes the toast() check below see only the WeChat result.
        ShadowToast.reset();
        pay.findViewById(R.id.sure_pay_rb3).performClick();
        pay.findViewById(R.id.sure_pay_but).performClick();
        WXPayEntryActivity wx = waitForNext(pay, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        // The WeChat result screen reports the failure and finishes itself.
        assertTrue(wx.isFinishing());
        // The id is taken from the last dianchi_wxpay request, so it names the order the WeChat
        // attempt paid for.
        String id = lastOrderId("dianchi_wxpay");
        assertEquals(0, server.state().order(id).status);

        // paid by code: the provider reports the WeChat order paid and WeChat answers errCode 0
        ProviderReport.paid(server, id);
        // A fresh WXPayEntryActivity is built with the extras the WeChat SDK uses for a pay
        // response, errCode 0 meaning success, after the provider has already marked the order
        // paid on the server.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, 5).putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0)).setup();
        BeInstalledActivity installed = waitForNext(pay, BeInstalledActivity.class);
        // The installed screen must show the server's sn for that order id, which ties it to the
        // WeChat order.
        waitForText(installed, R.id.installed_order_number, server.state().order(id).sn);
        assertEquals("48V20Ah", text(installed, R.id.installed_type));
        // The pay screen closes once the installed screen opens.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void tradeInOldBattery() throws Exception {
        MapActivity map = login();
        OldBatteryBackActivity back = openTradeIn(map);
        waitForText(back, R.id.old_battery_phone, PHONE);
        assertEquals("快驴用户", text(back, R.id.old_battery_name));
        assertTrue(text(back, R.id.old_battery_text).startsWith("以旧换新"));
        back.findViewById(R.id.old_battery_but).performClick();
        // A successful claim finishes the trade-in screen and puts one coupon on the account.
        waitFor(back::isFinishing);
        assertEquals("租金抵用券已发放到卡券中", toast());
        assertEquals(1, server.state().account(PHONE).coupons.size());

        OldBatteryBackActivity again = openTradeIn(map);
        again.findViewById(R.id.old_battery_but).performClick();
        // A second claim is refused, and the screen stays open.
        waitForToast("您已领取过租金抵用券");
        assertFalse(again.isFinishing());

        // an expired session only leads to the login
        ShadowToast.reset();
        // Replacing the saved token with one the server does not know makes the next claim fail on
        // the session.
        SharedPreferencesUtil.setToken(again, "expired");
        again.findViewById(R.id.old_battery_but).performClick();
        waitForNext(again, LoginActivity.class);
        // Toasts were reset at the start of this step, so null here means this path showed none.
        assertNull(toast());
    }

    @Test
    public void rentScreenWithoutLeaseTermsShowsItsCategories() throws Exception {
        // Clearing the server's lease terms leaves the rent screen with its categories only.
        server.state().months.clear();
        MapActivity map = login();
        map.findViewById(R.id.map_but).performClick();
        ToOldChangeNewActivity choice = waitForNext(map, ToOldChangeNewActivity.class);
        choice.findViewById(R.id.old_new_now).performClick();
        SureDetailActivity detail = waitForNext(choice, SureDetailActivity.class);
        waitFor(() -> find(detail.getWindow().getDecorView(), "72V") != null); // the categories, and no term to pick
    }

    @Test
    public void settleOverdueLeaseFromMapBanner() throws Exception {
        State.Order order = server.state().addOrder(PHONE, "1", 1, LocalDate.now().minusDays(3));
        MapActivity map = login();
        // The end date three days back makes the map show its overdue banner once the user data is
        // in.
        waitFor(() -> map.findViewById(R.id.map_half_rl).isShown());
        assertEquals(order.sn, text(map, R.id.map_order_number));
        // The banner writes the full-width yuan sign ￥ while the popup below uses ¥, so the two
        // expected strings differ in that character.
        assertEquals("￥9.00", text(map, R.id.map_pay_price));
        map.findViewById(R.id.map_go_jiao).performClick();
        // The application's latest popup window is the pay popup the tap just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("¥9.00", text(popup, R.id.popup_pay_price));

        popup.findViewById(R.id.popup_pay_but).performClick(); // balance, empty: refused with the server's message
        waitForToast("余额不足，请先充值");
        // The same payment is tried again offline; the popup must stay usable, as the next steps
        // go on in it.
        offline(() -> popup.findViewById(R.id.popup_pay_but).performClick());
        popup.findViewById(R.id.popup_pay_zhifb).performClick();
        popup.findViewById(R.id.popup_pay_but).performClick();
        waitForToast("支付失败");
        ShadowToast.reset();
        popup.findViewById(R.id.popup_pay_weixin).performClick();
        popup.findViewById(R.id.popup_pay_but).performClick();
        waitForNext(map, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        // None of the failed payments may take the overdue banner away.
        assertTrue(map.findViewById(R.id.map_half_rl).isShown());

        server.state().addBalance(PHONE, "100");
        popup.findViewById(R.id.popup_pay_yue).performClick();
        popup.findViewById(R.id.popup_pay_but).performClick();
        waitForToast("支付成功");
        waitFor(() -> !map.findViewById(R.id.map_half_rl).isShown());
        // 100.00 topped up less the 9.00 fee leaves 91.00, stored as 9100.
        assertEquals(9100, server.state().account(PHONE).money);
        // Settling moves the lease end from three days ago to today.
        assertEquals(LocalDate.now(), order.end);
    }

    @Test
    public void renewLeaseFromMapBanner() throws Exception {
        State.Order order = server.state().addOrder(PHONE, "1", 1, LocalDate.now().minusDays(3));
        server.state().account(PHONE).coupons.add(new State.Coupon("903", "0", "续租优惠券", "10", 30));
        MapActivity map = login();
        waitFor(() -> map.findViewById(R.id.map_half_rl).isShown());
        map.findViewById(R.id.map_go_xu).performClick();
        BuyUseCardActivity renew = waitForNext(map, BuyUseCardActivity.class);
        waitForText(renew, R.id.buy_usecard_all_price, "90.00");
        assertEquals("48V标准版租赁", text(renew, R.id.buy_usecard_name));
        assertEquals("1个月", text(renew, R.id.buy_usecard_moth));

        renew.findViewById(R.id.buy_usecard_coupons_rl).performClick();
        pick(renew, "续租优惠券");
        // The 10 yuan 续租优惠券 brings the renewal total from 90.00 to 80.00.
        waitForText(renew, R.id.buy_usecard_all_price, "80.00");
        renew.findViewById(R.id.buy_usecard_explain).performClick();
        assertEquals("购买服务说明", text(waitForNext(renew, WebViewActivity.class), R.id.navigation_title));

        renew.findViewById(R.id.buy_usecard_rb2).performClick();
        renew.findViewById(R.id.buy_usecard_but).performClick();
        waitForToast("支付失败");
        // After Alipay fails, the first radio button selects balance payment, which the server
        // refuses for lack of funds.
        renew.findViewById(R.id.buy_usecard_rb1).performClick();
        renew.findViewById(R.id.buy_usecard_but).performClick();
        waitForToast("余额不足，请先充值");
        assertFalse(renew.isFinishing());

        server.state().addBalance(PHONE, "100");
        renew.findViewById(R.id.buy_usecard_but).performClick();
        waitForToast("支付成功");
        assertTrue(renew.isFinishing());
        // 100.00 topped up less the 80.00 renewal leaves 20.00, stored as 2000.
        assertEquals(2000, server.state().account(PHONE).money);
        // The month is added to the old end date three days back, not to today.
        assertEquals(LocalDate.now().minusDays(3).plusMonths(1), order.end);
        assertEquals(2, order.yue);
    }

    /** Logs in through LoginActivity and builds the map it starts, once its stations and the user info are in. */
    private MapActivity login() throws Exception {
        MapActivity map = loginUser();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        waitFor(() -> !aMap.getMapScreenMarkers().isEmpty() && text(map, R.id.navi_name).length() > 0);
        return map;
    }

    /**
     * Goes from the map button through the choice screen's old_new_new button to the trade-in
     * screen; the choice screen must finish, so each call starts again from the map.
     */
    private OldBatteryBackActivity openTradeIn(MapActivity map) throws Exception {
        map.findViewById(R.id.map_but).performClick();
        ToOldChangeNewActivity choice = waitForNext(map, ToOldChangeNewActivity.class);
        choice.findViewById(R.id.old_new_new).performClick();
        OldBatteryBackActivity back = waitForNext(choice, OldBatteryBackActivity.class);
        assertTrue(choice.isFinishing());
        return back;
    }

    /** In the coupon list the screen opened for a result, taps the named coupon and hands the result back. */
    private void pick(Activity from, String name) throws Exception {
        MyCouponActivity coupons = waitForNext(from, MyCouponActivity.class);
        click(coupons, name);
        // The coupon screen finishes itself on the tap, which is how it returns the chosen coupon.
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass results between activities on its own, so the coupon screen's
        // result code and intent are handed to the opener here; without this the price would never
        // change.
        shadowOf(from).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** Waits for a shown text on the screen and clicks the row holding it. */
    private void click(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        // The search is repeated because the wait above keeps only a yes or no.
        View v = find(activity.getWindow().getDecorView(), text);
        // Text views inside list rows usually have no listener of their own; the loop climbs to
        // the nearest ancestor that has one, such as the row, and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals the given string; hidden views and partial matches are skipped, and null means no
     * match.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void waitForText(Activity activity, int id, String expected) throws Exception {
        // Polls until the view's text equals the expected string exactly.
        waitFor(() -> expected.equals(text(activity, id)));
    }

    /** The order id the app last sent to this pay endpoint (from the server log). */
    private String lastOrderId(String endpoint) {
        // Every log line is tried and the last match wins, so the result is the most recent
        // request to that endpoint, or null if there is none; for example a line with
        // dianchi_wxpay followed later by order_id=57 gives "57".
        String id = null;
        for (String line : server.log()) {
            Matcher m = Pattern.compile(endpoint + ".*order_id=(\\d+)").matcher(line);
            if (m.find()) {
                id = m.group(1);
            }
        }
        return id;
    }
}
