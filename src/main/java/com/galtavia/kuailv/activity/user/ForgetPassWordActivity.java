/*
 * Resets a forgotten password in two server calls: one sends a verification code to the entered
 * phone number, the other submits the phone, code and new password. onViewClicked validates input
 * before either call. The code request needs only a phone number, while the reset needs all four
 * fields filled and both password entries equal after trimming. A successful code request starts a
 * TimeCount on the get-code view, a successful reset opens LoginActivity, and any other server
 * code is shown as a toast with its message.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.TimeCount;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class ForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.forget_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.forget_get_code)
    TextView mGetCode;
    @BindView(R.id.forget_code_ed)
    EditText mCodeEd;
    @BindView(R.id.forget_pass_ed)
    EditText mPassEd;
    @BindView(R.id.forget_repeat_ed)
    EditText mRepeatEd;
    @BindView(R.id.forget_but)
    Button mBut;

    @Override
    protected int initLayout() {
        return R.layout.act_get_password;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("找回密码");
    }


    @OnClick({R.id.forget_but, R.id.forget_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_get_code:
                // Input is trimmed before the check, so a phone field of only spaces counts as
                // empty.
                if (mPhoneEd.getText().toString().trim().equals("")){
                    ToastUtil.show(ForgetPassWordActivity.this,"请填写手机号");
                }else{
                    getCodeData();
                }
                break;
            case R.id.forget_but:
                // The checks run in field order and stop at the first failure, so at most one
                // toast appears. Example: with a phone filled in and the code empty, only the code
                // prompt is shown and nothing is sent.
                if (mPhoneEd.getText().toString().trim().equals("")){
                    ToastUtil.show(ForgetPassWordActivity.this,"请填写手机号");
                }else if (mCodeEd.getText().toString().trim().equals("")){
                    ToastUtil.show(ForgetPassWordActivity.this,"请填写验证码");
                }else if (mPassEd.getText().toString().trim().equals("")){
                    ToastUtil.show(ForgetPassWordActivity.this,"请填写密码");
                }else if (mRepeatEd.getText().toString().trim().equals("")){
                    ToastUtil.show(ForgetPassWordActivity.this,"请填写确认密码");
                }else if (!mPassEd.getText().toString().trim().equals(mRepeatEd.getText().toString().trim())){
                    ToastUtil.show(ForgetPassWordActivity.this,"您填写的密码不一致");
                }else{
                    getForgetPassWord();
                }
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getCodeData() {
        // Sends the fixed code_lx value with the trimmed phone number. On "0000" a TimeCount built
        // with 60000, 1000 and the get-code view is started; otherwise the server's message is
        // shown.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/Pass/get_telcode")
                .addParam("code_lx", "back")
                .addParam("user_tel", mPhoneEd.getText().toString().trim())
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean successBean = info.getRetDetail(SuccessBean.class);
                if (successBean.getCode().equals("0000")) {
                    TimeCount timeCount=new TimeCount(60000L, 1000L, mGetCode);
                    timeCount.start();
                } else {
                    ToastUtil.show(ForgetPassWordActivity.this, successBean.getMsg());
                }

            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });

    }

    /**
     * 忘记密码
     */
    private void getForgetPassWord() {
        // Only the first password field is sent; the repeat field serves solely the local match
        // check.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/Pass/do_backpwd")
                .addParam("user_tel", mPhoneEd.getText().toString().trim())
                .addParam("send_code", mCodeEd.getText().toString().trim())
                .addParam("user_pwd", mPassEd.getText().toString().trim())
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean successBean = info.getRetDetail(SuccessBean.class);
                if (successBean.getCode().equals("0000")) {
                    // LoginActivity is started without finishing this screen, so pressing back
                    // returns here.
                    Intent login = new Intent(ForgetPassWordActivity.this, LoginActivity.class);
                    startActivity(login);
                } else {
                    ToastUtil.show(ForgetPassWordActivity.this, successBean.getMsg());
                }

            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // A failed reset shows a network error toast, while a failed code request shows
                // nothing.
                ToastUtil.show(ForgetPassWordActivity.this, "网络异常，请检查网络连接");
            }
        });

    }


}
