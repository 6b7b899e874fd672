/*
 * Lets the user enter an amount and top up the wallet through WeChat Pay or Alipay, chosen with
 * two radio buttons. Pressing the button posts the amount to create a recharge order. On success
 * the order id goes to a channel-specific endpoint picked by isWeiXin, and the returned data is
 * handed either to the WeChat SDK or, on a background thread, to Alipay's PayTask. The Alipay
 * result returns to the main thread through mHandler, which shows a toast and finishes on success.
 * The WeChat result arrives through the static callback registered in initData, which finishes the
 * activity. isWeiXin is state shared between the radio listeners that write it and the order
 * callback that reads it.
 */
package com.galtavia.kuailv.activity.user.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.RechargeBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.WeiXinBean;
import com.galtavia.kuailv.bean.ZhiFuBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.galtavia.kuailv.zhifu.PayResult;

import java.io.IOException;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.recharge_rg)
    RadioGroup mRg;

    @BindView(R.id.recharge_rb2)
    RadioButton mZhiFu;

    @BindView(R.id.recharge_rb3)
    RadioButton mWei;

    /**
     * Created again on every sendPayRequest call.
     */
    private IWXAPI api;

    @BindView(R.id.recharge_number_ed)
    EditText mNumberEd;

    @Override
    protected int initLayout() {
        return R.layout.act_recharge;
    }

    @Override
    protected void initData() {
        setNavigation();

        // The two buttons uncheck each other explicitly, and isWeiXin follows whichever one was
        // checked last. Unchecking alone never changes it, so it stays false, meaning Alipay,
        // until WeChat is picked.
        mZhiFu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mWei.setChecked(false);
                    isWeiXin = false;
                }
            }
        });
        mWei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mZhiFu.setChecked(false);
                    isWeiXin = true;
                }
            }
        });

        // The callback is set statically on WXPayEntryActivity, and when it fires it finishes this
        // screen.
        WXPayEntryActivity.setOnWeiXinCallBack(new WXPayEntryActivity.OnWeiXinCallBack() {
            @Override
            public void onWeiXinCallBack() {
                finish();
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("钱包充值");
    }

    @OnClick({R.id.recharge_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_but:
                // Only emptiness is checked here; the trimmed text goes out unparsed as buy_price,
                // so whether it is a valid amount is decided by the server.
                if (mNumberEd.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请填写充值金额");
                } else {
                    setRecharge();
                }
                break;
        }
    }

    private void setRecharge() {
        // Step one of a recharge: create the order; the payment request itself follows only if
        // this succeeds.
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.shop.example/Api/Orderu/chongzhi_sub")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("buy_price", mNumberEd.getText().toString().trim())
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        RechargeBean rechargeBean = info.getRetDetail(RechargeBean.class);
                        // isWeiXin is read when the response arrives, not when the button was
                        // pressed, so switching channels while the request is in flight changes
                        // which endpoint is used.
                        if ("0000".equals(rechargeBean.getCode())) {
                            if (isWeiXin) {
                                getWeiXin(rechargeBean.getData().getOrder_id());
                            } else {
                                getZhiFuBao(rechargeBean.getData().getOrder_id());
                            }
                        } else if ("1000".equals(rechargeBean.getCode())) {
                            SharedPreferencesUtil.cleanData(RechargeActivity.this);
                            Intent intent = new Intent(RechargeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(RechargeActivity.this, rechargeBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }


    /**
     * Read only in the order callback of setRecharge: true selects getWeiXin, false selects
     * getZhiFuBao.
     */
    private Boolean isWeiXin = false;

    /**
     * Step two for WeChat: asks the server for the payment parameters that belong to the given
     * order id.
     */
    private void getWeiXin(String order_id) {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.shop.example/Api/orderu/chongzhi_wxpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        ZhiFuBean zhiFuBean = info.getRetDetail(ZhiFuBean.class);
                        if ("0000".equals(zhiFuBean.getCode())) {
                            WeiXinBean weiXinBean = zhiFuBean.getData();
                            // The parameters returned by the server go to the WeChat SDK
                            // unchanged.
                            sendPayRequest(weiXinBean);
                        } else if ("1000".equals(zhiFuBean.getCode())) {
                            SharedPreferencesUtil.cleanData(RechargeActivity.this);
                            Intent intent = new Intent(RechargeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(RechargeActivity.this, zhiFuBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * The app is registered with the WeChat API before sendReq, and the partner, prepay, nonce,
     * package and sign values are copied as the server produced them.
     */
    public void sendPayRequest(WeiXinBean weiXinBean) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();
        if (weiXinBean != null) {
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = weiXinBean.getPartnerid();
            req.prepayId = weiXinBean.getPrepayid();
            req.nonceStr = weiXinBean.getNoncestr();
            // PayReq.timeStamp is a String field, so the numeric timestamp is converted here.
            req.timeStamp = String.valueOf(weiXinBean.getTimestamp());
            req.packageValue = weiXinBean.getPackageX();
            req.sign = weiXinBean.getSign();
        }
        api.sendReq(req);
    }

    /**
     * The message what-code for Alipay results, and the only case mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result string from PayTask.pay, and PayResult parses the
                    // resultStatus out of it.
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Status 8000 only shows a toast, and any other non-9000 status shows a
                        // failure toast; in both cases the screen stays open so the user can try
                        // again.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(RechargeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Step two for Alipay: the server returns the order string that PayTask needs.
     */
    private void getZhiFuBao(String order_id) {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.shop.example/Api/orderu/chongzhi_zfbpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean successBean = info.getRetDetail(SuccessBean.class);
                        if ("0000".equals(successBean.getCode())) {
                            // The data object's string form is what goes to Alipay as payInfo.
                            sendZhiFu(successBean.getData().toString());
                        } else if ("1000".equals(successBean.getCode())) {
                            SharedPreferencesUtil.cleanData(RechargeActivity.this);
                            Intent intent = new Intent(RechargeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(RechargeActivity.this, successBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * PayTask.pay blocks until Alipay returns, so it runs on its own thread, and the result is
     * passed back through mHandler instead of touching views directly. The true argument asks
     * Alipay to show its loading indicator.
     */
    private void sendZhiFu(String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                String result = alipay.pay(payInfo, true);

                // what tells handleMessage which case to run, and obj carries the result string to
                // it.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
