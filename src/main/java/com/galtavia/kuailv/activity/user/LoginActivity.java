/*
 * Runs the user login screen: phone and password login, third-party login through the Umeng share
 * API, and links to the forgot-password, register and merchant login screens. initData reads the
 * launch type and sets up the navigation bar. When saved preferences already record a successful
 * login, initData immediately opens either the map screen or the merchant home screen. Clicks
 * arrive at onViewClicked, which validates input before calling getLoginData, or asks the share
 * API for platform user info; authListener then hands that info to threeLogin. On a success code,
 * both login requests store the returned account fields through SharedPreferencesUtil, mark the
 * state "success" and the account as a user, and open MapActivity.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.MainActivity;
import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.LoginBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_phone_right)
    ImageView mPhoneRight;
    @BindView(R.id.login_phone_ed)
    EditText mPhoneEd;
    @BindView(R.id.login_password_ed)
    EditText mPasswordEd;
    @BindView(R.id.login_password_right)
    ImageView mPasswordRight;
    @BindView(R.id.login_but)
    Button mBut;
    @BindView(R.id.login_forget)
    TextView mForget;
    @BindView(R.id.login_register)
    TextView mRegister;

    /**
     * Launch type from the "type" intent extra, defaulting to 0. With 0 the back arrow just
     * finishes this screen; any other value opens MainActivity instead.
     */
    private  int type;
    /**
     * Decides which way the next eye tap goes: when true, the tap reveals the password; when
     * false, it masks it. Each tap flips the flag, so taps alternate.
     */
    private Boolean showPassword=true;
    private UMShareAPI mShareAPI;
    /**
     * Set to "qq" or "wx" just before a platform info request, then sent as oauth in threeLogin
     * and forwarded to BindingPhoneActivity.
     */
    private String loginType;
    /**
     * iconurl, name and uid are filled from the platform data in authListener.onComplete and kept
     * so the phone-binding branch of threeLogin can forward them.
     */
    private String iconurl;
    private String name;
    private String uid;

    @Override
    protected int initLayout() {
        return R.layout.act_login;
    }

    @Override
    protected void initData() {

        type=getIntent().getIntExtra("type",0);
        setNavigation();

        //获取UMShareAPI的实例
        mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // Configures the share API so that getPlatformInfo goes through authorization when it
        // fetches user info.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        // A stored state of "success" means an earlier login finished. The screen then forwards at
        // once, to MapActivity for a user account or HomeActivity for a merchant. It does not call
        // finish, so it stays beneath the new screen.
        if (SharedPreferencesUtil.getState(this).equals("success")){
            Intent intent=new Intent();
            if (SharedPreferencesUtil.getIsUser(LoginActivity.this)){
                intent.setClass(LoginActivity.this, MapActivity.class);
            }else {
                //商家
                intent.setClass(LoginActivity.this, HomeActivity.class);

            }
            startActivity(intent);
        }

    }

    /**
     * Sets up the BaseActivity navigation bar: a back handler that depends on type, a visible
     * right-hand text that opens MerchantsLoginActivity, and the title.
     */
    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationHideBack(true);
        setNavigationBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0) {
                    finish();
                }else {
                    Intent intent=new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        setNavigationHideRightText(false);
        setNavigationRightText("商家登录");
        setNavigationTitle("账号登录");
        setNavigationRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this, MerchantsLoginActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * One handler serves all seven listed ids and picks a branch by view id; ids missing from the
     * annotation never reach it.
     */
    @OnClick({R.id.login_phone_right_rl, R.id.login_password_right_rl, R.id.login_but,  R.id.login_forget, R.id.login_register,R.id.login_qq,R.id.login_wechat})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.login_phone_right_rl:
                // The clear control empties the phone field and restores its hint.
                mPhoneEd.setText("");
                mPhoneEd.setHint("手机号");
                break;
            case R.id.login_password_right_rl:
                if (showPassword){
                    // Revealing uses HideReturnsTransformationMethod and masking uses
                    // PasswordTransformationMethod. Swapping the method resets the cursor, so
                    // setSelection moves it back to the end of the text.
                    mPasswordRight.setImageDrawable(getResources().getDrawable(R.mipmap.zhengyan));
                    mPasswordEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordEd.setSelection(mPasswordEd.getText().toString().length());
                    showPassword=!showPassword;
                }else {
                    mPasswordRight.setImageDrawable(getResources().getDrawable(R.mipmap.biyanjing));
                    mPasswordEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEd.setSelection(mPasswordEd.getText().toString().length());
                    showPassword=!showPassword;
                }

                break;
            case R.id.login_but:
                 // Both fields are trimmed before the empty check, so whitespace-only input counts
                 // as empty and is rejected with a toast. getLoginData runs only when both checks
                 // pass.
                 if (mPhoneEd.getText().toString().trim().equals("")){
                     ToastUtil.show(LoginActivity.this,"请填写手机号");
                 }else if (mPasswordEd.getText().toString().trim().equals("")){
                     ToastUtil.show(LoginActivity.this,"请填写密码");
                 }else {
                     getLoginData();
                 }
                break;
            case R.id.login_forget:
                intent.setClass(LoginActivity.this,ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_register:
                intent.setClass(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_qq:
                // loginType must be set before getPlatformInfo, because authListener reads it when
                // the result arrives later.
                loginType="qq";
                // The result comes back through authListener; onActivityResult below forwards
                // activity results to the share API for this flow.
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.login_wechat:
                loginType="wx";
                mShareAPI.getPlatformInfo(this,SHARE_MEDIA.WEIXIN, authListener);
                break;
        }

    }

    /**
     * Posts the trimmed phone and password through BaseActivity's doHttpAsync and handles the
     * reply on the callback.
     */
    private void getLoginData() {
        HttpInfo build = HttpInfo.Builder().setUrl("https://app.service-api.example/Api/Pass/do_login")
                .addParam("user_tel", mPhoneEd.getText().toString().trim())
                .addParam("user_pwd", mPasswordEd.getText().toString().trim())
                .build();
        doHttpAsync(build, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                LoginBean loginBean = info.getRetDetail(LoginBean.class);
                // Only code "0000" counts as success; any other code shows the server's msg as a
                // toast and leaves the user on this screen.
                if (loginBean.getCode().equals("0000")){
                    LoginBean.LoginBeanX data = loginBean.getData();
                    // Each account field from data is written through SharedPreferencesUtil. The
                    // "success" state written below is what initData checks to skip this screen on
                    // a later launch.
                    SharedPreferencesUtil.setToken(LoginActivity.this,data.getUser_token());
                    SharedPreferencesUtil.setUserId(LoginActivity.this,data.getUser_id());
                    SharedPreferencesUtil.setHeardUri(LoginActivity.this,data.getUser_head());
                    SharedPreferencesUtil.setNiCheng(LoginActivity.this,data.getUser_nicheng());
                    SharedPreferencesUtil.setMoney(LoginActivity.this,data.getUser_money());
                    SharedPreferencesUtil.setXinYu(LoginActivity.this,data.getUser_xingyu());
                    SharedPreferencesUtil.setUserCode(LoginActivity.this,data.getUser_code());
                    SharedPreferencesUtil.setCodeImage(LoginActivity.this,data.getUser_codeimg());
                    SharedPreferencesUtil.setCodeUrl(LoginActivity.this,data.getUser_codeurl());
                    SharedPreferencesUtil.setKeFuPhone(LoginActivity.this,data.getKefu_tel());
                    SharedPreferencesUtil.setState(LoginActivity.this,"success");
                    // This login always records the account as a user, not a merchant, so the
                    // auto-forward in initData goes to MapActivity.
                    SharedPreferencesUtil.setIsUser(LoginActivity.this,true);
                    Intent intent=new Intent(LoginActivity.this, MapActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(LoginActivity.this,loginBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(LoginActivity.this, "网络异常，请检查网络连接");
            }
        });
    }


    /**
     * Receives the share API's user-info result. onStart does nothing, while onError and onCancel
     * only show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.show(LoginActivity.this,"成功");
            // Reads the "iconurl", "name" and "uid" keys from the platform map; a missing key
            // leaves its field null, and that null is passed on to threeLogin.
            iconurl=data.get("iconurl");
            name=data.get("name");
            uid=data.get("uid");
            // The uid is sent as openid and loginType as oauth, so the server can tell which
            // platform the id came from.
            threeLogin(uid,loginType,name,iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(LoginActivity.this,"失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(LoginActivity.this,"取消了");
        }
    };


    /**
     * Sends the platform identity with nickname and avatar. The reply is handled three ways:
     * logged in, needs a phone binding, or an error message.
     */
    private void threeLogin(String openid, String oauth, String nickname, String head_pic) {
        HttpInfo build = HttpInfo.Builder().setUrl("https://app.service-api.example/Api/Pass/third_login")
                .addParam("openid", openid)
                .addParam("oauth", oauth)
                .addParam("nickname", nickname)
                .addParam("head_pic", head_pic)
                .build();
        doHttpAsync(build, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                LoginBean loginBean = info.getRetDetail(LoginBean.class);
                // On "0000" the account is already linked, so this stores the same kind of account
                // fields as getLoginData and opens MapActivity.
                if (loginBean.getCode().equals("0000")){


                    LoginBean.LoginBeanX data = loginBean.getData();
                    SharedPreferencesUtil.setToken(LoginActivity.this,data.getUser_token());
                    SharedPreferencesUtil.setUserId(LoginActivity.this,data.getUser_id());
                    SharedPreferencesUtil.setHeardUri(LoginActivity.this,data.getUser_head());
                    SharedPreferencesUtil.setNiCheng(LoginActivity.this,data.getUser_nicheng());
                    SharedPreferencesUtil.setMoney(LoginActivity.this,data.getUser_money());
                    SharedPreferencesUtil.setXinYu(LoginActivity.this,data.getUser_xingyu());
                    SharedPreferencesUtil.setUserCode(LoginActivity.this,data.getUser_code());
                    SharedPreferencesUtil.setCodeImage(LoginActivity.this,data.getUser_codeimg());
                    SharedPreferencesUtil.setCodeUrl(LoginActivity.this,data.getUser_codeurl());
                    SharedPreferencesUtil.setState(LoginActivity.this,"success");
                    SharedPreferencesUtil.setIsUser(LoginActivity.this,true);

                    Intent intent=new Intent(LoginActivity.this, MapActivity.class);
                    startActivity(intent);
                }else if (loginBean.getCode().equals("1234")){
                    //三方登录需绑定手机号
                    Intent intent=new Intent(LoginActivity.this,BindingPhoneActivity.class);
                    // Forwards the four values kept from onComplete under the same key names they
                    // have as fields, so BindingPhoneActivity can complete the third-party login
                    // after binding.
                    intent.putExtra("loginType",loginType);
                    intent.putExtra("iconurl",iconurl);
                    intent.putExtra("name",name);
                    intent.putExtra("uid",uid);
                    startActivity(intent);

                }else {
                    ToastUtil.show(LoginActivity.this,loginBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Passes every activity result to the share API, which needs it to finish authorization
     * screens it launched and report back through authListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
