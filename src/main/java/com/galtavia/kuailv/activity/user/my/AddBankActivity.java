/*
 * Collects a cardholder name, a bank name and a card number, and posts them with the stored token
 * to one of two endpoints chosen by the "type" extra. initData picks the endpoint and pre-fills
 * the name. The button handler checks only that the card number is not blank before setAddBank
 * sends the request. The reply either closes the screen, or clears stored data and opens the login
 * screen that matches the type, or shows the server's message.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class AddBankActivity extends BaseActivity {

    @BindView(R.id.add_bank_name_ed)
    EditText mNameEd;
    @BindView(R.id.add_bank_bankName_ed)
    EditText mBankNameEd;
    @BindView(R.id.add_bank_number_ed)
    EditText mNumberEd;

    /**
     * Zero, which is also the default when the extra is missing, takes the user branch; any other
     * value takes the merchant branch, both here and when choosing the login screen.
     */
    private int type;
    private String addUrl;
    @Override
    protected int initLayout() {
        return R.layout.act_add_bank;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",0);
        setNavigation();
        // Both branches pre-fill the name the same way; only the endpoint differs.
        if (type==0){//用户
            mNameEd.setText(SharedPreferencesUtil.getUserName(this));
            addUrl = "https://app.shop.example/Api/User/bank_add";
        }else {//商家
            addUrl = "https://app.shop.example/Api/Dianpu/bank_add";
            mNameEd.setText(SharedPreferencesUtil.getUserName(this));
        }
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的银行卡");
    }
    @OnClick(R.id.add_bank_but)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bank_but:
                //添加
                if (mNumberEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写银行卡号");
                }else {
                    setAddBank();
                }
                break;
        }
    }

    private void setAddBank() {
        doHttpAsync(HttpInfo.Builder()
                .setUrl(addUrl)
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("name", mNameEd.getText().toString().trim())
                .addParam("bank_khname", mBankNameEd.getText().toString().trim())
                .addParam("cardnum", mNumberEd.getText().toString().trim())
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                // "0000" finishes the activity so the previous screen shows again.
                if (bean.getCode().equals("0000")) {
                    AddBankActivity.this.finish();
                } else if ("1000".equals(bean.getCode())) {
                    // On "1000" the stored preferences are wiped before login opens; for example,
                    // type 2 goes to MerchantsLoginActivity.
                    SharedPreferencesUtil.cleanData(AddBankActivity.this);
                    Intent intent = new Intent();
                    if (type==0){
                        intent.setClass(AddBankActivity.this, LoginActivity.class);
                    }else {
                        intent.setClass(AddBankActivity.this, MerchantsLoginActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.show(AddBankActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
