/*
 * Exercises the order list tabs, the order details screen and its actions against the stub server.
 * Orders are made with rent and moved between states by writing each order's status on the server;
 * the list tabs are then checked by row counts after refresh, load-more, failed loads and return
 * from another screen. The details screen is opened straight from an intent and tested for its QR
 * code, cancelling, the swap-fee payment and the repair and loss menu items.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.user.BaoDuiActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.activity.user.OrderDetailsActivity;
import com.galtavia.kuailv.activity.user.TwoCodeActivity;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends UserJobsBase {

    @Test
    public void myOrdersTabsPageThroughOrdersAndOpenOne() throws Exception {
        MapActivity map = login();
        // Eleven rent(false) orders plus two rent(true) orders make thirteen: a page of ten and a
        // second of three.
        for (int i = 0; i < 11; i++) rent(false);
        String paid = rent(true);
        String inUse = rent(true);
        // Status 2 is what the list labels 使用中.
        server.state().order(inUse).status = 2;
        MyOrderActivity orders = drawer(map, R.id.menu_thurs, MyOrderActivity.class);
        RecyclerView rv = waitRows(orders, 10);
        assertTrue(Screens.texts(orders).contains("48V标准版租赁 | 使用中 | " + server.state().order(inUse).sn));
        // Scrolling far past the end triggers load-more, which brings all thirteen rows.
        rv.scrollBy(0, 100000);
        waitRows(orders, 13);
        // A pull refresh goes back to the first page of ten.
        pull(orders);
        waitRows(orders, 10);

        tab(orders, R.id.order_unuse_rl);
        waitRows(orders, 1);
        // Only the waiting rent(true) order shows under this tab, labelled 待安装; the rent(false)
        // ones do not appear.
        assertTrue(Screens.texts(orders).contains("待安装 | " + server.state().order(paid).sn));
        tab(orders, R.id.order_use_rl);
        waitRows(orders, 1);
        server.state().order(inUse).status = 3;
        pull(orders);
        // Once that order moves to status 3, the in-use tab refreshes to no rows, and the null
        // toast shows an empty page is not announced.
        waitRows(orders, 0);
        assertNull(toast());
        tab(orders, R.id.order_success_rl);
        waitRows(orders, 1);
        // Status 3 shows as 已完成.
        assertTrue(Screens.texts(orders).contains("已完成 | " + server.state().order(inUse).sn));

        tab(orders, R.id.order_unuse_rl);
        waitRows(orders, 1).getChildAt(0).performClick();
        OrderDetailsActivity detail = waitForNext(orders, OrderDetailsActivity.class);
        waitFor(() -> server.state().order(paid).sn.equals(text(detail, R.id.order_details_number)));
    }

    @Test
    public void myOrdersTabsRefreshAfterEmptyLoadAfterFailureAndReloadOnReturn() throws Exception {
        MapActivity map = login();
        ((NavigationView) map.findViewById(R.id.nv_layout)).getMenu().performIdentifierAction(R.id.menu_thurs, 0);
        ActivityController<MyOrderActivity> screen = next(map, MyOrderActivity.class);
        MyOrderActivity orders = screen.get();
        // no orders yet: every tab's first page is empty; then 11 of each state come
        int[] tabs = {R.id.order_all_rl, R.id.order_unuse_rl, R.id.order_use_rl, R.id.order_success_rl};
        // Opening each tab once sends one order_list request per tab, four in all, before any
        // order exists.
        for (int id : tabs) click(orders, id);
        waitFor(() -> server.log().stream().filter(l -> l.contains("/Api/User/order_list")).count() == 4);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 33; i++) ids.add(rent(true));
        // Of the 33 orders, the first 11 become status 2 and the next 11 status 3; the last 11
        // keep the status rent gave them, so each of the other three tabs holds 11 and the all tab
        // 33.
        for (int i = 0; i < 22; i++) server.state().order(ids.get(i)).status = i < 11 ? 2 : 3;
        // Nothing has been refreshed yet, so the list still shows no rows.
        waitRows(orders, 0);

        // each tab: pulled, it shows them; a load-more without network says so, the next one loads page 2
        for (int id : tabs) {
            tab(orders, id);
            pull(orders);
            RecyclerView rv = waitRows(orders, 10);
            loadMoreAfterFailure(rv);
            // After page 2 the all tab shows 20 of its 33 rows, while a tab with 11 orders shows
            // all of them.
            waitRows(orders, id == R.id.order_all_rl ? 20 : 11);
        }
        // back from another screen, each tab shows page 1 again
        screen.pause().resume();
        for (int id : tabs) {
            tab(orders, id);
            waitRows(orders, 10);
        }
    }

    @Test
    public void orderDetailShowsItsQrAndCancels() throws Exception {
        login();
        // Two orders: one to cancel now, and one the store takes before its cancel reaches the
        // server.
        String refused = rent(true), id = rent(true);
        State.Order order = server.state().order(id);
        OrderDetailsActivity detail = detail(id);
        assertTrue(Screens.texts(detail).contains("48V标准版租赁 | " + order.sn + " | 48V20Ah"));
        assertEquals("¥300.00", text(detail, R.id.order_details_deposit));
        assertEquals("¥400.00", text(detail, R.id.order_details_price));
        // A fresh order can be cancelled and has no swap button.
        assertTrue(detail.findViewById(R.id.order_details_cancel).isShown());
        assertFalse(detail.findViewById(R.id.order_details_but).isShown());

        detail.findViewById(R.id.order_details_scan).performClick();
        TwoCodeActivity qr = waitForNext(detail, TwoCodeActivity.class);
        // The QR image URL carries the order sn as its t parameter.
        assertEquals(server.url() + "/Public/qr.png?t=" + order.sn, qr.getIntent().getStringExtra("url"));
        ImageView code = qr.findViewById(R.id.ewm_ewm);
        // Glide sets a TransitionDrawable when it fades the image in and a GlideBitmapDrawable
        // otherwise, so either one means the image has loaded.
        waitFor(() -> code.getDrawable() instanceof TransitionDrawable || code.getDrawable() instanceof GlideBitmapDrawable);

        detail.findViewById(R.id.order_details_cancel_but).performClick();
        waitForToast("订单已取消");
        assertTrue(detail.isFinishing());
        assertEquals(4, order.status);
        // 40000 matches the 400.00 order price in hundredths, now back on the balance.
        assertEquals(40000, server.state().account(PHONE).money);

        // the store installed the battery while the screen was open: the server refuses
        OrderDetailsActivity other = detail(refused);
        // The status changes on the server after the screen has loaded, so the screen still offers
        // cancel and only the server refuses it.
        server.state().order(refused).status = 2;
        other.findViewById(R.id.order_details_cancel_but).performClick();
        waitForToast("该订单使用中，不能取消");
        assertFalse(other.isFinishing());
    }

    @Test
    public void swapFeeIsPaidFromTheBalanceOnly() throws Exception {
        login();
        String id = rent(true);
        server.state().order(id).status = 2;
        OrderDetailsActivity detail = detail(id);
        // Once the order is in use, cancel is no longer offered.
        assertFalse(detail.findViewById(R.id.order_details_cancel).isShown());
        detail.findViewById(R.id.order_details_but).performClick();
        View pay = popup().getContentView();
        assertEquals("¥5.00", ((TextView) pay.findViewById(R.id.popup_pay_price)).getText().toString());

        pay.findViewById(R.id.popup_pay_but).performClick();
        waitForToast("余额不足，请先充值"); // the balance refuses it, and the screen says so
        pay.findViewById(R.id.popup_pay_zhifb).performClick();
        pay.findViewById(R.id.popup_pay_but).performClick();
        waitForToast("支付失败");
        ShadowToast.reset();
        pay.findViewById(R.id.popup_pay_weixin).performClick();
        pay.findViewById(R.id.popup_pay_but).performClick();
        waitForNext(detail, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        // After three failed tries the balance is still 0 and the swap fee unpaid.
        assertEquals(0, server.state().account(PHONE).money);
        assertFalse(server.state().order(id).huanPaid);

        // 5.00 topped up and the 5.00 fee taken leaves 0, and the fee is marked paid.
        server.state().addBalance(PHONE, "5");
        pay.findViewById(R.id.popup_pay_yue).performClick();
        pay.findViewById(R.id.popup_pay_but).performClick();
        waitForToast("支付成功");
        waitFor(() -> !detail.findViewById(R.id.order_details_but).isShown());
        assertFalse(popup().isShowing());
        assertEquals(0, server.state().account(PHONE).money);
        assertTrue(server.state().order(id).huanPaid);
    }

    @Test
    public void repairAsksOnlyAndLossShowsWhomToContact() throws Exception {
        login();
        String id = rent(true);
        server.state().order(id).status = 2;
        OrderDetailsActivity detail = detail(id);
        more(detail, R.id.btn_insurance, "是否确定报修？");
        // Confirming a repair starts no screen and closes the dialog.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        more(detail, R.id.btn_lose, "是否确定报丢？");
        BaoDuiActivity bao = waitForNext(detail, BaoDuiActivity.class);
        assertTrue(Screens.texts(bao).contains("快驴客服 | 400-880-1234 | 800012345 | kuailv_kefu"));
    }

    private static void tab(MyOrderActivity orders, int id) {
        orders.findViewById(id).performClick();
        // Running pending fragment transactions at once makes the chosen tab's fragment the one
        // the next step sees.
        orders.getSupportFragmentManager().executePendingTransactions();
    }

    /** Scrolls the list from its top to its end: load-more. */
    private OrderDetailsActivity detail(String id) throws Exception {
        // Builds the details screen straight from an intent carrying order_id, without going
        // through the list, and returns once the server's sn for that id is on screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", id);
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> server.state().order(id).sn.equals(text(detail, R.id.order_details_number)));
        return detail;
    }

    /** The title bar's more icon, an item of its popup, and the confirm of the dialog it asks. */
    private void more(OrderDetailsActivity detail, int item, String question) {
        detail.findViewById(R.id.navigation_right_image).performClick();
        PopupWindow popup = popup();
        popup.getContentView().findViewById(item).performClick();
        // Tapping an item dismisses the popup before the dialog opens.
        assertFalse(popup.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_commom_content)).getText().toString());
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
    }

    private static PopupWindow popup() {
        // The application's latest popup window, whichever screen showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
