/*
 * Lets the user change their account phone number in two round trips. The first request sends the
 * typed number to ask for a verification code; on success it starts a 60-second countdown on the
 * get-code button. The second request sends the session token, the number and the code. On success
 * it stores the new number locally and closes the screen. The server code "1000" clears the saved
 * session and opens LoginActivity; any other failure code shows the server's message. The token is
 * reread in onResume, so it reflects a login done while this screen was in the back stack.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.TimeCount;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class EditPhoneActivity extends BaseActivity {


    /**
     * The get-code text view also serves as the countdown display handed to TimeCount.
     */
    @BindView(R.id.edit_get_code)
    TextView mGetCode;
    @BindView(R.id.edit_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.edit_code_ed)
    EditText mCodeEd;
    /**
     * Read from preferences in onResume, which runs before the user can tap submit.
     */
    private String token;

    @Override
    protected int initLayout() {
        return R.layout.act_phone;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation(){
        navigation();
        setNavigationBackClick();
        setNavigationTitle("修改手机号");
    }


    /**
     * Both buttons share this handler, and the view id decides which flow runs.
     */
    @OnClick({R.id.edit_but, R.id.edit_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_but:
                ifSetPhone();
                break;
            case R.id.edit_get_code:
                ifGetCode();
                break;
        }
    }

    /**
     * Only checks that the number is not blank: input of spaces trims to "" and produces a toast.
     * No code request is sent in that case.
     */
    private void ifGetCode() {
        if (mPhoneEd.getText().toString().trim().equals("")) {
            ToastUtil.show(this, "请填写手机号");
            return;
        }
        getCodeData();
    }

    /**
     * Checks run in order, phone before code. The first empty field shows its own toast and stops
     * the submit before any request is made.
     */
    private void ifSetPhone() {
        if (mPhoneEd.getText().toString().trim().equals("")) {
            ToastUtil.show(this, "请填写手机号");
            return;
        }
        if (mCodeEd.getText().toString().trim().equals("")) {
            ToastUtil.show(this, "请填写验证码");
            return;
        }
        // The arguments go in (code, phone) order to match setUserPhone's parameters.
        setUserPhone(mCodeEd.getText().toString().trim(), mPhoneEd.getText().toString().trim());
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getToken(this);
    }

    /**
     * 获取验证码数据
     */
    private void getCodeData() {
        // The trimmed phone text is read when the request is built, not when the button was
        // tapped.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.shop-api.example/Api/Pass/get_telcode")
                        .addParam("code_lx", "reg")
                        .addParam("user_tel", mPhoneEd.getText().toString().trim())
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if (bean.getCode().equals("0000")) {
                            // 60000 ms total with a 1000 ms interval, which gives 60 one-second
                            // steps shown on the get-code view.
                            TimeCount timeCount = new TimeCount(60000, 1000, mGetCode);
                            timeCount.start();
                        } else {
                            ToastUtil.show(EditPhoneActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    //修改手机号
    private void setUserPhone(final String code, final String phone) {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.shop-api.example/Api/user/update_usertel")
                        .addParam("token", token)
                        .addParam("user_tel", phone)
                        .addParam("send_code", code)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if (bean.getCode().equals("0000")) {
                            ToastUtil.show(EditPhoneActivity.this, bean.getMsg());
                            // The local copy of the number changes only after the server answers
                            // "0000".
                            SharedPreferencesUtil.setPhone(EditPhoneActivity.this, phone);
                            EditPhoneActivity.this.finish();
                        } else if ("1000".equals(bean.getCode())) {//未登录
                            SharedPreferencesUtil.cleanData(EditPhoneActivity.this);
                            Intent intent = new Intent(EditPhoneActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(EditPhoneActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

}
