/*
 * Shows the user's insurance records split across four tabs, each backed by its own fragment in
 * the order_fragment container. initData relabels three tabs, fills mTabs and fragments in the
 * same order and shows the first fragment. After that, tab clicks and new intents hide the visible
 * fragment and show the chosen one, adding it the first time it is used. index holds the requested
 * tab and currentTabIndex the one on screen, so both must stay within 0 to 3 to match the arrays.
 */
package com.galtavia.kuailv.activity.user.my;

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
import com.galtavia.kuailv.fragment.batterylease.insurance.InsuranceAllFragment;
import com.galtavia.kuailv.fragment.batterylease.insurance.InsuranceSuccessFragment;
import com.galtavia.kuailv.fragment.batterylease.insurance.InsuranceUnFragment;
import com.galtavia.kuailv.fragment.batterylease.insurance.InsuranceUseFragment;

/**
 * 我的保险
 */
public class MyInsuranceActivity extends BaseActivity {

    @BindView(R.id.order_all_tv)
    TextView mAllTv;
    @BindView(R.id.order_all_v)
    View mAllV;
    @BindView(R.id.order_all_rl)
    RelativeLayout mAllRl;
    @BindView(R.id.order_unuse_tv)
    TextView mUnUseTv;
    @BindView(R.id.order_unuse_v)
    View mUnUseV;
    @BindView(R.id.order_unuse_rl)
    RelativeLayout mUnUseRl;
    @BindView(R.id.order_use_rv)
    TextView mUseTv;
    @BindView(R.id.order_use_v)
    View mUseV;
    @BindView(R.id.order_use_rl)
    RelativeLayout mUseRl;
    @BindView(R.id.order_success_tv)
    TextView mSuccessTv;
    @BindView(R.id.order_success_v)
    View mSuccessV;
    @BindView(R.id.order_success_rl)
    RelativeLayout mSuccessRl;

    private InsuranceAllFragment allFragment; //全部
    private InsuranceUnFragment unUseFragment;   //未失效
    private InsuranceUseFragment useFragment;       //已生效
    private InsuranceSuccessFragment successFragment;   //已失效
    private Fragment[] fragments;
    private RelativeLayout[] mTabs;

    /**
     * Tab asked for by the latest click or intent; the switching code reads it right after it is
     * set.
     */
    private int index;

    /**
     * Tab whose fragment is currently visible; starts at 0, matching the fragment that initData
     * shows.
     */
    private int currentTabIndex;

    @Override
    protected int initLayout() {
        return R.layout.act_my_order;
    }

    @Override
    protected void initData() {
        setNavigation();
        // Three tab titles are set in code over what act_my_order holds; the first tab keeps the
        // text the layout gives it.
        mUnUseTv.setText("未失效");
        mUseTv.setText("已生效");
        mSuccessTv.setText("已失效");
        mTabs = new RelativeLayout[4];
        mTabs[0] = mAllRl;
        mTabs[1] = mUnUseRl;
        mTabs[2] = mUseRl;
        mTabs[3] = mSuccessRl;
        mTabs[0].setSelected(true);

        allFragment = new InsuranceAllFragment();
        unUseFragment = new InsuranceUnFragment();
        useFragment = new InsuranceUseFragment();
        successFragment = new InsuranceSuccessFragment();

        // Same order as mTabs and as the index values in onViewClicked, so one number picks both
        // the fragment and its tab view.
        fragments = new Fragment[]{allFragment, unUseFragment, useFragment, successFragment};

        // Only the first fragment is added here; each of the other three is added on its first
        // selection.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.order_fragment, allFragment)
                .show(allFragment)
                .commit();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的保险");

    }

    @OnClick({R.id.order_all_rl, R.id.order_success_rl, R.id.order_unuse_rl, R.id.order_use_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_all_rl:
                index = 0;
                setTabColor(index);
                break;
            case R.id.order_unuse_rl:
                index = 1;
                setTabColor(index);
                break;
            case R.id.order_use_rl:
                index = 2;
                setTabColor(index);
                break;
            case R.id.order_success_rl:
                index = 3;
                setTabColor(index);
                break;
        }
        // Example: tab 0 is showing and the third tab is tapped, so index is 2. Fragment 0 is
        // hidden, fragment 2 is added if this is its first time and then shown, and
        // currentTabIndex becomes 2. Tapping the visible tab skips the transaction and only
        // re-applies the selection state.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Hidden fragments stay added, so returning to a tab shows the existing instance
            // instead of adding it a second time.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.order_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extra must be 0 to 3. A missing extra gives 0, and a larger value would index past
        // the end of fragments and mTabs.
        index = intent.getIntExtra("in_page", 0);
        setTabColor(index);
        switchPager();
    }

    private void switchPager() {

        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.order_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Colours the given tab's text blue and shows its underline view while greying the others and
     * hiding their underlines; a value outside 0 to 3 greys all four.
     */
    public void setTabColor(int tabColor) {
        mAllTv.setTextColor(getResources().getColor(tabColor == 0 ? R.color.blue : R.color.dark2));
        mAllV.setVisibility(tabColor == 0 ? View.VISIBLE : View.GONE);
        mUnUseTv.setTextColor(getResources().getColor(tabColor == 1 ? R.color.blue : R.color.dark2));
        mUnUseV.setVisibility(tabColor == 1 ? View.VISIBLE : View.GONE);
        mUseTv.setTextColor(getResources().getColor(tabColor == 2 ? R.color.blue : R.color.dark2));
        mUseV.setVisibility(tabColor == 2 ? View.VISIBLE : View.GONE);
        mSuccessTv.setTextColor(getResources().getColor(tabColor == 3 ? R.color.blue : R.color.dark2));
        mSuccessV.setVisibility(tabColor == 3 ? View.VISIBLE : View.GONE);
    }
}
