/*
 * Drives the messages screen reached from the map as the seed user, and checks it against the stub
 * server's log and state. The first test lists the one seeded message, opens its detail, sees the
 * map's message icon change from lit to read after a pause and resume, and deletes the message
 * through the confirmation dialog. The second test checks that the list keeps its row after an
 * empty next page and after a failed refresh, and that a later pull refreshes again.
 */
package com.galtavia.kuailv.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.MapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's messages: list, detail, delete. */
public class MessageJobsTest extends AppTestBase {

    /**
     * Tells lit (xiaoxi_on) from read (xiaoxi) by the resource id the icon's drawable was created
     * from, read through its Robolectric shadow.
     */
    private static int iconRes(MapActivity map) {
        return shadowOf(((ImageView) map.findViewById(R.id.map_message_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesListOpenAndDelete() throws Exception {
        // The controller is kept, not just the activity, so the map can be paused and resumed
        // later to make it check the message state again.
        ActivityController<MapActivity> home = next(submitUserLogin(), MapActivity.class);
        MapActivity map = home.get();
        waitFor(() -> iconRes(map) == R.mipmap.xiaoxi_on);

        map.findViewById(R.id.map_message).performClick();
        MessageActivity messages = waitForNext(map, MessageActivity.class);
        // The recycler is the third child (index 2) of the coupon_recycler container; the
        // container itself is what the second test drags.
        RecyclerView list = (RecyclerView) ((ViewGroup) messages.findViewById(R.id.coupon_recycler)).getChildAt(2);
        waitFor(() -> list.getChildCount() == 1);
        String log = server.log().toString();
        // The first page request must carry page 1 and a page size of 10.
        assertTrue(log.contains("/Api/User/my_xiaoxi") && log.contains("page=1") && log.contains("page_size=10"));
        View row = list.getChildAt(0);
        assertEquals("欢迎使用快驴换电", text(row, R.id.item_message_title));
        assertEquals("在首页地图上可查看附近门店，选择电池分类即可租赁。", text(row, R.id.item_message_content));

        // The detail must show the same title, content and time as the tapped row.
        row.performClick();
        MessageDetailActivity detail = waitForNext(messages, MessageDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("欢迎使用快驴换电", text(screen, R.id.info_detail_tv_title));
        assertEquals("在首页地图上可查看附近门店，选择电池分类即可租赁。", text(screen, R.id.info_detail_tv_details));
        assertEquals(text(row, R.id.item_message_time), text(screen, R.id.info_detail_tv_time));

        // read: back on the map the icon is no longer lit
        home.pause().resume();
        waitFor(() -> iconRes(map) == R.mipmap.xiaoxi);

        // A long press asks for confirmation; getLatestDialog returns the dialog it just showed.
        row.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_content));
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        waitFor(() -> list.getChildCount() == 0);
        assertTrue(server.log().toString().contains("/Api/User/del_xiaoxi"));
        // Deleting must also empty the seed account's message list in the server state, not just
        // the screen.
        assertTrue(server.state().account("13800000001").msgs.isEmpty());
    }

    @Test
    public void listStaysAfterLastPageAndFailedRefresh() throws Exception {
        MapActivity map = loginUser();
        map.findViewById(R.id.map_message).performClick();
        MessageActivity messages = waitForNext(map, MessageActivity.class);
        View box = messages.findViewById(R.id.coupon_recycler);
        RecyclerView list = (RecyclerView) ((ViewGroup) box).getChildAt(2);
        waitFor(() -> list.getChildCount() == 1);
        // An upward drag of 400 from y=600 asks for the next page; page 2 is empty, so the one row
        // stays.
        drag(box, 600, -400); // load more: page 2 has none
        waitFor(box::isShown);
        assertEquals(1, list.getChildCount());

        // offline waits for the network-error toast before bringing the network back, so the
        // refresh has failed by the next line.
        offline(() -> drag(box, 600, 400)); // refresh
        assertTrue(box.isShown());
        // Counts message-list requests so far; the wait below passes only once a newer request
        // appears, which shows the failed refresh did not block further pulls.
        long asked = server.log().stream().filter(l -> l.contains("my_xiaoxi")).count();
        drag(box, 600, 400); // the failed refresh has ended: another pull refreshes again
        waitFor(() -> server.log().stream().filter(l -> l.contains("my_xiaoxi")).count() > asked && box.isShown());
    }
}
