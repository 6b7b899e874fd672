/*
 * Password-change screen with three entry fields: old, new and confirm. Each field has an eye icon
 * that switches it between masked and plain text. The submit button checks the fields locally and
 * then posts the old and new passwords, with the stored token, to one of two endpoints chosen by
 * the "type" intent extra. The response code decides the outcome: "0000" shows the message and
 * closes the screen, "1000" clears stored data and opens the login screen, and any other code just
 * shows the server message.
 */
package com.galtavia.kuailv.activity.user.my;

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
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class EditPassWordActivity extends BaseActivity {
    @BindView(R.id.edit_new_ed)
    EditText mNewEd;
    @BindView(R.id.edit_new_right)
    ImageView mNewRight;
    @BindView(R.id.edit_old_ed)
    EditText mOldEd;
    @BindView(R.id.edit_old_right)
    ImageView mOldRight;
    @BindView(R.id.edit_sure_ed)
    EditText mSureEd;
    @BindView(R.id.edit_sure_right)
    ImageView mSureRight;

    /**
     * True means the next tap on the eye shows plain text with the open-eye icon, and false means
     * it masks the field again. Each tap flips the flag.
     */
    private Boolean showOld = true;
    private Boolean showNew = true;
    private Boolean showSure = true;

    private String token;

    /**
     * Taken from the "type" extra, which defaults to 0 when it is absent. Only the value 1 changes
     * the endpoint.
     */
    private int type;

    @Override
    protected int initLayout() {
        return R.layout.act_edit_password;
    }

    @Override
    protected void initData() {
        // The token is read once here, so every request from this screen sends the value stored
        // when the screen was created.
        token = SharedPreferencesUtil.getToken(this);

        setNavigation();

        type = getIntent().getIntExtra("type", 0);

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("修改密码");
    }

    @OnClick({R.id.edit_old_right_rl, R.id.edit_new_right_rl, R.id.edit_sure_right_rl, R.id.edit_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_old_right_rl:
                if (showOld) {
                    mOldRight.setImageDrawable(getResources().getDrawable(R.mipmap.zhengyan));
                    mOldEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method re-renders the text, so the cursor is put
                    // back at the end of what was typed.
                    mOldEd.setSelection(mOldEd.getText().toString().length());
                    showOld = !showOld;
                } else {
                    mOldRight.setImageDrawable(getResources().getDrawable(R.mipmap.biyanjing));
                    mOldEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mOldEd.setSelection(mOldEd.getText().toString().length());
                    showOld = !showOld;
                }
                break;

            case R.id.edit_new_right_rl:
                if (showNew) {
                    mNewRight.setImageDrawable(getResources().getDrawable(R.mipmap.zhengyan));
                    mNewEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mNewEd.setSelection(mNewEd.getText().toString().length());
                    showNew = !showNew;
                } else {
                    mNewRight.setImageDrawable(getResources().getDrawable(R.mipmap.biyanjing));
                    mNewEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mNewEd.setSelection(mNewEd.getText().toString().length());
                    showNew = !showNew;
                }
                break;

            case R.id.edit_sure_right_rl:
                if (showSure) {
                    mSureRight.setImageDrawable(getResources().getDrawable(R.mipmap.zhengyan));
                    mSureEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mSureEd.setSelection(mSureEd.getText().toString().length());
                    showSure = !showSure;
                } else {
                    mSureRight.setImageDrawable(getResources().getDrawable(R.mipmap.biyanjing));
                    mSureEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mSureEd.setSelection(mSureEd.getText().toString().length());
                    showSure = !showSure;
                }
                break;

            case R.id.edit_but:
                // The checks run in order and only the first failure shows a toast. Every
                // comparison uses trimmed text, so a field holding only spaces counts as empty and
                // "abc " matches "abc". The trimmed values are also what gets sent.
                if (mOldEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请输入旧密码");
                } else if (mNewEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请输入新密码");
                } else if (mSureEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请输入确认密码");
                } else if (!mSureEd.getText().toString().trim().equals(mNewEd.getText().toString().trim())) {
                    ToastUtil.show(this, "两次输入的密码不一致");
                } else {
                    setEditPassWord();
                }
                break;
        }
    }

    private void setEditPassWord() {
        String url = "https://app.service.example/Api/user/update_pwd";
        // type 1 sends the request to the Dianpu path. Every other value, including the default 0,
        // uses the user path.
        if (type == 1) {
            url = "https://app.service.example/Api/Dianpu/update_pwd";
        }
        doHttpAsync(HttpInfo.Builder().setUrl(url)
                        .addParam("token", token)
                        .addParam("user_opwd", mOldEd.getText().toString().trim())
                        .addParam("user_pwd", mNewEd.getText().toString().trim())
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        // "0000" closes this screen so the user returns to the previous one.
                        if (bean.getCode().equals("0000")) {
                            ToastUtil.show(EditPassWordActivity.this, bean.getMsg());
                            finish();
                        }else if (bean.getCode().equals("1000")){
                            // "1000" wipes the stored preferences, including the token, and opens
                            // the login screen. This activity is not finished, so it stays
                            // underneath the login screen.
                            SharedPreferencesUtil.cleanData(EditPassWordActivity.this);
                            Intent intent = new Intent(EditPassWordActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(EditPassWordActivity.this, bean.getMsg());
                        }
                    }

                    // A failed request shows nothing and leaves the entered text in place.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }
}
