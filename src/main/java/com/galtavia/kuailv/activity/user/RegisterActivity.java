/*
 * Runs the sign-up screen: the user asks the server for a verification code for a phone number,
 * then submits the phone, code and password. onViewClicked checks the form fields in a fixed order
 * and shows the first problem as a toast. Only a complete form reaches getCodeData or getRegister.
 * Both requests go through doHttpAsync with a Callback. A successful registration stores the
 * returned profile and token through SharedPreferencesUtil and opens MapActivity.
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
import com.galtavia.kuailv.bean.LoginBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.TimeCount;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class RegisterActivity extends BaseActivity{
    @BindView(R.id.register_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.register_get_code)
    TextView mGetCode;
    @BindView(R.id.register_code_ed)
    EditText mCodeEd;
    @BindView(R.id.register_pass_ed)
    EditText mPassEd;
    @BindView(R.id.register_repeat_ed)
    EditText mRepeatEd;
    @BindView(R.id.register_but)
    Button mBut;


    @Override
    protected int initLayout() {
        return R.layout.act_register;
    }

    @Override
    protected void initData() {
        setNavigation();

    }

    /**
     * Sets up the title bar provided by BaseActivity, with a back action and the title meaning
     * "Register".
     */
    private void setNavigation(){
        navigation();
        setNavigationBackClick();
        setNavigationTitle("注册");
    }


    @OnClick({R.id.register_get_code, R.id.register_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                // The text is trimmed, so a phone field holding only spaces counts as empty. The
                // number's format is not checked here.
                if(mPhoneEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写手机号");
                }else{
                    getCodeData();
                }
                break;
            case R.id.register_but:
                // The checks run in the order phone, code, password, confirmation, then match, and
                // stop at the first failure, so each tap shows at most one toast.
                if(mPhoneEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写手机号");
                }else if(mCodeEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写验证码");
                }else if(mPassEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写密码");
                }else if(mRepeatEd.getText().toString().trim().equals("")){
                    ToastUtil.show(this,"请填写确认密码");
                }else if(!mPassEd.getText().toString().trim().equals(mRepeatEd.getText().toString().trim())){
                    ToastUtil.show(this,"您填写的密码不一致");
                }else{
                    //注册
                    getRegister();
                }


                break;
        }
    }

    private void getCodeData(){
        // code_lx=reg asks for a code of the registration kind; the trimmed phone number is sent
        // as user_tel.
        doHttpAsync(HttpInfo.Builder()
                        .setUrl("https://app.backend.example/Api/Pass/get_telcode")
                .addParam("code_lx","reg")
                        .addParam("user_tel",mPhoneEd.getText().toString().trim())
                        .build(), new Callback() {
                    @Override public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);

                        // A code of "0000" means success. TimeCount is then started with 60*1000L
                        // = 60000 ms in total, 1000 ms steps and mGetCode as its view.
                        if(bean.getCode().equals("0000")){
                            TimeCount timeCount = new TimeCount(60*1000L, 1000L,mGetCode);
                            timeCount.start();
                        }else{
                            // Any other code shows the server's own message as a toast.
                            ToastUtil.show(RegisterActivity.this,bean.getMsg());
                        }


                    }

                    @Override public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * Sends the trimmed phone, code and password. The password that was checked against the
     * confirmation is the same trimmed string that is sent.
     */
    private void getRegister(){
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/Pass/do_reg")
                .addParam("user_tel",mPhoneEd.getText().toString().trim())
                .addParam("send_code",mCodeEd.getText().toString().trim())
                .addParam("user_pwd",mPassEd.getText().toString().trim())
                .build(), new Callback() {
            @Override public void onSuccess(HttpInfo info) throws IOException {
                LoginBean bean= info.getRetDetail(LoginBean.class);
                // On "0000", each field of the response's data block is copied into preferences,
                // so other screens can read the session without another request.
                if(bean.getCode().equals("0000")){
                    LoginBean.LoginBeanX data = bean.getData();
                    SharedPreferencesUtil.setToken(RegisterActivity.this,data.getUser_token());
                    SharedPreferencesUtil.setUserId(RegisterActivity.this,data.getUser_id());
                    SharedPreferencesUtil.setHeardUri(RegisterActivity.this,data.getUser_head());
                    SharedPreferencesUtil.setNiCheng(RegisterActivity.this,data.getUser_nicheng());
                    SharedPreferencesUtil.setMoney(RegisterActivity.this,data.getUser_money());
                    SharedPreferencesUtil.setXinYu(RegisterActivity.this,data.getUser_xingyu());
                    SharedPreferencesUtil.setUserCode(RegisterActivity.this,data.getUser_code());
                    SharedPreferencesUtil.setCodeImage(RegisterActivity.this,data.getUser_codeimg());
                    SharedPreferencesUtil.setCodeUrl(RegisterActivity.this,data.getUser_codeurl());
                    // The state value "success" and the IsUser flag are written only after all
                    // profile fields are stored.
                    SharedPreferencesUtil.setState(RegisterActivity.this,"success");

                    SharedPreferencesUtil.setIsUser(RegisterActivity.this,true);
                    // MapActivity is started without finishing this screen, so this activity stays
                    // on the back stack beneath it.
                    Intent intent = new Intent(RegisterActivity.this,MapActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(RegisterActivity.this,bean.getMsg());
                }


            }

            @Override public void onFailure(HttpInfo info) throws IOException {
                // A failed request shows a generic network-error toast rather than a server
                // message.
                ToastUtil.show(RegisterActivity.this, "网络异常，请检查网络连接");
            }
        });

    }
}
