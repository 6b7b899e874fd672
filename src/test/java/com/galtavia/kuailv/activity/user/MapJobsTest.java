/*
 * Drives the user home map and the screens reached from it. It covers station markers loaded from
 * the device position, the ad popup, the category strip, the drawer and its menu, panning and
 * recentring, and double back to exit. It also covers the station info window with calls and
 * map-app routes, address search returning a point, the customer-service call, the agreement
 * screen, and the forced app update. Most tests start from loginUser or mapWithStations and then
 * read AMap markers, dialogs, popups and started intents through Robolectric shadows. The update
 * test registers this class on EventBus so onUpdateEvent can collect the update events into the
 * events list, and it unregisters at the end.
 */
package com.galtavia.kuailv.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.my.MyCouponActivity;
import com.galtavia.kuailv.activity.user.my.MyDepositActivity;
import com.galtavia.kuailv.activity.user.my.MyOrderActivity;
import com.galtavia.kuailv.activity.user.my.MyWalletActivity;
import com.galtavia.kuailv.activity.user.my.SetUpActivity;
import com.galtavia.kuailv.updata.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User home (map), address search, customer service, the user agreement and the forced update. */
public class MapJobsTest extends AppTestBase {
    private static final String PHONE = "13800000001";
    /**
     * Filled only while this test object is registered on EventBus, which only
     * newerServerVersionForcesDownload does.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onUpdateEvent(EventMessage message) {
        // Each entry has the form type:flag, for example "18:true".
        events.add(message.getMessageType() + ":" + message.isDownLoading());
    }

    /** Logs in and waits until the stations near the device are on the map. */
    private MapActivity mapWithStations() throws Exception {
        MapActivity map = loginUser();
        // Waiting for any marker on screen is the sign that the station list for the device
        // position has arrived.
        waitFor(() -> !aMap(map).getMapScreenMarkers().isEmpty());
        return map;
    }

    private static AMap aMap(MapActivity map) {
        return ((MapView) map.findViewById(R.id.map)).getMap();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next launch
     * only. An explicit intent yields its class name, and an implicit one yields action and data,
     * for example "android.intent.action.CALL tel:13900000001". It returns null when nothing was
     * started.
     */
    private static String started(MapActivity map) {
        Intent next = shadowOf(map).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    private static void assertAt(LatLng expected, AMap aMap) {
        // The camera target has to match within 1e-6 degrees in each axis.
        assertEquals(expected.latitude, aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(expected.longitude, aMap.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void mapHomeShowsStationsProfileAndMenus() throws Exception {
        // is_tanceng is set before login; the test then expects the ad popup below.
        server.state().is_tanceng = "1";
        // The avatar URL points at the test server, so the later wait for GET /Public/logo.png
        // shows the drawer loaded it.
        server.state().account(PHONE).user_head = server.url() + "/Public/logo.png";
        MapActivity map = mapWithStations();
        AMap aMap = aMap(map);
        List<Marker> markers = aMap.getMapScreenMarkers();
        // Four stations are shown, and none has 上海 in its title, for a request sent with the
        // device latitude and longitude.
        assertEquals(4, markers.size());
        assertEquals("快驴换电·武林店", markers.get(0).getTitle());
        for (Marker m : markers) {
            assertFalse(m.getTitle().contains("上海"));
        }
        assertTrue(server.log().toString().contains("/Api/dianchi/index"));
        assertTrue(server.log().toString().contains("lat=" + AMapLocationClient.LATITUDE));
        assertTrue(server.log().toString().contains("lng=" + AMapLocationClient.LONGITUDE));
        // the ad popup dianchi/index asked for, closed by its button
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ad.isShowing());
        // The banner image must be fetched before the popup is closed.
        waitFor(() -> server.log().contains("GET /Public/ggbanner.png -> 200"));
        ad.getContentView().findViewById(R.id.pop_ad_close).performClick();
        assertFalse(ad.isShowing());
        // category strip: the first selected, a tap selects another
        RecyclerView strip = map.findViewById(R.id.map_recycler);
        waitFor(() -> strip.getChildCount() == 2);
        assertEquals("电动车电池", text(strip.getChildAt(0), R.id.item_map_name));
        assertEquals("汽车电瓶", text(strip.getChildAt(1), R.id.item_map_name));
        strip.getChildAt(1).performClick();
        // Selection is shown by item_map_view: VISIBLE on the tapped tab and GONE on the previous
        // one.
        waitFor(() -> strip.getChildAt(1).findViewById(R.id.item_map_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.item_map_view).getVisibility());
        // click reports false for the tab that is already selected.
        assertFalse(click(strip.getChildAt(1))); // the selected tab takes no tap
        // drawer header from User/userinfo, message icon lit by the unread welcome message
        NavigationView nav = map.findViewById(R.id.nv_layout);
        View header = nav.getHeaderView(0);
        waitFor(() -> "快驴用户".equals(text(header, R.id.navi_name)));
        assertEquals("信用度：100", text(header, R.id.navi_credit));
        waitFor(() -> server.log().contains("GET /Public/logo.png -> 200"));
        ImageView icon = map.findViewById(R.id.map_message_iv);
        // The icon changes to the xiaoxi_on drawable once the unread message is known.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.xiaoxi_on);
        // the drawer and its items
        map.findViewById(R.id.map_person).performClick();
        DrawerLayout drawer = map.findViewById(R.id.drawer_layout);
        // One second of looper time runs the slide; the final frame and an idle are still needed
        // before isDrawerOpen reports true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the slide (nothing is drawn here)
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        int[] items = {R.id.menu_mon, R.id.menu_tues, R.id.menu_wed, R.id.menu_thurs, R.id.menu_setup};
        Class<?>[] screens = {MyWalletActivity.class, MyCouponActivity.class, MyDepositActivity.class,
                MyOrderActivity.class, SetUpActivity.class};
        // Items and screens pair by index, and started consumes each launch, so every item is
        // checked against its own intent.
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started(map));
        }
        // a pan reloads the stations there, in place of the old markers; after the next fix map_location
        // recentres on the device
        Marker before = markers.get(0);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2598, 120.1650)));
        waitFor(() -> server.log().toString().contains("lat=30.2598"));
        // markers is the list fetched earlier; the wait ends when the map has changed it in size
        // or first element, and the count must still be four.
        waitFor(() -> markers.size() != 4 || markers.get(0) != before);
        assertEquals(4, markers.size());
        // Two more seconds of idle must leave the camera where it was panned, so only map_location
        // moves it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertAt(new LatLng(30.2598, 120.1650), aMap);
        map.findViewById(R.id.map_location).performClick();
        assertAt(new LatLng(AMapLocationClient.LATITUDE, AMapLocationClient.LONGITUDE), aMap);
        // back twice exits
        map.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(map.isFinishing());
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }

    @Test
    public void stationInfoWindowCallsAndOffersMapApps() throws Exception {
        MapActivity map = mapWithStations();
        Marker marker = aMap(map).getMapScreenMarkers().get(0);
        // clickMarker returning true means the marker click was handled and its info window built.
        assertTrue(aMap(map).clickMarker(marker));
        View window = marker.getInfoWindowView();
        assertEquals("快驴换电·武林店", text(window, R.id.title));
        assertEquals("杭州市下城区武林路128号", text(window, R.id.snippet));
        assertEquals("13900000001", text(window, R.id.phone));
        // phone icon → call dialog → call
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        window.findViewById(R.id.badge).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000001", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_content));
        assertEquals("拨打电话", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_submit));
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        assertEquals(Intent.ACTION_CALL + " tel:13900000001", started(map));
        assertFalse(dialog.isShowing());
        // arrow → map-app chooser; no map app installed
        window.findViewById(R.id.but).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        assertEquals("百度地图", text(chooser.getContentView(), R.id.map_baidu));
        // With no Gaode app installed, tapping its row toasts and closes the chooser.
        chooser.getContentView().findViewById(R.id.map_gaode).performClick();
        assertEquals("请先安装高德地图客户端", toast());
        assertFalse(chooser.isShowing());
        // Tencent Maps installed: the route ends at the station's point as the map has it
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(map.getPackageManager()).installPackage(tencent);
        window.findViewById(R.id.but).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.map_teng).performClick();
        LatLng station = marker.getOptions().getPosition();
        // The route target is read from the marker's own options, so the test matches the
        // coordinates the map holds.
        assertTrue(started(map).contains("&tocoord=" + station.latitude + "," + station.longitude + "&"));
    }

    @Test
    public void searchReturnsPlaceAndMapRecentres() throws Exception {
        MapActivity map = mapWithStations();
        map.findViewById(R.id.map_search).performClick();
        SearchActivity search = waitForNext(map, SearchActivity.class);
        RecyclerView tips = search.findViewById(R.id.search_recycler);
        ((EditText) search.findViewById(R.id.search_ed)).setText("7路");
        waitFor(() -> tips.getChildCount() == 1);
        // The single tip for "7路" has no point, so tapping it leaves search open.
        tips.getChildAt(0).performClick(); // a bus line has no point to go to
        assertFalse(search.isFinishing());
        ((EditText) search.findViewById(R.id.search_ed)).setText("广场");
        waitFor(() -> tips.getChildCount() == 2);
        assertEquals("武林广场", text(tips.getChildAt(0), R.id.item_search_name));
        assertEquals("西湖文化广场", text(tips.getChildAt(1), R.id.item_search_name));
        tips.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // Picking a place finishes search with result code 100.
        assertEquals(100, shadowOf(search).getResultCode());
        // Robolectric does not deliver results by itself, so the result is handed to the map with
        // receiveResult.
        shadowOf(map).receiveResult(search.getIntent(), 100, shadowOf(search).getResultIntent());
        assertAt(new LatLng(30.2721, 120.1637), aMap(map));
        // After recentring, the stations are asked for again at the new latitude.
        waitFor(() -> server.log().toString().contains("lat=30.2721"));
        // cancel returns no data, the map stays
        map.findViewById(R.id.map_search).performClick();
        SearchActivity again = waitForNext(map, SearchActivity.class);
        again.findViewById(R.id.search_cancel).performClick();
        assertTrue(again.isFinishing());
        // Cancel finishes without a result intent, and feeding that null back leaves the camera at
        // the earlier place.
        assertNull(shadowOf(again).getResultIntent());
        shadowOf(map).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
        assertAt(new LatLng(30.2721, 120.1637), aMap(map));
    }

    @Test
    public void customerServiceDialsSavedPhone() throws Exception {
        MapActivity map = loginUser();
        map.findViewById(R.id.map_service).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_title));
        // The dialog shows the customer-service phone saved at login.
        assertEquals("400-880-1234", text(dialog.getWindow().getDecorView(), R.id.dialog_commom_content));
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        // asks for CALL_PHONE; granted, it dials
        assertEquals(MapActivity.REQUEST_CODE_ASK_CALL_PHONE, shadowOf(map).getLastRequestedPermission().requestCode);
        map.onRequestPermissionsResult(MapActivity.REQUEST_CODE_ASK_CALL_PHONE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL + " tel:400-880-1234", started(map));
    }

    @Test
    public void agreementOpensUntilAccepted() throws Exception {
        // With is_xieyi "0" on the account, login is followed by UserAgreementActivity.
        server.state().account(PHONE).is_xieyi = "0";
        MapActivity map = loginUser();
        UserAgreementActivity agreement = waitForNext(map, UserAgreementActivity.class);
        assertEquals("快驴换电用户租赁协议", text(agreement.getWindow().getDecorView(), R.id.user_title));
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.user_content).startsWith("一、用户租赁电池需缴纳押金"));
        assertEquals("《快驴换电用户租赁协议》", text(agreement.getWindow().getDecorView(), R.id.user_xieyi));
        // The button with the box unticked only toasts and keeps the screen open.
        agreement.findViewById(R.id.user_but).performClick();
        assertEquals("请同意快驴换电用户租赁协议", toast());
        assertFalse(agreement.isFinishing());
        // Idling around the clicks lets pending main-looper work run before the next action.
        shadowOf(Looper.getMainLooper()).idle();
        agreement.findViewById(R.id.user_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        agreement.findViewById(R.id.user_but).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void newerServerVersionForcesDownload() throws Exception {
        // A server version of 2 against the app's 1.0 brings up the update dialog.
        server.state().version = 2;
        EventBus.getDefault().register(this);
        MapActivity map = loginUser();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        assertEquals("app更新\n当前版本：1.0", shadowOf(update).getMessage().toString());
        // The update dialog cannot be cancelled.
        assertFalse(shadowOf(update).isCancelable());
        // Storage permission is granted first so the download starts on the positive button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> events.size() == 2);
        // A download emits exactly two events of type 18, first with downloading true and then
        // false.
        assertEquals("[18:true, 18:false]", events.toString());
        assertFalse(map.IsDownLoad);
        // After the download the map starts an install view intent with the APK MIME type, and the
        // progress dialog ends at 100 and is dismissed.
        Intent install = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        File apk = new File(map.getExternalFilesDir(null), "appdianchi.apk");
        // The saved file must have the same length as stubs/data/appdianchi.apk.
        assertEquals(new File("stubs/data/appdianchi.apk").length(), apk.length());
        assertTrue(server.log().contains("GET /Public/appdianchi.apk -> 200"));
        // refusing the forced update exits the map
        MapActivity again = Robolectric.buildActivity(MapActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != update);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(again::isFinishing);
        assertEquals("17:false", events.get(2));
        EventBus.getDefault().unregister(this);
    }
}
