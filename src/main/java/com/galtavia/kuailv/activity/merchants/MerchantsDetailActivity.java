/*
 * Shows the logged-in merchant's stored profile and deposit values, read from
 * SharedPreferencesUtil without any network request. The values are loaded in onResume rather than
 * initData, so text that another screen writes to preferences appears when the user returns here.
 */
package com.galtavia.kuailv.activity.merchants;

import android.widget.TextView;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

public class MerchantsDetailActivity extends BaseActivity {

    @BindView(R.id.merchants_detail_margin)
    TextView mMargin;
    @BindView(R.id.merchants_detail_use_margin)
    TextView mUseMargin;
    @BindView(R.id.merchants_detail_name)
    TextView mName;
    @BindView(R.id.merchants_detail_number)
    TextView mNumber;
    @BindView(R.id.merchants_detail_pop)
    TextView mPop;
    @BindView(R.id.merchants_detail_phone)
    TextView mPhone;
    @BindView(R.id.merchants_detail_address)
    TextView mAddress;

    @Override
    protected int initLayout() {
        return R.layout.act_merchants_detail;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each getter reads one saved value. The merchant login screen writes the name, code,
        // phone and address shown here.
        mMargin.setText(SharedPreferencesUtil.getYaJin(this));
        mUseMargin.setText(SharedPreferencesUtil.getKeYaJin(this));
        mName.setText(SharedPreferencesUtil.getUserName(this));
        mNumber.setText(SharedPreferencesUtil.getUserCode(this));
        mPop.setText(SharedPreferencesUtil.getNiCheng(this));
        mPhone.setText(SharedPreferencesUtil.getPhone(this));
        mAddress.setText(SharedPreferencesUtil.getAddress(this));

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("商户信息");
    }
}
