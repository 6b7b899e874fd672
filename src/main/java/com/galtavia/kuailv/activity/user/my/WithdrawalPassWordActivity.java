/*
 * Sets or changes the withdrawal password after SMS verification of the stored phone number. The
 * get-code button asks the server to send a code to the phone shown on screen and, on success,
 * starts a countdown on that button. The submit button checks the four inputs locally, then posts
 * the phone, code and new password with the stored token. Type 1 selects the shop endpoint and
 * merchant login, and any other value selects the user ones. On success the screen records that a
 * password exists, which changes the title shown the next time it opens.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.galtavia.kuailv.util.TimeCount;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class WithdrawalPassWordActivity extends BaseActivity {
    @BindView(R.id.withdrawal_pass_phone)
    TextView mPhone;
    @BindView(R.id.withdrawal_pass_get_code)
    TextView mGetCode;
    @BindView(R.id.withdrawal_pass_code_ed)
    EditText mCodeEd;
    @BindView(R.id.withdrawal_pass_pass_ed)
    EditText mPassEd;
    @BindView(R.id.withdrawal_pass_repeat_ed)
    EditText mRepeatEd;


    /**
     * Read once in initData and reused for the update request.
     */
    private String token;
    private int type;
    @Override
    protected int initLayout() {
        return R.layout.act_withdrawal_pass;
    }

    @Override
    protected void initData() {
        token = SharedPreferencesUtil.getToken(this);
        mPhone.setText(SharedPreferencesUtil.getPhone(this));
        // A missing extra gives 0, which takes the user path, since only 1 selects the shop path.
        type = getIntent().getIntExtra("type",0);

        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        // The title depends on the stored flag that a successful update sets.
        setNavigationTitle(SharedPreferencesUtil.getIsSetup(this) ? "修改提现密码" : "设置提现密码");
    }


    @OnClick({R.id.withdrawal_pass_get_code, R.id.withdrawal_pass_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_pass_get_code:
                getCodeData();
                break;
            case R.id.withdrawal_pass_but:
                // Checks run in order and only the first failure is shown. Both passwords are
                // trimmed before comparing, so "1234 " and "1234" count as the same.
                if (mCodeEd.getText().toString().trim().equals("")){
                    ToastUtil.show(WithdrawalPassWordActivity.this,"请输入验证码");
                }else if (mPassEd.getText().toString().trim().equals("")){
                    ToastUtil.show(WithdrawalPassWordActivity.this,"请输入密码");
                }else if (mRepeatEd.getText().toString().trim().equals("")){
                    ToastUtil.show(WithdrawalPassWordActivity.this,"请输入确认密码");
                }else if (!(mRepeatEd.getText().toString().trim()).equals(mPassEd.getText().toString().trim())){
                    ToastUtil.show(WithdrawalPassWordActivity.this,"两次输入密码不一致");
                } else{
                    setTiXianPass();
                }
                break;
        }
    }

    private void getCodeData(){
        // Requests a code with code_lx "back" for the phone text shown on screen. No token is sent
        // with this request.
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/Pass/get_telcode")
                .addParam("code_lx","back")
                .addParam("user_tel",mPhone.getText().toString().trim())
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")){
                    // The countdown runs for 60,000 ms in 1,000 ms ticks on the get-code view, and
                    // only starts once the server reports success.
                    TimeCount timeCount = new TimeCount(60000, 1000,mGetCode);
                    timeCount.start();
                }else{
                    ToastUtil.show(WithdrawalPassWordActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
    /**
     * Only the first password field is posted. The repeat field serves just the local match check.
     */
    private void setTiXianPass(){
        String url;
        if (type == 1){
            url = "https://app.shop.example/Api/dianpu/update_txpwd";
        }else{
            url = "https://app.shop.example/Api/user/update_txpwd";
        }
        doHttpAsync(HttpInfo.Builder()
                .setUrl(url)
                .addParam("token",token)
                .addParam("user_tel",mPhone.getText().toString().trim())
                .addParam("send_code",mCodeEd.getText().toString().trim())
                .addParam("user_pwd",mPassEd.getText().toString().trim())
                .build(),  new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")){
                    // Marks the password as set so the title switches to the change wording.
                    SharedPreferencesUtil.setIsSetup(WithdrawalPassWordActivity.this,true);
                    ToastUtil.show(WithdrawalPassWordActivity.this,bean.getMsg());
                    finish();
                }else if ("1000".equals(bean.getCode())){
                    SharedPreferencesUtil.cleanData(WithdrawalPassWordActivity.this);
                    Intent intent = new Intent();
                    if (type == 1){
                        intent.setClass(WithdrawalPassWordActivity.this, MerchantsLoginActivity.class);
                    }else {
                        intent.setClass(WithdrawalPassWordActivity.this, LoginActivity.class);
                    }
                    startActivity(intent);
                }else{
                    ToastUtil.show(WithdrawalPassWordActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
