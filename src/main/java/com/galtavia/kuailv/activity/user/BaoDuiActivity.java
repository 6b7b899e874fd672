/*
 * Read-only screen that shows lost-report contact details (name, QQ, WeChat and phone) taken
 * straight from the starting intent's string extras.
 */
package com.galtavia.kuailv.activity.user;

import android.widget.TextView;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;

public class BaoDuiActivity extends BaseActivity {
    @BindView(R.id.baodui_name)
    TextView mName;
    @BindView(R.id.baodui_qq)
    TextView mQq;
    @BindView(R.id.baodui_weixin)
    TextView mWeixin;
    @BindView(R.id.baodui_phone)
    TextView mPhone;

    @Override
    protected int initLayout() {
        return R.layout.act_baodui;
    }

    @Override
    protected void initData() {
        setNavigation();
        // Each field shows the extra with the matching key: "name", "qq", "weixin" or "phone"; the
        // screen makes no network request.
        mName.setText(getIntent().getStringExtra("name"));
        mQq.setText(getIntent().getStringExtra("qq"));
        mWeixin.setText(getIntent().getStringExtra("weixin"));
        mPhone.setText(getIntent().getStringExtra("phone"));

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("报丢方式");
    }
}
