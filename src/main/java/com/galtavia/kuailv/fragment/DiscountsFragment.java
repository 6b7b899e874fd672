/*
 * Supplies the fra_discounts layout to BaseFragment and performs no further setup when initData is
 * called.
 */
package com.galtavia.kuailv.fragment;

import android.view.View;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseFragment;

public class DiscountsFragment extends BaseFragment {
    @Override
    protected int initLayout() {
        return R.layout.fra_discounts;
    }

    @Override
    protected void initData(View view) {

    }
}
