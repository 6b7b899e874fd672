/*
 * Hosts two fragment tabs, UseFragment and UnusedFragment, in one container and switches between
 * them by hiding one and showing the other, so both keep their state. initData creates the
 * fragments, or recovers them by tag, and shows the first tab. A tap on either tab header, or an
 * intent carrying "in_page", picks a new index. fragments and mTabs share that index, and
 * currentTabIndex records which tab is on screen; setTabColor restyles the header texts and
 * underline views to match.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.fragment.batterylease.battery.UnusedFragment;
import com.galtavia.kuailv.fragment.batterylease.battery.UseFragment;

public class BatteryListActivity extends BaseActivity {


    @BindView(R.id.battery_list_use_tv)
    TextView mUseTv;
    @BindView(R.id.battery_list_use_v)
    View mUseV;
    @BindView(R.id.battery_list_no_tv)
    TextView mNoTv;
    @BindView(R.id.battery_list_no_v)
    View mNoV;
    @BindView(R.id.battery_list_use_rl)
    RelativeLayout mUseRl;
    @BindView(R.id.battery_list_no_rl)
    RelativeLayout mNoRl;
    /**
     * fragments and mTabs are parallel arrays: index 0 is the use tab and index 1 is the unused
     * tab.
     */
    private Fragment[] fragments;
    private RelativeLayout[] mTabs;
    /**
     * Target tab chosen by the last click or intent, compared with currentTabIndex before any
     * switch.
     */
    private int index;
    // 当前 tab 的index
    private int currentTabIndex;

    private UseFragment useFragment;
    private UnusedFragment unusedFragment;
    private String title;

    @Override
    protected int initLayout() {
        return R.layout.act_battery_list;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        setNavigation();
        mTabs = new RelativeLayout[2];
        mTabs[0] = mUseRl;
        mTabs[1] = mNoRl;
        // Marks the first header as selected to match the fragment that initData shows.
        mTabs[0].setSelected(true);
        // A recreated activity gets both fragments back from the fragment manager; only a new
        // one creates and adds them.
        useFragment = (UseFragment) getSupportFragmentManager().findFragmentByTag("use");
        unusedFragment = (UnusedFragment) getSupportFragmentManager().findFragmentByTag("unused");
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (useFragment == null) {
            useFragment = new UseFragment();
            unusedFragment = new UnusedFragment();
            // The null check looks only at useFragment because both fragments are added in the
            // same transaction; both share one container, and visibility rather than replacement
            // decides which one shows.
            trx.add(R.id.battery_list_fragment, useFragment, "use").add(R.id.battery_list_fragment, unusedFragment, "unused");
        }
        fragments = new Fragment[]{useFragment, unusedFragment};
        // The second fragment is hidden, so currentTabIndex starting at 0 matches what is on
        // screen.
        trx.hide(unusedFragment).show(useFragment).commit();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(title);
    }

    @OnClick({R.id.battery_list_use_rl, R.id.battery_list_no_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.battery_list_use_rl:
                index = 0;
                break;
            case R.id.battery_list_no_rl:
                index = 1;
                break;
        }
        //判断是否是当前tab
        if (currentTabIndex != index) {
            setTabColor(index);

            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // The add branch covers a fragment the manager does not yet hold; after initData has
            // added both, it is normally skipped.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.battery_list_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
            mTabs[currentTabIndex].setSelected(false);
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        }

    }

    private void setTabColor(int indexColor) {
        // Each header text turns blue when its index is chosen and dark2 otherwise, and its
        // underline view is visible only when chosen.
        mUseTv.setTextColor(getResources().getColor(indexColor == 0 ? R.color.blue : R.color.dark2));
        mUseV.setVisibility(indexColor == 0 ? View.VISIBLE : View.GONE);
        mNoTv.setTextColor(getResources().getColor(indexColor == 1 ? R.color.blue : R.color.dark2));
        mNoV.setVisibility(indexColor == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0, the first tab; for example, in_page=1 while tab 0 is
        // showing hides UseFragment and shows UnusedFragment.
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Makes the same switch as onViewClicked, except that the header selection flags are reset
     * even when the index is unchanged.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            setTabColor(index);

            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.battery_list_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
}
