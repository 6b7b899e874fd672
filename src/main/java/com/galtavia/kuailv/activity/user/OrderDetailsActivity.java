/*
 * Shows one battery rental order, reloads it from the server each time the screen resumes, and
 * lets the user pay a service fee, cancel the order, open its QR code, or start the use-card,
 * repair and lost-battery actions from a bottom menu. getOrderDetail fills the labels and also
 * stores url and order_price, which the QR screen and the pay popup read later. The pay popup and
 * the "more" popup share the single popupWindow field, so only one of them can be open at a time,
 * and getChildView wires whichever layout was inflated. Paying goes through orderSubmit. Balance
 * payment finishes there; Alipay and WeChat first fetch provider parameters and then hand off to
 * the SDKs, whose results close the popup and reload the details.
 */
package com.galtavia.kuailv.activity.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.BaoDuiBean;
import com.galtavia.kuailv.bean.OrderDetailBean;
import com.galtavia.kuailv.bean.RechargeBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.WeiXinBean;
import com.galtavia.kuailv.bean.ZhiFuBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.wxapi.WXPayEntryActivity;
import com.galtavia.kuailv.zhifu.PayResult;

import java.io.IOException;

/**
 * description: 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.order_details_type)
    TextView mType;
    @BindView(R.id.order_details_battery_number)
    TextView mBatteryNumber;
    @BindView(R.id.order_details_cycle)
    TextView mCycle;
    @BindView(R.id.order_details_time)
    TextView mTime;
    @BindView(R.id.order_details_deposit)
    TextView mDeposit;
    @BindView(R.id.order_details_price)
    TextView mPrice;
    @BindView(R.id.order_details_state)
    TextView mState;
    @BindView(R.id.order_details_Insurance)
    TextView mInsurance;
    @BindView(R.id.order_details_but)
    Button mBottomBut;
    @BindView(R.id.order_details_cancel)
    RelativeLayout mCancelBut;
    @BindView(R.id.order_details_scan_iv)
    ImageView mIv;
    @BindView(R.id.order_details_name)
    TextView mName;
    @BindView(R.id.order_details_number)
    TextView mNumber;
    @BindView(R.id.order_details_diyong)
    TextView mDiyong;

    /**
     * Holds whichever popup was opened last, pay or more. Every dismiss call and the guards in
     * showPay and showMore go through this one field.
     */
    private CommonPopupWindow popupWindow;
    /**
     * order_id comes from the launching Intent. url and order_price stay null until a
     * getOrderDetail response with code "0000" fills them.
     */
    private String order_id, url, order_price;
    /**
     * The selected payment method, sent as pay_type: 1 balance, 2 Alipay, 3 WeChat. It starts at
     * 1, is changed only by the radio clicks in the pay popup, and keeps its last value across
     * later popups.
     */
    private int payType = 1;
    /**
     * Tags the Message that carries the Alipay result, so mHandler can tell it apart in its
     * switch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * Keeps the last WeChat payment parameters returned by getWeiXin. They are passed straight on
     * to sendPayRequest.
     */
    private WeiXinBean weiXinBean;

    @Override
    protected int initLayout() {
        return R.layout.act_order_details;
    }

    @Override
    protected void initData() {
        // Every order request in this screen sends this id, except the Alipay and WeChat parameter
        // requests, which send the merchant id returned by orderSubmit.
        order_id = getIntent().getStringExtra("order_id");
        setNavigation();

        // When this WeChat callback fires, it closes the pay popup and reloads the order so the
        // screen shows the new state.
        WXPayEntryActivity.setOnWeiXinCallBack(new WXPayEntryActivity.OnWeiXinCallBack() {
            @Override
            public void onWeiXinCallBack() {
                popupWindow.dismiss();
                getOrderDetail();
            }
        });
    }

    /**
     * Sets up the title bar and shows its right-hand image button, which opens the "more" popup
     * through showMore.
     */
    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("订单详情");
        setNavigationHideRightImage(false);
        setNavigationRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore();
            }
        });
    }

    /**
     * A single ButterKnife handler for three views. It switches on the clicked view's id to open
     * the QR screen, the pay popup, or the cancel request.
     */
    @OnClick({R.id.order_details_scan, R.id.order_details_but, R.id.order_details_cancel_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_details_scan:
                // Passes the order_code stored by the last detail load. If the details have not
                // loaded yet, this extra is null.
                Intent i = new Intent(this, TwoCodeActivity.class);
                i.putExtra("url", url);
                startActivity(i);
                break;
            case R.id.order_details_but:
                showPay();
                break;
            case R.id.order_details_cancel_but:
                cancelOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Sends the token and order_id to cancel the order. Code "0000" shows the server's message
        // and closes this screen. Code "1000" clears the saved login data and opens LoginActivity.
        // Any other code shows the server's message. onFailure has an empty body, so a network
        // failure changes nothing on screen.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/user/order_quxiao")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", order_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")) {
                    ToastUtil.showCenter(OrderDetailsActivity.this, bean.getMsg(), null);
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                    Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * @param type 1 余额2支付宝3微信
     *             购买服务费提交订单
     */
    private void orderSubmit(int type) {
        // Submits the service-fee payment with the chosen pay_type. The parameter is captured by
        // the callback, so the branch below depends on the method chosen at click time, not on
        // later changes to payType.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/Orderu/ghinfo_sub")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("pay_type", type + "")
                .addParam("order_id", order_id)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                RechargeBean bean = info.getRetDetail(RechargeBean.class);
                if (bean.getCode().equals("0000")) {
                    // Balance payment completes within this request, so the popup is closed and
                    // the details are reloaded right away.
                    if (type == 1) {
                        ToastUtil.show(OrderDetailsActivity.this, "支付成功");
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        getOrderDetail();
                    } else if (type == 2) {
                        getZhiFuBao(bean.getData().getOrder_id());//用商户订单号
                    } else if (type == 3) {
                        getWeiXin(bean.getData().getOrder_id());
                    }
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                    Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after
        // BuyUseCardActivity or a payment app. This keeps the labels, buttons, url and order_price
        // up to date.
        getOrderDetail();
    }

    /**
     * 支付弹窗
     */
    private void showPay() {
        // Builds a new pay popup only when no popup is showing. While the "more" popup is open,
        // the pay button does nothing.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_pay, null);
            // Measures the inflated layout first so the popup can be created at full width with
            // exactly the content's measured height. The Builder inflates R.layout.popup_pay again
            // itself, and that second view is the one passed to getChildView.
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_pay)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            // Anchors the popup to the bottom of the activity's content view. The background level
            // of 0.5 dims the rest of the screen.
            popupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Callback from CommonPopupWindow for both popups created in this class. The layout id
        // chooses which set of views to wire.
        switch (layoutResId) {
            case R.layout.popup_pay:
                final TextView mprice = view.findViewById(R.id.popup_pay_price);
                // order_price is the fuwu_price from the latest detail load. It is read here when
                // the popup is built, not when payment is confirmed.
                mprice.setText("¥" + order_price);
                RelativeLayout mCancel = view.findViewById(R.id.popup_pay_cancel);
                final RadioButton mYue = view.findViewById(R.id.popup_pay_yue);
                final RadioButton mZhifb = view.findViewById(R.id.popup_pay_zhifb);
                final RadioButton mWeixin = view.findViewById(R.id.popup_pay_weixin);
                Button mBut = view.findViewById(R.id.popup_pay_but);
                LinearLayout mItem = view.findViewById(R.id.popup_pay);
                // Each radio click checks its own button, unchecks the other two by hand and
                // stores the matching code in payType. This keeps exactly one method selected even
                // if the three buttons are not in a shared RadioGroup.
                mYue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mYue.setChecked(true);
                        mZhifb.setChecked(false);
                        mWeixin.setChecked(false);
                        payType = 1;
                    }
                });
                mZhifb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mYue.setChecked(false);
                        mZhifb.setChecked(true);
                        mWeixin.setChecked(false);
                        payType = 2;
                    }
                });
                mWeixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mYue.setChecked(false);
                        mZhifb.setChecked(false);
                        mWeixin.setChecked(true);
                        payType = 3;
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                // Submits with whatever payType holds at the moment of the click.
                mBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderSubmit(payType);
                    }
                });
                // The popup_pay container closes the popup when it receives a click, alongside the
                // explicit cancel area.
                mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                break;

            // The "more" menu: buy a use card, report for repair, or report a lost battery.
            case R.layout.popup_order_more:
                Button btn_use = view.findViewById(R.id.btn_use);
                Button btn_insurance = view.findViewById(R.id.btn_insurance);
                Button btn_lose = view.findViewById(R.id.btn_lose);
                btn_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Forwards this screen's order_id. onResume reloads the details when the
                        // user comes back.
                        Intent intent = new Intent(OrderDetailsActivity.this, BuyUseCardActivity.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                btn_insurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the confirmation dialog and then closes the menu. showSure sends a
                        // request only for the lost-battery title.
                        showSure("是否确定报修？");
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                btn_lose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSure("是否确定报丢？");
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                // Returning true consumes every touch that reaches the root view, and any such
                // touch closes the menu.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * 支付宝请求
     */
    private void getZhiFuBao(String order_id) {
        // The order_id parameter hides the field, so this sends the merchant order id from
        // orderSubmit.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/orderu/ghinfo_zfbpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if ("0000".equals(bean.getCode())) {
                            // On "0000" the response data, converted with toString, is used as the
                            // Alipay order string for sendZhiFu.
                            sendZhiFu(bean.getData().toString());
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            // Unlike the other login redirects in this class, this one adds a
                            // "type" extra of 5 for LoginActivity.
                            intent.putExtra("type", 5);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * 微信
     */
    private void getWeiXin(String order_id) {
        // As in getZhiFuBao, the parameter hides the field and carries the id returned by
        // orderSubmit.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/orderu/ghinfo_wxpay")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        ZhiFuBean bean = info.getRetDetail(ZhiFuBean.class);
                        if ("0000".equals(bean.getCode())) {
                            // On "0000" the prepay fields are stored and sent straight to the
                            // WeChat client.
                            weiXinBean = bean.getData();
                            sendPayRequest(weiXinBean);
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * 调用支付宝
     */
    private void sendZhiFu(final String orderInfo) {
        final String payInfo = orderInfo;   // 订单信息
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result
        // comes back to the UI thread through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the raw result string, tagged with SDK_PAY_FLAG, to the Handler created
                // with the activity.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付
     */
    public void sendPayRequest(WeiXinBean weiXin) {

        // A new IWXAPI is created and registered on every payment request before the request is
        // sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // The request is filled from the server's prepay data only when it is present. Otherwise
        // an unfilled PayReq is sent.
        if (weiXin != null) {
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = weiXin.getPartnerid();
            req.prepayId = weiXin.getPrepayid();
            req.nonceStr = weiXin.getNoncestr();
            // The timestamp is turned into a String because PayReq keeps it as text.
            req.timeStamp = String.valueOf(weiXin.getTimestamp());
            req.packageValue = weiXin.getPackageX();
            req.sign = weiXin.getSign();
        }
        // The WeChat client reports the outcome later through WXPayEntryActivity and the callback
        // registered in initData.
        api.sendReq(req);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw Alipay result string so the resultStatus field can be
                    // compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only the "9000" branch closes the pay popup and reloads the order. On
                        // "8000" or any other status the popup stays open.
                        popupWindow.dismiss();
                        getOrderDetail();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(OrderDetailsActivity.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(OrderDetailsActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * 获取订单详情信息
     */
    private void getOrderDetail() {
        // Loads the order and fills every label. It also stores the QR url and the fee price that
        // other actions read later, and sets whether the pay button and the cancel area are shown.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/User/order_xq")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", order_id)
                .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        OrderDetailBean bean = info.getRetDetail(OrderDetailBean.class);
                        if ("0000".equals(bean.getCode())) {
                            OrderDetailBean.OrderDetailBeanX data = bean.getData();
                            mName.setText(data.getOrder_name());
                            mNumber.setText(data.getOrder_sn());
                            mType.setText(data.getDianchi_xinghao());
                            // The server sends battery numbers separated by commas, and each one
                            // is shown on its own line. For example, "B01,B02" is shown as B01
                            // above B02.
                            String batteryNumbers = data.getDianchi_bianhao().replace(",","\n");
                            mBatteryNumber.setText(batteryNumbers);
                            mTime.setText(data.getEnd_time());
                            mDeposit.setText("¥" + data.getYajing_price());
                            mCycle.setText(data.getDianchi_yue());
                            mPrice.setText("¥" + data.getTotal_amount());
                            mState.setText(data.getBaoxian_state());
                            mInsurance.setText(data.getBaoxian_ordersn());
                            // Kept for the scan button, which passes it on to TwoCodeActivity.
                            url = data.getOrder_code();
                            order_price = data.getFuwu_price();
                            mDiyong.setText(data.getDikou_name());

                            // The bottom pay button is visible only when huan_state is exactly
                            // "1". Any other value hides it with GONE, so it takes up no space.
                            if (data.getHuan_state().equals("1")) {
                                mBottomBut.setVisibility(View.VISIBLE);
                            } else {
                                mBottomBut.setVisibility(View.GONE);
                            }
                            // The cancel area follows the same rule using order_status "1".
                            if (data.getOrder_status().equals("1")) {
                                mCancelBut.setVisibility(View.VISIBLE);
                            } else {
                                mCancelBut.setVisibility(View.GONE);
                            }
                        } else if ("1000".equals(bean.getCode())) {
                            // Code "1000" is handled the same way by every request in this class:
                            // it clears the saved preferences and opens LoginActivity.
                            SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    private void showSure(final String title) {
        // The listener acts only when confirm is true. In that case the dialog is dismissed, and
        // the request is sent only when the title matches the lost-battery text exactly.
        // Confirming the repair title just closes the dialog.
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (title.equals("是否确定报丢？")) {
                        setBaoDui();
                    }
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    /**
     * 电池报丢
     */
    private void setBaoDui() {
        // Sends only the token, with no order id. On success it opens BaoDuiActivity with the
        // contact name, QQ, WeChat and phone from the response.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.batteryrent.example/Api/user/dianchi_baodiu")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                BaoDuiBean bean = info.getRetDetail(BaoDuiBean.class);
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(OrderDetailsActivity.this, BaoDuiActivity.class);
                    intent.putExtra("name", bean.getData().getLx_name());
                    intent.putExtra("qq", bean.getData().getLx_qq());
                    intent.putExtra("weixin", bean.getData().getLx_weixin());
                    intent.putExtra("phone", bean.getData().getLx_shouji());
                    startActivity(intent);
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(OrderDetailsActivity.this);
                    Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(OrderDetailsActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void showMore() {
        // Uses the same guard and sizing as showPay, but with the popup_order_more layout. The two
        // popups therefore never overlap.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_order_more, null);
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_order_more)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnclickListener(this)
                    .create();
            popupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }
}
