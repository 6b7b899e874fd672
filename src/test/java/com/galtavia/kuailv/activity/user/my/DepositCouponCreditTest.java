/*
 * Covers the deposit list and detail, the coupon list and the credit record, each reached from the
 * map's drawer after login. The tests change orders and balances on the stub server between
 * screens, then check that the reopened screens show the change, including the deposit list's
 * paging and its reload on return.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.Screens;
import com.galtavia.kuailv.activity.user.BuyUseCardActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DepositCouponCreditTest extends UserJobsBase {

    @Test
    public void depositRecordsDetailRenewAndRefund() throws Exception {
        MapActivity map = login();
        MyDepositActivity empty = drawer(map, R.id.menu_wed, MyDepositActivity.class);
        // With no orders the list stays hidden.
        waitFor(() -> !empty.findViewById(R.id.coupon_recycler).isShown());

        String id = rent(true);
        MyDepositActivity deposits = drawer(map, R.id.menu_wed, MyDepositActivity.class);
        RecyclerView rows = waitRows(deposits, 1);
        assertTrue(Screens.texts(deposits).contains("48V20Ah | 300.00 | 1个月 | "));
        // A running lease shows its deposit as frozen (冻结中).
        assertTrue(Screens.texts(deposits).endsWith("冻结中 |"));
        rows.getChildAt(0).performClick();
        DepositDetailActivity detail = waitForNext(deposits, DepositDetailActivity.class);
        waitFor(() -> "¥300.00".equals(text(detail, R.id.deposit_detail_price)));
        assertEquals("48V标准版租赁", text(detail, R.id.deposit_detail_name));
        // The refund action is hidden while the deposit is frozen.
        assertFalse(detail.findViewById(R.id.navigation_right_text).isShown());
        detail.findViewById(R.id.deposit_detail_but).performClick();
        // The renew button hands this order's id on to BuyUseCardActivity.
        assertEquals(id, waitForNext(detail, BuyUseCardActivity.class).getIntent().getStringExtra("order_id"));

        server.state().order(id).status = 3; // the battery went back to the store
        MyDepositActivity done = drawer(map, R.id.menu_wed, MyDepositActivity.class);
        rows = waitRows(done, 1);
        assertTrue(Screens.texts(done).endsWith("可退回 |"));
        rows.getChildAt(0).performClick();
        DepositDetailActivity refund = waitForNext(done, DepositDetailActivity.class);
        // Once the order is done, the detail offers the refund in its title bar.
        assertEquals("退回押金", text(refund, R.id.navigation_right_text));
        assertTrue(refund.findViewById(R.id.navigation_right_text).isShown());
        refund.findViewById(R.id.navigation_right_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退回押金？", ((TextView) dialog.findViewById(R.id.dialog_commom_content)).getText().toString());
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        waitFor(() -> !refund.findViewById(R.id.navigation_right_text).isShown());
        // 30000 is the 300.00 deposit in hundredths, now back on the balance, and the order is
        // marked as refunded.
        assertEquals(30000, server.state().account(PHONE).money);
        assertTrue(server.state().order(id).depositBack);
    }

    @Test
    public void depositPagesAfterAFailedLoadAndOnReturn() throws Exception {
        // Eleven orders are one more than the ten rows of a first page.
        for (int i = 0; i < 11; i++) server.state().addOrder(PHONE, "1", 1, LocalDate.now().plusDays(30));
        MapActivity map = login();
        ((NavigationView) map.findViewById(R.id.nv_layout)).getMenu().performIdentifierAction(R.id.menu_wed, 0);
        ActivityController<MyDepositActivity> deposits = next(map, MyDepositActivity.class);
        RecyclerView rows = waitRows(deposits.get(), 10);
        // A load-more that fails is followed by one that brings the eleventh row.
        loadMoreAfterFailure(rows);
        waitRows(deposits.get(), 11);

        // a detail, and back: the list is read again from the first page
        rows.getChildAt(0).performClick();
        waitForNext(deposits.get(), DepositDetailActivity.class);
        // Pausing and resuming stands for coming back from the detail; the list drops to its first
        // ten rows.
        deposits.pause().resume();
        waitRows(deposits.get(), 10);
    }

    @Test
    public void couponsListOrSayNone() throws Exception {
        MapActivity map = login();
        drawer(map, R.id.menu_tues, MyCouponActivity.class);
        waitForToast("暂无优惠券");

        // The trade-in coupon is claimed straight through the API, so the next opening of the list
        // has one row.
        post("dianchi/old_lingqu");
        MyCouponActivity coupons = drawer(map, R.id.menu_tues, MyCouponActivity.class);
        waitRows(coupons, 1);
        // LocalDate prints as yyyy-MM-dd, so the validity date is expected in that form, 90 days
        // from today.
        assertTrue(Screens.texts(coupons).contains("以旧换新租金抵用券 | 抵扣租金50.00元 | 有效期至" + LocalDate.now().plusDays(90) + " | 未使用"));
    }

    @Test
    public void creditRecordFromTheProfile() throws Exception {
        LoginActivity login = logIn();
        String id = rent(true);
        State.Order order = server.state().order(id);
        // The order is put in use with its end two days past, 6.00 goes on the balance, and the
        // late fee is paid through the API; the expected result is 5 credit points off, 95 in the
        // header and a -5 record.
        order.status = 2;
        order.end = LocalDate.now().minusDays(2);
        server.state().addBalance(PHONE, "6");
        post("Orderu/znjinfo_sub", "order_id", id, "pay_type", "1");

        MapActivity map = waitForNext(login, MapActivity.class);
        NavigationView nav = map.findViewById(R.id.nv_layout);
        // The header's credit text is polled until it reads 95.
        waitFor(() -> "信用度：95".equals(((TextView) nav.getHeaderView(0).findViewById(R.id.navi_credit)).getText().toString()));
        nav.getHeaderView(0).findViewById(R.id.navi_ll).performClick();
        EditPersonActivity person = waitForNext(map, EditPersonActivity.class);
        person.findViewById(R.id.person_credit_rl).performClick();
        CreditActivity credit = waitForNext(person, CreditActivity.class);
        assertEquals("95", text(credit, R.id.credit_number));
        waitRows(credit, 1);
        assertTrue(Screens.texts(credit).contains("订单" + order.sn + "超期使用 | "));
        assertTrue(Screens.texts(credit).endsWith("-5 |"));
    }
}
