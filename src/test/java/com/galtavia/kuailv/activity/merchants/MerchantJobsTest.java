/*
 * Robolectric tests drive the merchant screens against the test server from AppTestBase and check
 * views, toasts, started intents, the server's request log and its state. Each test first seeds
 * the server by posting form requests straight to its API through rent, stock and bind. It then
 * logs in as the merchant and taps through the screens. A camera scan is faked by encoding a QR
 * code into an NV21 preview frame, giving it to the CaptureActivity that was started, and passing
 * that activity's result back to the calling screen. Helpers lay the window out at a fixed size so
 * list rows exist before views are collected from the tree in order.
 */
package com.galtavia.kuailv.activity.merchants;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.zxing.activity.CaptureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant side: home, info, scanning and binding, ending orders, orders, replacement, purchases. */
public class MerchantJobsTest extends AppTestBase {
    /**
     * MERCHANT is the login used by merchantToken and loginMerchant's screens; USER is the renting
     * customer whose number the order list dials.
     */
    private static final String MERCHANT = "13900000001", USER = "13800000001";
    /**
     * Client for setup requests only; the app's own calls go through the screens, so seeding here
     * leaves the screens' state untouched.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void homeShowsShopGridPromptAndInfoAndDoubleBackExits() throws Exception {
        // A server version of 99 is what brings up the update dialog checked below.
        server.state().version = 99;
        // One unconfirmed purchase order ("1-1": one of category 1) gives the home screen its
        // pending-receipt toast.
        api("/Api/Dianpu/caigou_sub", "token", merchantToken(), "dianchi_substr", "1-1");
        HomeActivity home = loginMerchant();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        waitForToast("您有1笔采购订单待确认收货");
        waitFor(() -> "快驴换电·武林店".equals(text(home, R.id.home_title)));
        assertEquals("DP100001", text(home, R.id.home_number));
        waitFor(() -> logHas("GET /Public/logo.png -> 200"));
        // The message icon must come from the xiaoxi_on resource once home has loaded.
        assertEquals(R.mipmap.xiaoxi_on, shadowOf(((ImageView) home.findViewById(R.id.home_message_iv)).getDrawable()).getCreatedFromResId());
        List<View> grid = views(home, R.id.item_home_tv);
        // The home grid has eight entries; the other tests reach a function by its index here (1
        // orders, 2 replacement, 3 purchase, 4 purchase orders, 7 end order).
        assertEquals(8, grid.size());
        assertEquals("资金管理", ((TextView) grid.get(0)).getText().toString());
        assertEquals("结束订单", ((TextView) grid.get(7)).getText().toString());

        tap(home, R.id.home_merchants_info);
        MerchantsDetailActivity info = waitForNext(home, MerchantsDetailActivity.class);
        String shown = Screens.texts(info);
        for (String s : new String[]{"快驴换电·武林店", "DP100001", "王店长", MERCHANT, "杭州市下城区武林路128号"}) {
            assertTrue(shown, shown.contains(s));
        }

        // The first back press only shows the toast and keeps home open; a second press right
        // after finishes it.
        home.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void scanOrderCodeAndBindBatteries() throws Exception {
        // One battery in stock and one rented order make an order the merchant can bind batteries
        // to.
        stock(1);
        String sn = rent();
        HomeActivity home = loginMerchant();
        tap(home, R.id.home_but);
        // Without the camera permission, the scan button first asks for it, which Robolectric
        // records as a started permission-request intent.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // 11003 is the request code the activity answers; a denial yields the toast and opens no
        // scanner.
        home.onRequestPermissionsResult(11003, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请至权限中心打开本应用的相机访问权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A scan while offline must not open the lease list; the next scan online does.
        offline(() -> {
            tap(home, R.id.home_but);
            scan(home, sn);
        });
        tap(home, R.id.home_but);
        scan(home, sn);
        LeaseListActivity lease = waitForNext(home, LeaseListActivity.class);
        // The title view of the lease list stays hidden while no batteries have been added.
        assertFalse(lease.findViewById(R.id.lease_list_title).isShown());

        // Submitting with no codes added must send no bind request.
        tap(lease, R.id.lease_list_but);
        assertFalse(logHas("order_bangding"));
        tap(lease, R.id.lease_list_input);
        scan(lease, "KL48V20Ah0000001");
        tap(lease, R.id.lease_list_input);
        // A 14-character code is refused with a toast while the popup stays open, so the next
        // typeIn reuses it.
        typeIn(lease, "KL48V20Ah00002");
        assertEquals("编号输入不正确", toast());
        typeIn(lease, "KL48V20Ah0000002");
        assertEquals(2, views(lease, R.id.item_lease_list_number).size());
        assertEquals("48V20Ah", text(views(lease, R.id.item_lease_list_type).get(0)));
        // Cancelling the first row leaves only the typed second code, which is then the only one
        // bound.
        tap(views(lease, R.id.item_lease_list_cancel).get(0));
        List<View> left = views(lease, R.id.item_lease_list_number);
        assertEquals(1, left.size());
        assertEquals("KL48V20Ah0000002", text(left.get(0)));

        tap(lease, R.id.lease_list_but);
        waitFor(lease::isFinishing);
        // Status 2 is the state the server gives an order once batteries are bound.
        assertEquals(2, server.state().order(sn).status);
        assertEquals("KL48V20Ah0000002", server.state().order(sn).codes.get(0)[1]);
    }

    @Test
    public void endOrderByScan() throws Exception {
        stock(1);
        String sn = rent();
        bind(sn, "KL48V20Ah0000001");
        HomeActivity home = loginMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Grid entry 7 is the end-order scan; the first scan sets the order to status 3.
        tap(views(home, R.id.item_home).get(7));
        scan(home, sn);
        waitForToast("订单已结束");
        assertEquals(3, server.state().order(sn).status);
        tap(views(home, R.id.item_home).get(7));
        scan(home, sn);
        waitForToast("该订单已完成");
        // A third scan while offline must not fail the test; nothing else is asserted about it.
        offline(() -> {
            tap(views(home, R.id.item_home).get(7));
            scan(home, sn);
        });
    }

    @Test
    public void scanAnswerReachesRecreatedHome() throws Exception {
        stock(1);
        String sn = rent();
        MerchantsLoginActivity login = openMerchantLogin();
        type(login, R.id.merchants_login_phone_ed, MERCHANT);
        type(login, R.id.merchants_login_password_ed, "123456");
        click(login, R.id.merchants_login_but);
        ActivityController<HomeActivity> home = next(login, HomeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity before = home.get();
        // Home must have loaded its shop info before the scan so the recreation tests only the
        // scan result's path.
        waitFor(() -> !text(before, R.id.home_title).isEmpty());   // its shop info has come back
        tap(before, R.id.home_but);
        // The activity is recreated while the scanner is open; scan then sends the result to the
        // new instance and the lease list must still open.
        home.recreate();
        scan(before, home.get(), sn);
        waitForNext(home.get(), LeaseListActivity.class);
    }

    @Test
    public void merchantOrdersTabsDateSearchAndCall() throws Exception {
        // Two batteries and two rentals: one order is ended (status 3) and one stays bound, so
        // each tab counts one.
        stock(2);
        String done = rent(), using = rent();
        bind(done, "KL48V20Ah0000001");
        bind(using, "KL48V20Ah0000002");
        api("/Api/Dianpu/order_end", "token", merchantToken(), "order_code", done);
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(1));
        MyOrderActivity orders = waitForNext(home, MyOrderActivity.class);
        // Only the rows of the shown tab count, as every tab's list is in the view tree at once.
        waitFor(() -> visible(views(orders, R.id.item_mar_order_title)).size() == 2);
        assertEquals("全部（2）", text(orders, R.id.mer_order_all_tv));
        assertEquals("进行中（1）", text(orders, R.id.mer_order_ing_rv));
        assertEquals("已完成（1）", text(orders, R.id.mer_order_success_tv));
        tap(orders, R.id.mer_order_success_rl);
        waitFor(() -> visible(views(orders, R.id.item_mar_order_state)).size() == 1);
        List<View> shownStates = visible(views(orders, R.id.item_mar_order_state));
        assertEquals("已完成", text(shownStates.get(0)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE already granted, tapping the phone starts ACTION_CALL straight away with
        // the customer's number.
        tap(visible(views(orders, R.id.item_mar_order_phone)).get(0));
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + USER, call.getDataString());

        tap(orders, R.id.order_search);
        assertTrue(orders.findViewById(R.id.mer_order_search_rl).isShown());
        // Months are zero-based in DatePicker, so 0 gives January and the fields show 2020-01-01
        // and 2020-01-31.
        pickDate(orders, R.id.pop_search_start_time, 2020, 0, 1);
        pickDate(orders, R.id.pop_search_end_time, 2020, 0, 31);
        assertEquals("2020-01-01", text(orders, R.id.pop_search_start_time));
        assertEquals("2020-01-31", text(orders, R.id.pop_search_end_time));
        tap(orders, R.id.pop_search_but);
        assertFalse(orders.findViewById(R.id.mer_order_search_rl).isShown());
        waitFor(() -> visible(views(orders, R.id.item_mar_order_title)).isEmpty());
        // The search range is sent as ktime and etime form fields.
        assertTrue(logHas("ktime=2020-01-01") && logHas("etime=2020-01-31"));
    }

    @Test
    public void merchantOrderTabsLoadAfterFailureRefreshReloadSearchAndCallOnceAllowed() throws Exception {
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(1));
        ActivityController<MyOrderActivity> screen = next(home, MyOrderActivity.class);
        MyOrderActivity orders = screen.get();
        // no orders yet: every tab's first page is empty; then 22 batteries are installed and 11 returned
        waitFor(() -> server.log().stream().filter(l -> l.contains("/Api/Dianpu/order_list")).count() == 3);
        // 22 orders: the first 11 get status 3 (done), the rest status 2 (in use), so All has 22
        // and the other tabs 11 each.
        for (int i = 0; i < 22; i++) server.state().addOrder(USER, "1", 1, LocalDate.now().plusMonths(1)).status = i < 11 ? 3 : 2;
        // New orders show nowhere until the tab reloads.
        waitFor(() -> rows(orders) == 0);
        int all = R.id.mer_order_all_rl, ing = R.id.mer_order_ing_rl, done = R.id.mer_order_success_rl;
        for (int tab : new int[]{all, ing, done}) {
            tap(orders, tab);
            drag(orders, 400);
            // With ten rows a page, page two gives All 20 rows and the other tabs 11 (10 + 1).
            loadAfterFailure(orders, tab, tab == all ? 20 : 11);
        }

        // back from another screen each tab shows page 1; so does a date search after paging
        screen.pause().resume();
        for (int tab : new int[]{all, ing, done}) {
            tap(orders, tab);
            waitFor(() -> rows(orders) == 10);
            drag(orders, -400);
            waitFor(() -> rows(orders) == (tab == all ? 20 : 11));
        }
        tap(orders, R.id.order_search);
        pickDate(orders, R.id.pop_search_start_time, 2020, 0, 1);
        tap(orders, R.id.pop_search_but);
        for (int tab : new int[]{all, ing, done}) {
            tap(orders, tab);
            // With only a start date picked, the search still returns page one of every tab.
            waitFor(() -> rows(orders) == 10);
            // without the call permission: asked for, granted, then called
            tap(visible(views(orders, R.id.item_mar_order_phone)).get(0));
            assertEquals(Manifest.permission.CALL_PHONE, shadowOf(orders).getLastRequestedPermission().requestedPermissions[0]);
            grant(orders);
            assertEquals("tel:" + USER, shadowOf(orders).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void faultReplacementByTypedAndScannedCodes() throws Exception {
        // Two stocked batteries: one is bound at rental, the other is the replacement.
        stock(2);
        String sn = rent();
        bind(sn, "KL48V20Ah0000001");
        HomeActivity home = loginMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(views(home, R.id.item_home).get(2));
        BatteryReplaceActivity replace = waitForNext(home, BatteryReplaceActivity.class);
        waitFor(() -> logHas("order_huanlist"));
        // No replacements exist yet, so the fault list starts empty.
        assertTrue(views(replace, R.id.item_replace_title).isEmpty());

        tap(replace, R.id.battery_list_fault_but);
        // A code of nine characters is refused with a toast before any request.
        typeIn(replace, "KL48V20Ah");
        assertEquals("编号输入不正确", toast());
        // With the network down, a valid code still opens the fault screen, which shows the
        // network error and has no rows.
        networkDown();
        typeIn(replace, "KL48V20Ah0000001");
        FaultReplaceActivity empty = waitForNext(replace, FaultReplaceActivity.class);
        waitForToast("网络异常，请检查网络连接");
        tap(empty, R.id.fault_button);
        networkUp();
        tap(replace, R.id.battery_list_fault_but);
        typeIn(replace, "KL48V20Ah0000001");
        FaultReplaceActivity fault = waitForNext(replace, FaultReplaceActivity.class);
        waitFor(() -> views(fault, R.id.item_fault_number).size() == 1);
        assertEquals("KL48V20Ah0000001", text(views(fault, R.id.item_fault_number).get(0)));
        tap(views(fault, R.id.item_fault).get(0));
        // Tapping a row opens the scanner and the scanned code replaces that row's number.
        scan(fault, "KL48V20Ah0000009");
        assertEquals("KL48V20Ah0000009", text(views(fault, R.id.item_fault_number).get(0)));
        // A submit while offline must leave the screen open; the online submit finishes it and the
        // server's first code becomes the scanned one.
        offline(() -> tap(fault.findViewById(R.id.fault_button)));
        tap(fault, R.id.fault_button);
        waitFor(fault::isFinishing);
        assertEquals("KL48V20Ah0000009", server.state().order(sn).codes.get(0)[1]);

        tap(replace, R.id.battery_list_fault_rl);
        waitFor(() -> views(replace, R.id.item_replace_title).size() == 1);
        // The fault tab lists the replacement as old code → new code; the normal tab has none.
        assertTrue(Screens.texts(replace).contains("故障更换：KL48V20Ah0000001 → KL48V20Ah0000009"));
        tap(replace, R.id.battery_list_normal_rl);
        waitFor(() -> views(replace, R.id.item_replace_title).isEmpty());
    }

    @Test
    public void replacementListPagesOnceAndScanSurvivesRecreation() throws Exception {
        stock(22);
        String sn = rent();
        StringBuilder codes = new StringBuilder(), ids = new StringBuilder(), fresh = new StringBuilder();
        // Builds ",KL48V20Ah0000010" through ",KL48V20Ah0000020", eleven codes; substring(1) drops
        // the leading comma.
        for (int i = 10; i < 21; i++) codes.append(",KL48V20Ah00000").append(i);
        bind(sn, codes.substring(1));
        String token = merchantToken();
        // The bound rows give the ids the swap request needs; each gets a new code from
        // KL48V20Ah0000030 on.
        JsonArray rows = api("/Api/Dianpu/order_sminfo", "token", token, "order_code", sn, "type", "1").getAsJsonArray("data");
        for (int i = 0; i < rows.size(); i++) {
            ids.append(',').append(rows.get(i).getAsJsonObject().get("bianhao_id").getAsString());
            fresh.append(",KL48V20Ah00000").append(30 + i);
        }
        // Eleven replacements in one request make an eleven-row list: a full page of ten and one
        // row on page two.
        api("/Api/Dianpu/order_huan", "token", token, "type", "1", "order_id", server.state().order(sn).id,
                "bianhao_ids", ids.substring(1), "bianhao_codes", fresh.substring(1));
        HomeActivity home = loginMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(views(home, R.id.item_home).get(2));
        ActivityController<BatteryReplaceActivity> replace = next(home, BatteryReplaceActivity.class);
        pagesOnceAcrossFailureAndReturn(replace, R.id.battery_list_recycler, R.id.item_replace_title);

        BatteryReplaceActivity before = replace.get();
        tap(before, R.id.battery_list_normal_but);
        // The screen is recreated while the scanner is open; the answer must still reach the new
        // instance and open the normal-replacement screen.
        replace.recreate();
        scan(before, replace.get(), "KL48V20Ah0000099");
        FaultReplaceActivity normal = waitForNext(replace.get(), FaultReplaceActivity.class);
        assertEquals("正常电瓶更换", text(normal.findViewById(R.id.navigation_title)));
    }

    @Test
    public void purchaseBatteriesCountsAndSubmits() throws Exception {
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(3));
        PurchaseBatteryActivity buy = waitForNext(home, PurchaseBatteryActivity.class);
        // Waits until at least two battery groups are listed, as the test taps rows 0 and 1.
        waitFor(() -> views(buy, R.id.item_purchase_item_jia).size() > 1);
        assertEquals("￥0.00", text(buy, R.id.refund_price));
        // Minus on a count of zero keeps it at zero.
        tap(views(buy, R.id.item_purchase_item_jian).get(0));
        assertEquals("0", text(views(buy, R.id.item_purchase_item_number).get(0)));
        assertEquals("共0组", text(buy, R.id.refund_num));
        tap(views(buy, R.id.item_purchase_item_jia).get(0));
        tap(views(buy, R.id.item_purchase_item_jia).get(0));
        tap(views(buy, R.id.item_purchase_item_jia).get(1));
        assertEquals("共3组", text(buy, R.id.refund_num));
        // Two of group 0 and one of group 1 cost 2340; one of each costs 1660, so group 0 is 680
        // and group 1 is 980.
        assertEquals("￥2340.00", text(buy, R.id.refund_all_price));
        tap(views(buy, R.id.item_purchase_item_jian).get(0));
        assertEquals("1", text(views(buy, R.id.item_purchase_item_number).get(0)));
        assertEquals("共2组", text(buy, R.id.refund_num));
        assertEquals("￥1660.00", text(buy, R.id.refund_all_price));
        offline(() -> tap(buy.findViewById(R.id.refund_but)));
        tap(buy, R.id.refund_but);
        waitFor(buy::isFinishing);
        assertEquals("采购订单已提交，请收货后确认", toast());
        // The order is sent as "id-count" pairs joined by commas: one of group 1 and one of group
        // 2.
        assertTrue(logHas("dianchi_substr=1-1,2-1"));
    }

    @Test
    public void purchaseWithNoBatteryGroups() throws Exception {
        // With no battery categories the list has no rows, and submitting only asks for a
        // quantity.
        server.state().categories.clear();
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(3));
        PurchaseBatteryActivity buy = waitForNext(home, PurchaseBatteryActivity.class);
        waitFor(() -> logHas("caigou_list"));
        tap(buy, R.id.refund_but);
        waitForToast("请选择数量");
        assertTrue(views(buy, R.id.item_purchase_item_jia).isEmpty());
    }

    @Test
    public void purchaseOrdersConfirmReceipt() throws Exception {
        // One purchase of three batteries of category 1 awaits receipt.
        api("/Api/Dianpu/caigou_sub", "token", merchantToken(), "dianchi_substr", "1-3");
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(4));
        PurchaseOrderActivity list = waitForNext(home, PurchaseOrderActivity.class);
        waitFor(() -> views(list, R.id.item_purchase_order_state).size() == 1);
        assertEquals("待收货", text(views(list, R.id.item_purchase_order_state).get(0)));
        assertEquals("×3", text(views(list, R.id.item_purchase_order_number).get(0)));
        // The offline confirm must leave the order unconfirmed; the next tap confirms it and hides
        // its button.
        offline(() -> tap(views(list, R.id.item_purchase_order_del).get(0)));
        tap(views(list, R.id.item_purchase_order_del).get(0));
        waitFor(() -> "已收货".equals(text(views(list, R.id.item_purchase_order_state).get(0))));
        assertFalse(views(list, R.id.item_purchase_order_del).get(0).isShown());
        // Confirming receipt adds the three ordered batteries to the merchant's stock.
        assertEquals(3, (int) server.state().account(MERCHANT).stock.get("1"));
    }

    @Test
    public void purchaseOrdersPageOnceAcrossFailureAndReturn() throws Exception {
        String token = merchantToken();
        // Eleven orders: ten on page one and one on page two.
        for (int i = 0; i < 11; i++) api("/Api/Dianpu/caigou_sub", "token", token, "dianchi_substr", "1-1");
        HomeActivity home = loginMerchant();
        tap(views(home, R.id.item_home).get(4));
        ActivityController<PurchaseOrderActivity> orders = next(home, PurchaseOrderActivity.class);
        pagesOnceAcrossFailureAndReturn(orders, R.id.coupon_recycler, R.id.item_purchase_order_state);
        // past the last page, then back: the next page still loads
        toEnd(orders.get(), R.id.coupon_recycler);
        waitFor(() -> views(orders.get(), R.id.item_purchase_order_state).size() == 11);
        toEnd(orders.get(), R.id.coupon_recycler);
        // Past the last page a load-more only shows the toast; after a return, paging must start
        // again from page one.
        waitForToast("没有更多了");
        orders.pause().resume();
        waitFor(() -> views(orders.get(), R.id.item_purchase_order_state).size() == 10);
        toEnd(orders.get(), R.id.coupon_recycler);
        waitFor(() -> views(orders.get(), R.id.item_purchase_order_state).size() == 11);
    }

    // ---- steps ----

    /** The scanner the screen started reads a QR frame of text and answers the screen. */
    private void scan(Activity from, String text) throws Exception {
        // The screen that started the scanner also gets its answer.
        scan(from, from, text);
    }

    /** As scan, but answers the screen as the system recreated it while the scanner was open. */
    private void scan(Activity from, Activity to, String text) throws Exception {
        // The scanner must already be the next started activity of from.
        CaptureActivity capture = waitForNext(from, CaptureActivity.class);
        Camera.Size size = camera();
        // Encodes the text as a QR code that fills the camera's preview size.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full-size luma plane and a half-size interleaved chroma plane: for 640×480
        // that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            // A dark module (true) becomes luma 0, a light one 255.
            for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (m.get(x, y) ? 0 : 255);
        }
        // 128 is neutral chroma, so the frame is greyscale.
        for (int i = size.width * size.height; i < nv21.length; i++) nv21[i] = (byte) 128;
        // The frame goes straight to the scanner's preview callback; no camera object is passed.
        capture.onPreviewFrame(nv21, null);
        answer(to, capture);
    }

    /** The scanner's 手动输入, then the code typed into the screen's popup. */
    private void typeIn(Activity from, String code) throws Exception {
        // A popup still showing, as after a refused code, is reused instead of opening the scanner
        // again.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            CaptureActivity capture = waitForNext(from, CaptureActivity.class);
            // Taps the scanner's view with that exact text, then passes its result back so the
            // screen shows the popup.
            find(capture.getWindow().getDecorView(), "手动输入").performClick();
            answer(from, capture);
            popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        ((EditText) popup.getContentView().findViewById(R.id.input_ed)).setText(code);
        tap(popup.getContentView().findViewById(R.id.input_but));
    }

    private void answer(Activity from, CaptureActivity capture) {
        // The scanner must have finished with a result before that result is passed to from.
        assertTrue(capture.isFinishing());
        // Gives from the scanner's request intent, result code and data, as the system would on
        // return.
        shadowOf(from).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private Camera.Size camera() {
        // Opens the camera only to read the preview size the scanner will use, and releases it
        // afterwards.
        Camera c = Camera.open();
        Camera.Size size = c.getParameters().getPreviewSize();
        c.release();
        return size;
    }

    /**
     * A list of 11 rows: page 2 fails while the network is down and loads once it is back;
     * returning to the screen shows page 1 again.
     */
    private void pagesOnceAcrossFailureAndReturn(ActivityController<? extends Activity> screen, int list, int row) throws Exception {
        Activity a = screen.get();
        // Page one must be full (ten rows) before scrolling to the end.
        waitFor(() -> views(a, row).size() == 10);
        // The first load-more runs offline and must add nothing; the second loads the eleventh
        // row.
        offline(() -> toEnd(a, list));
        toEnd(a, list);
        waitFor(() -> views(a, row).size() == 11);
        screen.pause().resume();
        // After resume the list first shows something other than eleven rows and must settle on
        // ten, page one.
        waitFor(() -> views(a, row).size() != 11);
        assertEquals(10, views(a, row).size());
    }

    /**
     * Lays the screen out 400 px high (less than ten rows) and scrolls the list to its last row,
     * which asks for the next page.
     */
    private static void toEnd(Activity a, int list) {
        View root = a.getWindow().getDecorView();
        // A 400 px high window fits fewer than ten rows, so the last row is below the visible area
        // and scrolling to it is a real scroll.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 400);
        List<View> found = new ArrayList<>();
        // Uses the first RecyclerView at or under the given id, the id itself included.
        collect(a.findViewById(list), v -> v instanceof RecyclerView, found);
        loadMore((RecyclerView) found.get(0));
    }

    /** The system's permission screen the activity started answers: granted. */
    private static void grant(Activity a) {
        // The permission request shows up as a started activity with the system's request action.
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // Copying the asked intent keeps the requested permission names; the results extra marks
        // each as granted.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent(asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    private void pickDate(Activity a, int field, int year, int month, int day) {
        tap(a, field);
        // Tapping the field opens a dialog with a DatePicker; the date is set on it and confirmed
        // with tv_finish.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> pickers = new ArrayList<>();
        collect(d.getWindow().getDecorView(), v -> v instanceof DatePicker, pickers);
        ((DatePicker) pickers.get(0)).updateDate(year, month, day);
        tap(d.findViewById(R.id.tv_finish));
    }

    /** The tab shows its first page; a load-more without network says so, the next one loads page 2. */
    private void loadAfterFailure(Activity orders, int tab, int paged) throws Exception {
        // The tab must first show ten rows, page one.
        tap(orders, tab);
        waitFor(() -> rows(orders) == 10);
        // The offline drag must add nothing; the next drag up loads page two.
        offline(() -> drag(orders, -400));
        drag(orders, -400);
        waitFor(() -> rows(orders) == paged);
    }

    // ---- server setup (tests only) ----

    private JsonObject api(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come as name, value pairs; an odd count throws when the last name has no
        // value.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The response is closed by try-with-resources once the body is read.
        try (Response r = HTTP.newCall(new Request.Builder().url(server.url() + path).post(form.build()).build()).execute()) {
            JsonObject o = new JsonParser().parse(r.body().string()).getAsJsonObject();
            // Any setup call whose code is not "0000" fails the test, with the whole reply as the
            // message.
            assertEquals(o.toString(), "0000", o.get("code").getAsString());
            return o;
        }
    }

    private String merchantToken() throws Exception {
        // Each call logs in again and returns the fresh token.
        return api("/Api/Pass/dp_login", "user_name", MERCHANT, "user_pwd", "123456").getAsJsonObject("data").get("user_token").getAsString();
    }

    /** The seed user rents a 48V20Ah battery for a month, paid from the balance: an order to install. */
    private String rent() throws Exception {
        // Adds enough balance to pay for the month's rental.
        server.state().addBalance(USER, "1000");
        String token = api("/Api/Pass/do_login", "user_tel", USER, "user_pwd", "123456").getAsJsonObject("data").get("user_token").getAsString();
        // dianchi_id 1 is the 48V20Ah group, yue the number of months and pay_type 1 balance
        // payment.
        String id = api("/Api/Orderu/dianchi_sub", "token", token, "dianchi_id", "1", "yue", "1", "pay_type", "1")
                .getAsJsonObject("data").get("order_id").getAsString();
        // The server state maps the returned order id to the order's sn, which the scan codes use.
        return server.state().order(id).sn;
    }

    /** Stock of 48V20Ah by purchase and confirmed receipt. */
    private void stock(int n) throws Exception {
        String token = merchantToken();
        api("/Api/Dianpu/caigou_sub", "token", token, "dianchi_substr", "1-" + n);
        // Confirms the first order the purchase list returns, taken to be the one just placed.
        String id = api("/Api/Dianpu/order_cglist", "token", token).getAsJsonArray("data").get(0).getAsJsonObject().get("order_id").getAsString();
        api("/Api/Dianpu/order_cgshure", "token", token, "order_id", id);
    }

    private void bind(String sn, String code) throws Exception {
        String token = merchantToken();
        // Looks up the order id from its sn, then binds one code or a comma-separated list of
        // codes to it.
        String id = api("/Api/Dianpu/order_smxq", "token", token, "order_code", sn).getAsJsonObject("data").get("order_id").getAsString();
        api("/Api/Dianpu/order_bangding", "token", token, "order_id", id, "bianhao_codes", code);
    }

    // ---- views ----

    private boolean logHas(String part) {
        // True when any request log line contains the text, anywhere in it.
        for (String line : server.log()) if (line.contains(part)) return true;
        return false;
    }

    /** A tap (AppTestBase.click) that some listener takes. */
    private static void tap(View v) {
        // Fails the test when no listener handled the click.
        assertTrue(click(v));
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Lays the screen out (so list rows exist) and gives the views with this id, in order. */
    private static List<View> views(Activity a, int id) {
        // Laid out 720 × 6000 px, so every row a list has is bound and can be found.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        List<View> out = new ArrayList<>();
        // Matching views come in depth-first order, parents before children.
        collect(root, v -> v.getId() == id, out);
        return out;
    }

    /** The orders in the shown tab's list. */
    private static int rows(Activity a) {
        List<View> lists = new ArrayList<>();
        // Takes the first shown RecyclerView and counts its adapter's items, so the count does not
        // depend on how many rows are laid out.
        collect(a.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown(), lists);
        return ((RecyclerView) lists.get(0)).getAdapter().getItemCount();
    }

    /** Drags the shown tab's list by dy and lets go: down pulls to refresh, up loads more. */
    private static void drag(Activity a, int dy) {
        // Drags the first visible order list, starting at 500, by dy; a negative dy drags up.
        drag(visible(views(a, R.id.order_recycler)).get(0), 500, dy);
    }

    private static List<View> visible(List<View> views) {
        List<View> out = new ArrayList<>();
        for (View v : views) if (v.isShown()) out.add(v);
        return out;
    }

    private static View find(View root, String text) {
        List<View> out = new ArrayList<>();
        // Throws when no TextView has exactly this text.
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), out);
        return out.get(0);
    }

    private static void collect(View v, java.util.function.Predicate<View> which, List<View> out) {
        // Tests the view before its children, so results come in tree order.
        if (which.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), which, out);
        }
    }
}
