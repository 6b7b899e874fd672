/*
 * Signs a merchant in with a phone number and password and stores the returned account data for
 * later screens. The eye button toggles the password between visible and hidden, and showPassword
 * tracks which state is current. On submit, both trimmed fields must be non-empty before they are
 * sent. A "0000" reply saves token, store id, balance, code, name, phone and address, marks the
 * session as a merchant one and opens HomeActivity. Other codes show the server message. The
 * navigation's right text switches to the user login screen.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MerchantsLoginBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class MerchantsLoginActivity extends BaseActivity {

    @BindView(R.id.merchants_login_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.merchants_login_password_ed)
    EditText mPasswordEd;
    @BindView(R.id.merchants_login_password_right)
    ImageView mPasswordRight;

    /**
     * True while the password is hidden, which is the starting state. Each eye click flips it, so
     * the first click reveals the text.
     */
    private Boolean showPassword = true;
    private String loginType;

    @Override
    protected int initLayout() {
        return R.layout.act_merchants_login;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationHideRightText(false);
        setNavigationRightText("用户登录");
        setNavigationTitle("商家登录");
        // Opens the user login screen without finishing this one.
        setNavigationRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantsLoginActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.merchants_login_phone_right_rl, R.id.merchants_login_password_right_rl, R.id.merchants_login_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.merchants_login_phone_right_rl:
                // Clears the phone field and restores its hint.
                mPhoneEd.setText("");
                mPhoneEd.setHint("手机号");
                break;
            case R.id.merchants_login_password_right_rl:
                // While showPassword is true the text is hidden, so this branch reveals it and
                // sets the open-eye icon. The else branch hides it again.
                if (showPassword) {
                    mPasswordRight.setImageDrawable(getResources().getDrawable(R.mipmap.zhengyan));
                    mPasswordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moving the selection to the text length keeps the cursor at the end after
                    // the transformation method changes.
                    mPasswordEd.setSelection(mPasswordEd.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    mPasswordRight.setImageDrawable(getResources().getDrawable(R.mipmap.biyanjing));
                    mPasswordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEd.setSelection(mPasswordEd.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
            case R.id.merchants_login_but:
                // Both checks use trimmed text, so a field holding only spaces counts as empty and
                // no request is sent.
                if (mPhoneEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请填写手机号");
                } else if (mPasswordEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请填写密码");
                } else {
                    getLoginData();
                }
                break;
        }
    }

    private void getLoginData() {
        // Sends the same trimmed values that passed the checks, as user_name and user_pwd.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.shop.example/Api/Pass/dp_login")
                .addParam("user_name", mPhoneEd.getText().toString().trim())
                .addParam("user_pwd", mPasswordEd.getText().toString().trim())
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MerchantsLoginBean bean = info.getRetDetail(MerchantsLoginBean.class);
                if (bean.getCode().equals("0000")) {
                    MerchantsLoginBean.MerchantsLoginBeanX data = bean.getData();

                    // Stores the token that later requests read back through
                    // SharedPreferencesUtil.getToken, such as the order binding and fund record
                    // calls.
                    SharedPreferencesUtil.setToken(MerchantsLoginActivity.this, data.getUser_token());
                    SharedPreferencesUtil.setUserId(MerchantsLoginActivity.this, data.getDianpu_id());
                    SharedPreferencesUtil.setMoney(MerchantsLoginActivity.this, data.getUser_money());
                    SharedPreferencesUtil.setUserCode(MerchantsLoginActivity.this, data.getUser_code());
                    SharedPreferencesUtil.setUserName(MerchantsLoginActivity.this, data.getDianpu_name());
                    SharedPreferencesUtil.setPhone(MerchantsLoginActivity.this, data.getDianpu_dianhua());
                    SharedPreferencesUtil.setAddress(MerchantsLoginActivity.this, data.getDianpu_dress());
                    // State "success" together with IsUser false records that a merchant, not a
                    // user, is signed in.
                    SharedPreferencesUtil.setState(MerchantsLoginActivity.this, "success");
                    SharedPreferencesUtil.setIsUser(MerchantsLoginActivity.this, false);

                    // Opens HomeActivity without finishing this screen.
                    Intent intent = new Intent(MerchantsLoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MerchantsLoginActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // A network failure only shows a toast, and the fields keep what was typed.
                ToastUtil.show(MerchantsLoginActivity.this, "网络异常，请检查网络连接");
            }
        });
    }
}
