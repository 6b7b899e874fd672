/*
 * Lets the user set a purchase count for one battery item and submit it after a confirmation
 * dialog. initData reads the item id and the screen title from the starting Intent's "dianchi_id"
 * and "title" extras. The plus and minus buttons edit the number shown in mNumber, which is the
 * only place the count is kept. Confirming the dialog posts that text together with the item id,
 * and a "0000" reply closes the screen.
 */
package com.galtavia.kuailv.activity.merchants;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class PurchaseNumberActivity extends BaseActivity {

    @BindView(R.id.number_number)
    TextView mNumber;

    /**
     * Read once in initData and sent unchanged with the submission.
     */
    private String dianchi_id;
    private String title;

    @Override
    protected int initLayout() {
        return R.layout.act_number;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        dianchi_id = getIntent().getStringExtra("dianchi_id");

        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(title);
    }

    @OnClick({R.id.number_but, R.id.number_jia, R.id.number_jian})
    public void onViewClicked(View view) {
        // The count is parsed from the displayed text on every click, including the submit button,
        // because the TextView is where the count lives.
        int number = Integer.valueOf(mNumber.getText().toString().trim());

        switch (view.getId()) {
            case R.id.number_but:
                //采购
                showSure("确认采购");

                break;
            case R.id.number_jia:
                //加
                number++;
                mNumber.setText("" + number);
                break;
            case R.id.number_jian:
                //减
                if (number <= 0) {
                    ToastUtil.show(this, "已经最小了");
                } else {
                    number--;
                    mNumber.setText("" + number);
                }
                break;
        }
    }

    /*是否确认采购吗*/
    private void showSure(String message) {
        new CommomDialog(this, R.style.dialog, message, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // When confirm is false nothing happens here. Only a confirmation submits the
                // current text and dismisses the dialog.
                if (confirm) {
                    setSubmit(mNumber.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    private void setSubmit(String number) {
        // Posts to the same purchase endpoint as PurchaseBatteryActivity, but with a single
        // dianchi_id and caigou_num instead of a joined dianchi_substr string.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.merchant.example/Api/Dianpu/caigou_sub")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("dianchi_id", dianchi_id)
                .addParam("caigou_num", number)
                .build();

        doHttpAsync(info, new com.galtavia.kuailv.okhttplib.callback.Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                // Success closes the screen. "1000" clears stored preferences and opens
                // LoginActivity. Any other code shows the server message as a toast.
                if ("0000".equals(bean.getCode())) {
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(PurchaseNumberActivity.this);
                    Intent intent = new Intent(PurchaseNumberActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(PurchaseNumberActivity.this, bean.getMsg());
                }
            }
        });
    }
}
