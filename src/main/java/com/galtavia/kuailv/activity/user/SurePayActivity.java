/*
 * Shows an order summary for the item named by the dianChiId extra, lets the user pick a payment
 * route and coupons, then submits the order and hands off to the chosen payer. initData wires
 * three mutually exclusive radio listeners that set payTape, registers the WeChat completion
 * callback and calls getOrderSure to fill the price views. Returning from MyCouponActivity stores
 * youhui_id or dikou_id and fetches the summary again. The pay button calls setOrderSure, which
 * stores the returned order_id in a field that the Alipay handler and the WeChat callback later
 * read when they open BeInstalledActivity. Every server reply uses one code scheme: "0000"
 * proceeds, "1000" clears stored data and opens LoginActivity, and anything else shows the message
 * in a toast.
 */
package com.galtavia.kuailv.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.galtavia.kuailv.bean.OrderSureBean;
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

public class SurePayActivity extends BaseActivity {

    /**
     * Tags the message that carries the Alipay result. sendZhiFu sets it as msg.what, and mHandler
     * switches on it to recognise that message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read once from the launching intent and sent unchanged with both the summary request and the
     * submit request.
     */
    private String yue;

    @BindView(R.id.sure_pay_but)
    Button mBut;
    @BindView(R.id.sure_pay_name)
    TextView mName;
    @BindView(R.id.sure_pay_time)
    TextView mTime;
    @BindView(R.id.sure_pay_deposit)
    TextView mDeposit;
    @BindView(R.id.sure_pay_user)
    TextView mUser;
    @BindView(R.id.sure_pay_service)
    TextView mService;
    @BindView(R.id.sure_pay_all_price)
    TextView mAllPrice;
    @BindView(R.id.sure_pay_rg)
    RadioGroup mRg;
    @BindView(R.id.sure_pay_coupons)
    TextView mCoupons;
    @BindView(R.id.sure_pay_youhui)
    TextView mYouHui;
    @BindView(R.id.sure_pay_coupons_rl)
    RelativeLayout mCouponsRl;
    @BindView(R.id.sure_pay_rb1)
    RadioButton mYue;
    @BindView(R.id.sure_pay_rb2)
    RadioButton mZhiFu;
    @BindView(R.id.sure_pay_rb3)
    RadioButton mWei;
    @BindView(R.id.sure_pay_diyong)
    TextView mDiYong;

    /**
     * Both are empty until the user picks from MyCouponActivity. onActivityResult fills youhui_id
     * for a type-0 reply and dikou_id for any other type. Both values go into every getOrderSure
     * and setOrderSure request.
     */
    private String youhui_id = "";
    private String dikou_id = "";

    /**
     * Holds "1", "2" or "3", set by whichever radio listener last saw its button checked. It
     * starts at "1", so submitting without touching a radio takes the first branch in
     * setOrderSure.
     */
    private String payTape = "1";
    private String dianChiId;
    /**
     * Set by the success reply of setOrderSure and read afterwards by the Alipay handler and the
     * WeChat callback. It must therefore be assigned before either payment route reports back.
     */
    private String order_id;
    /**
     * Null until getOrderSure succeeds. The service-description click passes whatever this holds
     * at the moment of the click.
     */
    private String webUrl;

    /**
     * A new instance is created on each sendPayRequest call.
     */
    private IWXAPI api;

    @Override
    protected int initLayout() {
        return R.layout.act_sure_pay;
    }

    @Override
    protected void initData() {
        yue = getIntent().getStringExtra("yue");
        dianChiId = getIntent().getStringExtra("dianChiId");
        setNavigation();

        // Each listener acts only when its own button becomes checked. It unchecks the other two
        // by hand and sets payTape. Those unchecks fire the other listeners with false, which they
        // ignore, so the listeners do not trigger each other in a loop.
        mYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mWei.setChecked(false);
                    mZhiFu.setChecked(false);
                    payTape = "1";
                }
            }
        });

        mZhiFu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mWei.setChecked(false);
                    mYue.setChecked(false);
                    payTape = "2";
                }
            }
        });

        mWei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mZhiFu.setChecked(false);
                    mYue.setChecked(false);
                    payTape = "3";
                }
            }
        });

        // Static hook on WXPayEntryActivity. When it fires, the order_id stored by setOrderSure is
        // passed to BeInstalledActivity and this screen closes.
        WXPayEntryActivity.setOnWeiXinCallBack(new WXPayEntryActivity.OnWeiXinCallBack() {
            @Override
            public void onWeiXinCallBack() {
                Intent intent = new Intent(SurePayActivity.this, BeInstalledActivity.class);
                intent.putExtra("order_id",order_id);
                startActivity(intent);
                finish();
            }
        });

        // First load, sent while youhui_id and dikou_id are still empty.
        getOrderSure();
    }

    /**
     * Fetches the order summary, priced by the server for the current coupon choices, and fills
     * the text views. Each amount is shown as the server sent it with a ¥ prefix; for example, an
     * all_price of 120 shows as ¥120. Called at start and again after each coupon pick.
     */
    private void getOrderSure() {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.server.example/Api/dianchi/order_qrinfo")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("dianchi_id", dianChiId)
                        .addParam("youhui_id", youhui_id)
                        .addParam("dikou_id", dikou_id)
                        .addParam("yue", yue)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        OrderSureBean bean = info.getRetDetail(OrderSureBean.class);
                        if ("0000".equals(bean.getCode())) {
                            OrderSureBean.OrderSureBeanX data = bean.getData();
                            mName.setText(data.getDianchi_xinghao());
                            mTime.setText(data.getZuling_yue());
                            mDeposit.setText("¥" + data.getYajing_price());
                            mUser.setText("¥" + data.getUser_price());
                            mService.setText("¥" + data.getFuwu_price());
                            mYouHui.setText("¥" + data.getYouhui_price());
                            mAllPrice.setText("¥" + data.getAll_price());

                            // Kept for the sure_pay_fuwu click, which opens it in WebViewActivity.
                            webUrl = data.getFuwu_weburl();

                        } else if ("1000".equals(bean.getCode())) {
                            // Opens the login screen without finishing this one, so this screen
                            // stays beneath it on the back stack.
                            SharedPreferencesUtil.cleanData(SurePayActivity.this);
                            Intent intent = new Intent(SurePayActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(SurePayActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("电瓶信息");
    }


    /**
     * Both coupon rows open MyCouponActivity with request code 10003 and differ only in the
     * sure_type extra, 0 or 1. onActivityResult tells the two replies apart by the type extra that
     * comes back, not by the request code.
     */
    @OnClick({R.id.sure_pay_but, R.id.sure_pay_coupons_rl, R.id.sure_pay_fuwu, R.id.sure_pay_diyong_rl})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.sure_pay_but:
                setOrderSure();
                break;
            case R.id.sure_pay_coupons_rl:
                intent.setClass(this, MyCouponActivity.class);
                intent.putExtra("sure_type", 0);
                startActivityForResult(intent, 10003);
                break;
            case R.id.sure_pay_fuwu:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "购买服务说明");
                intent.putExtra("url", webUrl);
                startActivity(intent);
                break;
            case R.id.sure_pay_diyong_rl:
                intent.setClass(this, MyCouponActivity.class);
                intent.putExtra("sure_type", 1);
                startActivityForResult(intent, 10003);
                break;
        }
    }

    /**
     * Submits the order. pay_type carries payTape only when it is "1"; for "2" and "3" an empty
     * string is sent. In those two cases the payment route is picked after the reply, by passing
     * the returned order_id to getZhiFuBao or getWeiXin.
     */
    private void setOrderSure() {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.server.example/Api/Orderu/dianchi_sub")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("pay_type", payTape.equals("1") ? payTape : "")
                        .addParam("dianchi_id", dianChiId)
                        .addParam("yue", yue)
                        .addParam("youhui_id", youhui_id)
                        .addParam("dikou_id", dikou_id)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        RechargeBean bean = info.getRetDetail(RechargeBean.class);
                        if ("0000".equals(bean.getCode())) {
                            // Stored in the field because the Alipay handler and the WeChat
                            // callback read it after this callback has returned.
                            order_id = bean.getData().getOrder_id();
                            // Route "1" has no payment step after the submit: it shows the server
                            // message, opens BeInstalledActivity and finishes.
                            if (payTape.equals("1")) {
                                ToastUtil.show(SurePayActivity.this, bean.getMsg());

                                Intent intent = new Intent(SurePayActivity.this, BeInstalledActivity.class);
                                intent.putExtra("order_id", order_id);
                                startActivity(intent);
                                finish();
                            } else if (payTape.equals("2")) {
                                getZhiFuBao(order_id);
                            } else if (payTape.equals("3")) {
                                getWeiXin(order_id);
                            }
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(SurePayActivity.this);
                            Intent intent = new Intent(SurePayActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(SurePayActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * Asks the server for WeChat payment parameters for order_id and passes the decoded WeiXinBean
     * to sendPayRequest. The outcome arrives later through the WXPayEntryActivity callback
     * registered in initData.
     */
    private void getWeiXin(String order_id) {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.server.example/Api/orderu/dianchi_wxpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        ZhiFuBean bean = info.getRetDetail(ZhiFuBean.class);
                        if ("0000".equals(bean.getCode())) {
                            WeiXinBean weiXinBean = bean.getData();
                            sendPayRequest(weiXinBean);
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(SurePayActivity.this);
                            Intent intent = new Intent(SurePayActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(SurePayActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * Fetches the Alipay order string for order_id. The toString() of the data object is what
     * sendZhiFu receives.
     */
    private void getZhiFuBao(String order_id) {
        doHttpAsync(
                HttpInfo.Builder().setUrl("https://app.server.example/Api/orderu/dianchi_zfbpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if ("0000".equals(bean.getCode())) {
                            sendZhiFu(bean.getData().toString());
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(SurePayActivity.this);
                            Intent intent = new Intent(SurePayActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(SurePayActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result string
     * is posted to mHandler so the UI work runs on the thread that created the handler.
     */
    private void sendZhiFu(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SurePayActivity.this);
                String result = alipay.pay(payInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" shows a success toast, opens BeInstalledActivity with the
                    // stored order_id and finishes. "8000" only shows a toast saying the result is
                    // being confirmed and leaves the screen open. Any other status, including
                    // null, shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(SurePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(SurePayActivity.this, BeInstalledActivity.class);
                        intent1.putExtra("order_id",order_id);
                        startActivity(intent1);
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(SurePayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(SurePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a PayReq from the fields the server signed and sends it through a newly registered
     * IWXAPI. The numeric timestamp is converted with String.valueOf because PayReq.timeStamp is a
     * String.
     */
    public void sendPayRequest(WeiXinBean weiXin) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();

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

    /**
     * Acts only on request 10003 with RESULT_OK. A type extra of 0, which is also the default when
     * the extra is absent, stores the returned youhui_id as youhui_id and labels mCoupons. Any
     * other type stores the same extra as dikou_id and labels mDiYong. In both cases getOrderSure
     * then fetches prices for the new choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            if (data.getIntExtra("type", 0) == 0) {
                youhui_id = data.getStringExtra("youhui_id");
                mCoupons.setText(data.getStringExtra("name"));
            } else {
                dikou_id = data.getStringExtra("youhui_id");
                mDiYong.setText(data.getStringExtra("name"));
            }
            getOrderSure();
        }
    }
}
