/*
 * Supplies the fra_order layout to BaseFragment and performs no further setup when initData is
 * called.
 */
package com.galtavia.kuailv.fragment;

import android.view.View;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseFragment;

/**
 * 订单模块
 */

public class OrderFragment extends BaseFragment {
    @Override
    protected int initLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initData(View view) {

    }
}
