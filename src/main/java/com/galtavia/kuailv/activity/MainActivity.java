/*
 * Hosts five bottom tabs, each paired by index with one fragment shown in the same container. At
 * start only the home and near fragments are added, with near hidden. Any other fragment is added
 * the first time its tab is chosen and is only hidden and shown after that. A tab can change
 * through a button click or through a new intent carrying "in_page". Both paths share
 * currentTabIndex, which tracks the fragment now visible.
 */
package com.galtavia.kuailv.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.fragment.DiscountsFragment;
import com.galtavia.kuailv.fragment.HomeFragment;
import com.galtavia.kuailv.fragment.MySelfFragment;
import com.galtavia.kuailv.fragment.NearFragment;
import com.galtavia.kuailv.fragment.OrderFragment;

public class MainActivity extends BaseActivity {

    @BindView(R.id.btn_home)
    Button mHome;
    @BindView(R.id.btn_near)
    Button mNear;
    @BindView(R.id.btn_discounts)
    Button mDiscounts;
    @BindView(R.id.btn_order)
    Button mOrder;
    @BindView(R.id.btn_myself)
    Button mMyself;
    /**
     * Both arrays use the same order, 0 home through 4 myself, and the switching code depends on
     * matching indices.
     */
    private Button[] mTabs;
    private Fragment[] fragments;
    private HomeFragment homeFragment;
    private NearFragment nearFragment;
    private DiscountsFragment discountsFragment;
    private OrderFragment orderFragment;
    private MySelfFragment mySelfFragment;
    /**
     * Starts at 0, matching the home fragment shown in initData.
     */
    private int currentTabIndex;
    /**
     * The requested tab, set by a click or by a new intent before the switch runs.
     */
    private int index;

    @Override
    protected int initLayout() {
        return R.layout.act_main;
    }

    @Override
    protected void initData() {
        mTabs = new Button[5];
        mTabs[0] = mHome;
        mTabs[1] = mNear;
        mTabs[2] = mDiscounts;
        mTabs[3] = mOrder;
        mTabs[4] = mMyself;

        // Marks home as selected to match the fragment shown first.
        mTabs[0].setSelected(true);

        homeFragment = new HomeFragment();
        nearFragment = new NearFragment();
        discountsFragment = new DiscountsFragment();
        orderFragment = new OrderFragment();
        mySelfFragment = new MySelfFragment();

        fragments = new Fragment[]{homeFragment, nearFragment, discountsFragment
                , orderFragment, mySelfFragment};
        // Near is added up front but hidden, so it is already attached when first chosen and only
        // needs to be shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home_fragment, homeFragment)
                .add(R.id.home_fragment, nearFragment)
                .hide(nearFragment)
                .show(homeFragment)
                .commit();

    }

    @OnClick({R.id.btn_home, R.id.btn_near, R.id.btn_discounts, R.id.btn_order, R.id.btn_myself})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_home:
                index = 0;
                break;
            case R.id.btn_near:
                index = 1;
                break;
            case R.id.btn_discounts:
                index = 2;
                break;
            case R.id.btn_order:
                index = 3;
                break;
            case R.id.btn_myself:
                index = 4;
                break;
        }


        // Choosing the tab already shown changes nothing.
        if (currentTabIndex != index) {
            setTabColor(index);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Adding a fragment that is already added throws IllegalStateException, so each
            // fragment is added only once.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.home_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
            mTabs[currentTabIndex].setSelected(false);
            //把当前tab设为选中状态
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        }
    }

    /**
     * Turns the chosen tab's text black and the rest white. For example, index 2 makes only the
     * discounts button black.
     */
    private void setTabColor(int indexColor) {
        mTabs[0].setTextColor(getResources().getColor(indexColor == 0 ? R.color.black : R.color.white));
        mTabs[1].setTextColor(getResources().getColor(indexColor == 1 ? R.color.black : R.color.white));
        mTabs[2].setTextColor(getResources().getColor(indexColor == 2 ? R.color.black : R.color.white));
        mTabs[3].setTextColor(getResources().getColor(indexColor == 3 ? R.color.black : R.color.white));
        mTabs[4].setTextColor(getResources().getColor(indexColor == 4 ? R.color.black : R.color.white));
    }

    private long time = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the tab from "in_page", defaulting to 0 (home). The value must be 0 to 4, because
        // it indexes both arrays directly.
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Unlike the click handler, this always moves the selected flag, even when the tab does not
     * change.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            setTabColor(index);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.home_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
}
