/*
 * Shows a renewal order's details, lets the user pick one of three payment options and an optional
 * coupon, then submits the renewal. Depending on the option, it either finishes at once or
 * continues into an Alipay or WeChat payment. initData reads order_id from the launching intent,
 * links the radio buttons, registers a WeChat callback and loads the details. Submitting runs
 * setOrderSure, which branches on payTape into getZhiFuBao → sendZhiFu → mHandler, or into
 * getWeiXin → sendPayRequest. Every server reply treats code "0000" as success and "1000" as a cue
 * to clear stored data and open LoginActivity; any other code is shown as a toast.
 */
package com.galtavia.kuailv.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.my.MyCouponActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.BuyUseSureBean;
import com.galtavia.kuailv.bean.RechargeBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.WeiXinBean;
import com.galtavia.kuailv.bean.ZhiFuBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.galtavia.kuailv.zhifu.PayResult;

import java.io.IOException;

public class BuyUseCardActivity extends BaseActivity {
    @BindView(R.id.buy_usecard_name)
    TextView mName;
    @BindView(R.id.buy_usecard_moth)
    TextView mMoth;
    @BindView(R.id.buy_usecard_price)
    TextView mPrice;
    @BindView(R.id.buy_usecard_type)
    TextView mType;
    @BindView(R.id.buy_usecard_rb1)
    RadioButton mYue;
    @BindView(R.id.buy_usecard_rb2)
    RadioButton mZhiFu;
    @BindView(R.id.buy_usecard_rb3)
    RadioButton mWeiXin;
    @BindView(R.id.buy_usecard_coupons)
    TextView mCoupons;
    @BindView(R.id.buy_usecard_youhui_price)
    TextView mYouHuiPrice;
    @BindView(R.id.buy_usecard_all_price)
    TextView mAllPrice;
    /**
     * Selected payment option as a string code: "1" for mYue, "2" for mZhiFu, "3" for mWeiXin. It
     * starts at "1", so the mYue path is used until another button is checked. setOrderSure reads
     * it both to build the request and to choose the follow-up step.
     */
    private String payTape = "1";
    /**
     * Taken from the launching intent, then overwritten in setOrderSure with the id the server
     * returns; the Alipay or WeChat request is sent with that returned id.
     */
    private String order_id;
    /**
     * Coupon id sent with both the detail query and the submission; it stays empty until a coupon
     * comes back from MyCouponActivity.
     */
    private String youhui_id = "";
    /**
     * Service description page taken from the detail response; the explain button does nothing
     * while this is still empty.
     */
    private String url = "";

    @Override
    protected int initLayout() {
        return R.layout.act_buy_usecard;
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        setNavigation();
        // The three buttons are kept mutually exclusive by hand: checking one unchecks the other
        // two and records its code in payTape. The unchecks fire the other listeners with
        // isChecked false, which they ignore, so payTape only changes on a check.
        mYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWeiXin.setChecked(false);
                    mZhiFu.setChecked(false);
                    payTape = "1";
                }
            }
        });
        mZhiFu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWeiXin.setChecked(false);
                    mYue.setChecked(false);
                    payTape = "2";
                }
            }


        });
        mWeiXin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mZhiFu.setChecked(false);
                    mYue.setChecked(false);
                    payTape = "3";

                }
            }
        });
        // Lets WXPayEntryActivity close this screen when it reports back from a WeChat payment.
        WXPayEntryActivity.setOnWeiXinCallBack(new WXPayEntryActivity.OnWeiXinCallBack() {
            @Override
            public void onWeiXinCallBack() {
                finish();
            }
        });
        // The first load goes out with an empty youhui_id, so the first prices shown have no
        // coupon applied.
        getBuyUseSure();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("续费");
    }


    /**
     * Submit, explain and the coupon row share one handler dispatched on view id; the intent is
     * built up front but is only used by the last two branches.
     */
    @OnClick({R.id.buy_usecard_but, R.id.buy_usecard_explain, R.id.buy_usecard_coupons_rl})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.buy_usecard_but:
                setOrderSure();
                break;
            case R.id.buy_usecard_explain:
                if (!"".equals(url)){
                    intent.setClass(BuyUseCardActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "购买服务说明");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
            case R.id.buy_usecard_coupons_rl:
                intent.setClass(BuyUseCardActivity.this, MyCouponActivity.class);
                // Request code 10003 is matched in onActivityResult to read back the chosen
                // coupon.
                startActivityForResult(intent, 10003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return under 10003 replaces youhui_id and the coupon label; the details
        // are then queried again so the discount and total prices reflect the coupon.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            youhui_id = data.getStringExtra("youhui_id");
            mCoupons.setText(data.getStringExtra("name"));
            getBuyUseSure();
        }
    }

    /**
     * 获取用户续费信息
     */
    private void getBuyUseSure() {
        // Sends the stored token, order_id and the current youhui_id. On "0000" it fills the six
        // text views from the response data and keeps the service page address for the explain
        // button.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/dianchi/xufei_qrinfo")
                .addParam("token", SharedPreferencesUtil.getToken(BuyUseCardActivity.this))
                .addParam("order_id", order_id)
                .addParam("youhui_id", youhui_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                BuyUseSureBean buyUseSureBean = info.getRetDetail(BuyUseSureBean.class);
                if ("0000".equals(buyUseSureBean.getCode())) {
                    BuyUseSureBean.BuyUseSureBeanX data = buyUseSureBean.getData();
                    mName.setText(data.getOrder_name());
                    mMoth.setText(data.getZuling_yue());
                    mType.setText(data.getDianchi_xinghao());
                    mPrice.setText(data.getUser_price());
                    mYouHuiPrice.setText(data.getYouhui_price());
                    mAllPrice.setText(data.getAll_price());
                    url = data.getFuwu_weburl();
                } else if("1000".equals(buyUseSureBean.getCode())){
                    SharedPreferencesUtil.cleanData(BuyUseCardActivity.this);
                    Intent intent = new Intent(BuyUseCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(BuyUseCardActivity.this, buyUseSureBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });

    }

    /**
     * 提交续费订单
     */
    private void setOrderSure() {
        // pay_type carries "1" only when mYue is selected and is empty for the other two options,
        // which are paid afterwards through their own requests. Example: with payTape "3" the
        // submission goes out with pay_type "", and on success getWeiXin is called with the
        // returned order id.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/Orderu/xufei_sub")
                .addParam("token", SharedPreferencesUtil.getToken(BuyUseCardActivity.this))
                .addParam("pay_type", payTape.equals("1")?payTape:"")
                .addParam("order_id", order_id)
                .addParam("youhui_id", youhui_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                RechargeBean rechargeBean = info.getRetDetail(RechargeBean.class);
                if ("0000".equals(rechargeBean.getCode())) {
                    // The returned id replaces the field before branching, so the payment request
                    // and any later submission use it.
                    order_id=rechargeBean.getData().getOrder_id();
                    // For option "1" the submission itself completes the purchase, so the server
                    // message is shown and the screen closes.
                    if (payTape.equals("1")) {
                        ToastUtil.show(BuyUseCardActivity.this, rechargeBean.getMsg());
                        finish();
                    } else if (payTape.equals("2")) {
                        getZhiFuBao(order_id);  //支付宝
                    } else if (payTape.equals("3")) {
                        getWeiXin(order_id);   //微信
                    }
                } else if("1000".equals(rechargeBean.getCode())){
                    SharedPreferencesUtil.cleanData(BuyUseCardActivity.this);
                    Intent intent = new Intent(BuyUseCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(BuyUseCardActivity.this, rechargeBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
            }
        });

    }

    /**
     * 续费微信支付
     */
    private void getWeiXin(String order_id) {
        // Fetches the WeChat prepay parameters for the given order and hands the data object to
        // sendPayRequest.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/orderu/xufei_wxpay")
                .addParam("token", SharedPreferencesUtil.getToken(BuyUseCardActivity.this))
                .addParam("order_id", order_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                ZhiFuBean zhiFuBean = info.getRetDetail(ZhiFuBean.class);
                if ("0000".equals(zhiFuBean.getCode())) {
                    WeiXinBean weiXinBean = zhiFuBean.getData();
                    sendPayRequest(weiXinBean);
                } else if("1000".equals(zhiFuBean.getCode())){
                    SharedPreferencesUtil.cleanData(BuyUseCardActivity.this);
                    Intent intent = new Intent(BuyUseCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(BuyUseCardActivity.this, zhiFuBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });

    }

    /**
     * 续费支付宝支付
     */
    private void getZhiFuBao(String order_id) {
        // Fetches the Alipay order string for the given order and passes the toString form of the
        // data to sendZhiFu.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/orderu/xufei_zfbpay")
                .addParam("token", SharedPreferencesUtil.getToken(BuyUseCardActivity.this))
                .addParam("order_id", order_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean successBean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(successBean.getCode())) {
                    sendZhiFu(successBean.getData().toString());
                } else if("1000".equals(successBean.getCode())){
                    SharedPreferencesUtil.cleanData(BuyUseCardActivity.this);
                    Intent intent = new Intent(BuyUseCardActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.show(BuyUseCardActivity.this, successBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });

    }

    /**
     * Receives the Alipay result on the main thread after sendZhiFu's worker thread posts it, and
     * maps resultStatus to a toast. Only "9000" also finishes the screen, so after "8000" or a
     * failure the user stays here and can submit again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, which PayResult parses.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BuyUseCardActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000"代表支付结果还在等待确认
                        Toast.makeText(BuyUseCardActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败
                        Toast.makeText(BuyUseCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;

            }
        }
    };

    /**
     * 支付宝支付结果消息
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * PayTask.pay returns its result string only when the Alipay flow ends, so it runs on a new
     * thread. The result is then posted to mHandler tagged with SDK_PAY_FLAG.
     */
    private void sendZhiFu(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BuyUseCardActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to the handler, which runs on the main thread, because the
                // toasts and finish in handleMessage must not run on this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Replaced on every call to sendPayRequest, so it holds the most recently created instance.
     */
    private IWXAPI api;
    public void sendPayRequest(WeiXinBean weiXin) {
        // Creates and registers the WeChat API, then sends a PayReq filled from the server's
        // prepay data. The numeric timestamp is converted with String.valueOf because PayReq
        // fields are strings.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将该app注册到微信

        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();

        // With a null weiXin, the PayReq is still passed to sendReq with none of these fields set.
        if (weiXin != null) {
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = weiXin.getPartnerid();
            req.prepayId = weiXin.getPrepayid();
            req.nonceStr = weiXin.getNoncestr();
            req.timeStamp = String.valueOf(weiXin.getTimestamp());
            req.packageValue = weiXin.getPackageX();
            req.sign = weiXin.getSign();
        }
        api.sendReq(req);
    }
}
