/*
 * Exercises the tab shell, MainActivity, and other screens whose tabs swap fragments. The shell is
 * reached the app's way, from a login screen built with type 1 whose back arrow starts it. One
 * test taps each bottom tab and checks the visible fragment, text colour and selection; others
 * check the near tab's top strip, the home categories, and the battery and insurance screens,
 * including a BatteryListActivity that has been recreated. RecyclerViews are measured and laid out
 * by hand so that they create their rows before rows are read or tapped.
 */
package com.galtavia.kuailv.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.galtavia.kuailv.AppTestBase;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.BatteryListActivity;
import com.galtavia.kuailv.activity.merchants.MyBatteryActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.my.MyInsuranceActivity;
import com.galtavia.kuailv.fragment.DiscountsFragment;
import com.galtavia.kuailv.fragment.HomeFragment;
import com.galtavia.kuailv.fragment.MySelfFragment;
import com.galtavia.kuailv.fragment.NearFragment;
import com.galtavia.kuailv.fragment.OrderFragment;
import com.galtavia.kuailv.fragment.batterylease.battery.UnusedFragment;
import com.galtavia.kuailv.fragment.batterylease.battery.UseFragment;
import com.galtavia.kuailv.fragment.batterylease.insurance.InsuranceSuccessFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TabShellTest extends AppTestBase {

    private MainActivity openTabShell() throws Exception {
        // A log-out opens the login screen with type 1; its back arrow opens the tab shell.
        Intent intent = new Intent().putExtra("type", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.navigation_back_but).performClick();
        return waitForNext(login, MainActivity.class);
    }

    /**
     * Returns the first visible fragment in list order; with none visible it returns null, and the
     * caller's getClass then throws.
     */
    private static Fragment shown(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragmentsAndColours() throws Exception {
        MainActivity main = openTabShell();
        // btn_near comes first and btn_home last, so after the loop btn_near is a deselected tab
        // whose colour can be checked.
        int[] tabs = {R.id.btn_near, R.id.btn_discounts, R.id.btn_order, R.id.btn_myself, R.id.btn_home};
        Class<?>[] expected = {NearFragment.class, DiscountsFragment.class, OrderFragment.class,
                MySelfFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Button tab = main.findViewById(tabs[i]);
            click(tab);
            assertEquals(expected[i], shown(main.getSupportFragmentManager().getFragments()).getClass());
            // The selected tab's text turns black; the check after the loop shows a deselected tab
            // turns white.
            assertEquals(main.getResources().getColor(R.color.black), tab.getCurrentTextColor());
            assertTrue(tab.isSelected());
        }
        assertEquals(main.getResources().getColor(R.color.white),
                ((Button) main.findViewById(R.id.btn_near)).getCurrentTextColor());
    }

    @Test
    public void nearTabDrawsItsTopStrip() throws Exception {
        MainActivity main = openTabShell();
        click(main, R.id.btn_near);
        RecyclerView top = main.findViewById(R.id.near_top_recycler);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit 720×100 layout then makes the
        // recycler bind its first rows so getChildAt(0) exists.
        top.measure(0, 0);
        top.layout(0, 0, 720, 100);
        // The first entry of the near tab's top strip reads "0".
        assertEquals("0", ((TextView) top.getChildAt(0).findViewById(R.id.item_map_name)).getText().toString());
    }

    @Test
    public void homeCategoriesOpenBatteriesAndRenting() throws Exception {
        MainActivity main = openTabShell();
        RecyclerView categories = main.findViewById(R.id.fra_home_recycler);
        categories.measure(0, 0);
        categories.layout(0, 0, 720, 600);
        // Row 0 of the home categories opens the battery list, whose top strip holds 10 entries.
        categories.getChildAt(0).performClick();
        HomeBatteryListActivity batteries = waitForNext(main, HomeBatteryListActivity.class);
        RecyclerView top = batteries.findViewById(R.id.home_battery_list_top_recycler);
        assertEquals(10, top.getAdapter().getItemCount());
        // The back arrow only finishes the battery list; it starts nothing.
        batteries.findViewById(R.id.home_battery_list_back).performClick();
        assertTrue(batteries.isFinishing());
        // 租赁 with no saved login asks for one.
        categories.getChildAt(3).performClick();
        waitForNext(main, LoginActivity.class);
    }

    @Test
    public void batteryAndInsuranceScreensSwitchTabs() throws Exception {
        // MyBatteryActivity is built directly; its grid's first cell opens BatteryListActivity
        // titled 全部.
        MyBatteryActivity mine = Robolectric.buildActivity(MyBatteryActivity.class).setup().get();
        RecyclerView grid = mine.findViewById(R.id.my_battery_recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1000);
        grid.getChildAt(0).performClick();
        ActivityController<BatteryListActivity> screen = next(mine, BatteryListActivity.class);
        BatteryListActivity list = screen.get();
        assertEquals("全部", ((TextView) list.findViewById(R.id.navigation_title)).getText().toString());
        // Tapping battery_list_no_rl turns its label blue.
        click(list, R.id.battery_list_no_rl);
        assertEquals(list.getResources().getColor(R.color.blue),
                ((TextView) list.findViewById(R.id.battery_list_no_tv)).getCurrentTextColor());
        // recreated (e.g. turned): the fragments it held come back, and the tabs still switch them
        BatteryListActivity again = screen.recreate().get();
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
        // After recreation UseFragment is the visible one, and tapping battery_list_no_rl still
        // switches to UnusedFragment.
        assertEquals(UseFragment.class, shown(again.getSupportFragmentManager().getFragments()).getClass());
        click(again, R.id.battery_list_no_rl);
        assertEquals(UnusedFragment.class, shown(again.getSupportFragmentManager().getFragments()).getClass());

        MyInsuranceActivity insurance = Robolectric.buildActivity(MyInsuranceActivity.class).setup().get();
        // Tapping order_success_rl shows InsuranceSuccessFragment, and the tab label reads 已失效.
        click(insurance, R.id.order_success_rl);
        assertEquals(InsuranceSuccessFragment.class,
                shown(insurance.getSupportFragmentManager().getFragments()).getClass());
        assertEquals("已失效", ((TextView) insurance.findViewById(R.id.order_success_tv)).getText().toString());
    }
}
