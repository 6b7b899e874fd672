/*
 * Binds a phone number to a third-party login. The identity (login type, avatar URL, name, uid)
 * comes in as intent extras. The user first asks for an SMS code, which starts a 60-second
 * countdown on the send button, then submits the phone and code together with that identity. On
 * success, the returned session and profile values are saved to shared preferences and the map
 * screen opens.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.LoginBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.TimeCount;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class BindingPhoneActivity extends BaseActivity {
    @BindView(R.id.binding_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.binding_get_code)
    TextView mGetCode;
    @BindView(R.id.binding_code_ed)
    EditText mCodeEd;
    /**
     * These four values are sent as oauth, head_pic, nickname and openid by sendBanging; missing
     * extras are sent as null.
     */
    private String loginType;
    private String iconurl;
    private String name;
    private String uid;

    @Override
    protected int initLayout() {
        return R.layout.act_binding;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        // The extras are read inside setNavigation, so they are set once initData has run.
        loginType = getIntent().getStringExtra("loginType");
        iconurl=getIntent().getStringExtra("iconurl");
        name=getIntent().getStringExtra("name");
        uid=getIntent().getStringExtra("uid");
        navigation();
        setNavigationBackClick();
        setNavigationTitle("绑定手机号");
    }

    @OnClick({R.id.binding_get_code, R.id.binding_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_get_code://发送验证码
                // The phone is trimmed before this check, so a number made only of spaces is
                // rejected.
                if (mPhoneEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this, "请填写手机号");
                }else {
                    getCodeData();
                }
                break;
            case R.id.binding_but://绑定
                // These checks don't trim, so input made only of spaces passes them, though
                // sendBanging trims it before sending.
                if (mPhoneEd.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写手机号");
                } else if (mCodeEd.getText().toString().equals("")) {
                    ToastUtil.show(this, "请填写验证码");
                } else {
                    sendBanging();
                }
                break;
        }
    }

    private void sendBanging() {
        // Posts the third-party identity with the trimmed phone and code; the server's reply
        // decides whether the binding worked.
        doHttpAsync(HttpInfo.Builder().setUrl("https://api.backend.example/Api/Pass/third_loginbd")
                        .addParam("openid", uid)
                        .addParam("oauth", loginType)
                        .addParam("nickname", name)
                        .addParam("head_pic", iconurl)
                        .addParam("user_tel", mPhoneEd.getText().toString().trim())
                        .addParam("send_code", mCodeEd.getText().toString().trim())
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        LoginBean bean = info.getRetDetail(LoginBean.class);
                        // On "0000", every returned user field is copied into shared preferences
                        // so later requests can read the token and profile from there.
                        if (bean.getCode().equals("0000")) {
                            LoginBean.LoginBeanX data = bean.getData();
                            SharedPreferencesUtil.setToken(BindingPhoneActivity.this, data.getUser_token());
                            SharedPreferencesUtil.setUserId(BindingPhoneActivity.this, data.getUser_id());
                            SharedPreferencesUtil.setHeardUri(BindingPhoneActivity.this, data.getUser_head());
                            SharedPreferencesUtil.setNiCheng(BindingPhoneActivity.this, data.getUser_nicheng());
                            SharedPreferencesUtil.setMoney(BindingPhoneActivity.this, data.getUser_money());
                            SharedPreferencesUtil.setXinYu(BindingPhoneActivity.this, data.getUser_xingyu());
                            SharedPreferencesUtil.setUserCode(BindingPhoneActivity.this, data.getUser_code());
                            SharedPreferencesUtil.setCodeImage(BindingPhoneActivity.this, data.getUser_codeimg());
                            SharedPreferencesUtil.setCodeUrl(BindingPhoneActivity.this, data.getUser_codeurl());
                            // State "success" and IsUser true mark the stored session as a
                            // logged-in user.
                            SharedPreferencesUtil.setState(BindingPhoneActivity.this, "success");
                            SharedPreferencesUtil.setIsUser(BindingPhoneActivity.this, true);
                            // MapActivity opens, but this screen is not finished and stays on the
                            // back stack.
                            Intent intent = new Intent(BindingPhoneActivity.this, MapActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(BindingPhoneActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }


    private void getCodeData() {
        // Asks the server to text a code of type "login" to the trimmed phone number.
        doHttpAsync(HttpInfo.Builder().setUrl("https://api.backend.example/Api/Pass/get_telcode")
                        .addParam("code_lx", "login")
                        .addParam("user_tel", mPhoneEd.getText().toString().trim())
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if (bean.getCode().equals("0000")) {
                            // Passes 60000 ms total and a 1000 ms tick to TimeCount together with
                            // the send-code view; the countdown starts only after the server
                            // accepts the request.
                            TimeCount timeCount = new TimeCount(60000L, 1000L, mGetCode);
                            timeCount.start();
                        } else {
                            ToastUtil.show(BindingPhoneActivity.this, bean.getMsg());
                        }
                    }

                    // Failures are silent, so no countdown starts and the user can tap send again.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }
}
