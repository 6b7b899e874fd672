/*
 * Shows the wallet screen: a title bar with a back button, the current balance, and five entries
 * that open related screens. onResume fetches the balance and the URL of the balance explanation
 * page each time the screen is shown again. The click handler reads that URL, so opening the
 * explanation before the first response arrives passes whatever webUrl holds then, which is null
 * on first launch. Withdrawal depends on a stored flag from SharedPreferencesUtil; without that
 * flag the user gets a confirm dialog that leads to the withdrawal-password screen.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MyWalletBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.wallet_number)
    TextView mNumber;

    /**
     * Written by the success branch of getMyWallet and read only when the explanation entry is
     * clicked.
     */
    private String webUrl;

    @Override
    protected int initLayout() {
        return R.layout.act_wallet;
    }

    @Override
    protected void initData() {
        // initData only sets up the title bar, while the data load sits in onResume so the balance
        // is refreshed whenever the screen becomes visible again, for example after
        // RechargeActivity finishes.
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的钱包");
    }

    @OnClick({R.id.wallet_bank, R.id.wallet_detail, R.id.wallet_instructions, R.id.wallet_recharge, R.id.wallet_withdrawal})
    public void onViewClicked(View view) {
        // One Intent is built for each click and gets its target class in the matching case; an id
        // that no case handles leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.wallet_instructions:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "余额说明");
                intent.putExtra("url", webUrl);
                startActivity(intent);
                break;
            case R.id.wallet_detail:
                intent.setClass(this, BalanceDetailActivity.class);
                intent.putExtra("title", "余额明细");
                startActivity(intent);
                break;
            case R.id.wallet_bank:
                intent.setClass(this, MyBankActivity.class);
                startActivity(intent);
                break;
            case R.id.wallet_recharge:
                intent.setClass(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.wallet_withdrawal:
                // The same getIsSetup flag drives the set/unset label in SafetyCenterActivity.
                if (SharedPreferencesUtil.getIsSetup(this)) {
                    intent.setClass(this, WithdrawalActivity.class);
                    startActivity(intent);
                } else {
                    showSure("请先设置提现密码");
                }
                break;
        }
    }
    /**
     * The listener acts only when confirm is true; on a cancel nothing here runs, so closing the
     * dialog in that case is left to CommomDialog.
     */
    private void showSure(String text) {
        new CommomDialog(this, R.style.dialog, text, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent();
                    intent.setClass(MyWalletActivity.this, WithdrawalPassWordActivity.class);
                    startActivity(intent);
                    // dismiss comes after startActivity, so the dialog closes while the password
                    // screen opens.
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("前往").setTitle("提示").show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, because onResume follows creation.
        getMyWallet();
    }

    private void getMyWallet() {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.shop.example/Api/User/yueinfo")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        MyWalletBean myWalletBean = info.getRetDetail(MyWalletBean.class);
                        // Code "0000" fills the balance text and stores webUrl. Code "1000" clears
                        // stored data and opens LoginActivity without finishing this screen. Any
                        // other code shows the server's message.
                        if (myWalletBean.getCode().equals("0000")) {
                            mNumber.setText(myWalletBean.getData().getUser_money());
                            webUrl = myWalletBean.getData().getWeburl();
                        } else if ("1000".equals(myWalletBean.getCode())) {
                            SharedPreferencesUtil.cleanData(MyWalletActivity.this);
                            Intent intent = new Intent(MyWalletActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(MyWalletActivity.this, myWalletBean.getMsg());
                        }
                    }

                    // A failed request leaves the balance text and webUrl as they were.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }
}
