/*
 * Lets the user pick a return quantity for one battery and submit it after a confirmation dialog.
 * initData reads the title and dianchi_id extras from the launching Intent before setNavigation,
 * because the navigation title comes from the title extra. The count lives only in mNumber's text:
 * onViewClicked parses it on each click and the plus and minus buttons rewrite it. setSubmit reads
 * the text again and posts it to tuihuan_sub as caigou_num, together with dianchi_id.
 */
package com.galtavia.kuailv.activity.merchants;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class RefundNumberActivity extends BaseActivity {

    @BindView(R.id.number_number)
    TextView mNumber;
    @BindView(R.id.number_title)
    TextView mTitle;
    @BindView(R.id.number_but)
    Button mBut;

    private String title;
    private String dianchi_id;


    @Override
    protected int initLayout() {
        return R.layout.act_number;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        dianchi_id = getIntent().getStringExtra("dianchi_id");
        setNavigation();
        mTitle.setText("退还数量");
        mBut.setText("确定退还");
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(title);
    }

    /**
     * The text is parsed on every click, including the submit button where the parsed value is not
     * used, because setSubmit reads the text again itself.
     */
    @OnClick({R.id.number_but, R.id.number_jia, R.id.number_jian})
    public void onViewClicked(View view) {
        int number = Integer.valueOf(mNumber.getText().toString().trim());
        switch (view.getId()) {
            case R.id.number_but:
                showSure("确认退还");
                break;
            case R.id.number_jia:
                number++;
                mNumber.setText(number + "");
                break;
            case R.id.number_jian:
                // Minus stops at zero: from 1 a tap gives 0, and a further tap only shows the
                // toast and leaves the text unchanged.
                if (number <= 0) {
                    ToastUtil.show(this, "已经最小了");
                    return;
                }
                number--;
                mNumber.setText(number + "");
                break;
        }
    }

    /**
     * The request is sent only when the dialog reports confirm. The dialog is dismissed right
     * after the asynchronous request starts, not after its response arrives.
     */
    private void showSure(String message) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, message, new CommomDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    setSubmit();
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");

        dialog.show();


    }

    /**
     * Posts the token, dianchi_id and the current count. Code "0000" closes the screen without a
     * message, "1000" calls cleanData and opens LoginActivity, and other codes show the server
     * message.
     */
    private void setSubmit() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop-api.example/Api/Dianpu/tuihuan_sub")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("dianchi_id", dianchi_id)
                .addParam("caigou_num", mNumber.getText().toString().trim())
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(RefundNumberActivity.this);
                    Intent intent = new Intent(RefundNumberActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(RefundNumberActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
