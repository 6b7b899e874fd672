/*
 * Supplies the fra_me layout to BaseFragment and performs no further setup when initData is
 * called.
 */
package com.galtavia.kuailv.fragment;

import android.view.View;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseFragment;

/**
 * 我的模块
 */

public class MySelfFragment extends BaseFragment {
    @Override
    protected int initLayout() {
        return R.layout.fra_me;
    }

    @Override
    protected void initData(View view) {

    }
}
