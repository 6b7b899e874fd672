/*
 * Security center screen: three entries open the password change, real-name certification and
 * withdrawal-password screens. Two labels show the stored state of the last two. The labels are
 * filled in onResume rather than initData, so coming back from CertificationActivity or
 * WithdrawalPassWordActivity shows whatever those screens have stored by then.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

public class SafetyCenterActivity extends BaseActivity {

    @BindView(R.id.safe_real_name_state)
    TextView mNameState;

    @BindView(R.id.safe_withdrawal_state)
    TextView mWithdrawalState;

    @Override
    protected int initLayout() {
        return R.layout.act_safe;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("安全中心");
    }

    @OnClick({R.id.safe_password, R.id.safe_real_name, R.id.safe_withdrawal})
    public void onViewClicked(View view) {
        // One Intent is built for each click, and each case sets only its target class, without
        // extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.safe_password:
                intent.setClass(this, EditPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.safe_real_name:
                intent.setClass(this, CertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.safe_withdrawal:
                intent.setClass(this, WithdrawalPassWordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label text comes straight from the stored value, with no mapping in between.
        mNameState.setText(SharedPreferencesUtil.getIfRenZhengName(this));
        // The same flag MyWalletActivity checks before it allows a withdrawal: true shows "已设置"
        // and false shows "未设置".
        mWithdrawalState.setText(SharedPreferencesUtil.getIsSetup(this) ? "已设置" : "未设置");
    }
}
