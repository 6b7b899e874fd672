/*
 * Shows one deposit order, identified by the yajin_id extra, fetching its details from yajing_xq
 * on every onResume. The navigation bar carries a refund text that is explicitly shown only when
 * the if_back extra equals "1". Tapping that text opens a confirm dialog, and confirming posts
 * yajing_tui; on success the details are reloaded and the text hidden. The bottom button opens
 * BuyUseCardActivity for the same order.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.BuyUseCardActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.DepositDetailBean;
import com.galtavia.kuailv.bean.DepositListBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class DepositDetailActivity extends BaseActivity {

    @BindView(R.id.deposit_detail_name)
    TextView mName;
    @BindView(R.id.deposit_detail_type)
    TextView mType;
    @BindView(R.id.deposit_detail_moth)
    TextView mMoth;
    @BindView(R.id.deposit_detail_price)
    TextView mPrice;
    @BindView(R.id.deposit_detail_time)
    TextView mTime;
    @BindView(R.id.deposit_detail_but)
    Button mBut;

    private String yajin_id;


    @Override
    protected int initLayout() {
        return R.layout.act_deposit_detail;
    }

    @Override
    protected void initData() {
        yajin_id = getIntent().getStringExtra("yajin_id");
        String if_back = getIntent().getStringExtra("if_back");
        setNavigation();
        // Only the exact string "1" shows the right text; any other value leaves it as
        // setNavigation set it up.
        if (if_back.equals("1")) {
            setNavigationHideRightText(false);
        }
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationRightText("退回押金");
        // The refund click handler is attached whether or not the text is visible.
        setNavigationRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSure("确定退回押金？");
            }
        });
        setNavigationTitle("押金订单");
    }

    @OnClick(R.id.deposit_detail_but)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deposit_detail_but:
                Intent intent = new Intent(DepositDetailActivity.this, BuyUseCardActivity.class);
                // The deposit order id is passed on under the key order_id.
                intent.putExtra("order_id", yajin_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the details each time the screen returns
        // to the front, for example after coming back from BuyUseCardActivity.
        getDepositDetail();
    }

    private void showSure(String title) {
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirming tap sends the refund request and dismisses the dialog from
                // here.
                if (confirm) {
                    setBackDeposit();
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    /**
     * 退回押金
     */
    private void setBackDeposit() {
        // Posts the refund for yajin_id. On 0000 the details are fetched again so the screen shows
        // the updated order, and the refund text is hidden so it cannot be tapped a second time.
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/User/yajing_tui")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", yajin_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    getDepositDetail();
                    setNavigationHideRightText(true);
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(DepositDetailActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(DepositDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(DepositDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }


    /**
     * 获取押金订单详情
     */
    private void getDepositDetail() {
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/User/yajing_xq")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", yajin_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                DepositDetailBean bean = info.getRetDetail(DepositDetailBean.class);
                if ("0000".equals(bean.getCode())) {
                    DepositListBean data = bean.getData();
                    mName.setText(data.getOrder_name());
                    mType.setText(data.getDianchi_xinghao());
                    mMoth.setText(data.getDianchi_yue());
                    // The price is prefixed with a yen sign; a getYajing_price of "99" is shown as
                    // ¥99.
                    mPrice.setText("¥" + data.getYajing_price());
                    mTime.setText(data.getCreatetime());
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(DepositDetailActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(DepositDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(DepositDetailActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
