/*
 * Runs the merchant home screen. It builds an eight-entry grid menu, reloads the merchant profile
 * into shared preferences on every resume, asks the server for its version number to start the app
 * update check, and sets the message icon from the server's read state. The header scan button and
 * grid position 7 both open the same QR scanner. The isShow flag, set before scanning, decides in
 * onActivityResult whether the scanned code loads order details or ends the order. Every server
 * reply is handled the same way: "0000" takes the success path, "1000" clears stored data and
 * opens the login screen, and any other code is shown as a toast.
 */
package com.galtavia.kuailv.activity.merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.MessageActivity;
import com.galtavia.kuailv.adapter.HomeMapAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.HomeListBean;
import com.galtavia.kuailv.bean.InstalledOrderBean;
import com.galtavia.kuailv.bean.MerchantsInfoBean;
import com.galtavia.kuailv.bean.MessageDataBean;
import com.galtavia.kuailv.bean.NumberBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.updata.EventMessage;
import com.galtavia.kuailv.updata.UpdateAppUtils;
import com.galtavia.kuailv.util.AppUtils;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the grid adapter's item-click listener and as the popup builder's view callback, which
 * wires up the popup_sure layout.
 */
public class HomeActivity extends BaseActivity implements OnRecyclerViewItemClickListener, CommonPopupWindow.ViewInterface{

    @BindView(R.id.home_iv)
    ImageView mIv;
    @BindView(R.id.home_title)
    TextView mTitle;
    @BindView(R.id.home_number)
    TextView mNumber;
    @BindView(R.id.home_recycler)
    RecyclerView mRecycler;
    /**
     * Created in initData only after init has filled the list, so the grid draws all eight entries
     * on its first layout.
     */
    private HomeMapAdapter adapter;
    /**
     * The order of entries decides the positions that onItemClick switches on, so reordering init
     * changes which screen each tile opens.
     */
    private List<HomeListBean> list = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press has
     * been recorded yet.
     */
    private long time = 0;
    private CommonPopupWindow popupWindow;
    /**
     * Server version number set by getCodeNumber and read by getData; it stays 0 until a "0000"
     * version reply arrives.
     */
    private int severCode;
    @BindView(R.id.home_message_iv)
    ImageView mMessageIv;
    /**
     * Copied from type 18 events in onExitappEvent.
     */
    boolean IsDownLoad = false;

    @Override
    protected int initLayout() {
        return R.layout.act_home;
    }

    @Override
    protected void initData() {
        // Lets onExitappEvent receive events; onDestroy unregisters the same subscriber.
        EventBus.getDefault().register(this);
        // Runs asynchronously, so the update check in getData starts only when the version reply
        // arrives, after the grid below is set up.
        getCodeNumber();


        init();

        adapter = new HomeMapAdapter(this, list);
        // Three columns, so the eight entries lay out as rows of 3, 3 and 2.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getMessage();
    }



    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // Each position is the entry's index in init, so position 7 is the eighth tile, "结束订单",
        // added last.
        switch (position) {
            case 0:   //资金管理
                intent.setClass(this, MoneyManagementActivity.class);
                startActivity(intent);
                break;
            case 1:   //我的订单
                intent.setClass(this, MyOrderActivity.class);
                startActivity(intent);
                break;
            case 2:  //电池更换
                intent.setClass(this, BatteryReplaceActivity.class);
                startActivity(intent);
                break;
            case 3:  //采购瓶子
                intent.setClass(this, PurchaseBatteryActivity.class);
                startActivity(intent);
                break;
            case 4:  //采购订单
                intent.setClass(this, PurchaseOrderActivity.class);
                startActivity(intent);
                break;
            case 5:  //退还瓶子
                intent.setClass(this, RefundBatteryActivity.class);
                startActivity(intent);
                break;
            case 6: //退瓶订单
                intent.setClass(this, RefundOrderActivity.class);
                startActivity(intent);
                break;
            case 7: //结束订单
                // Must be set before scanning, because onActivityResult reads isShow when the scan
                // result comes back and sends the code to setEndOrderData.
                isShow = false;
                startQrCode();
                break;
        }
    }

    @OnClick({R.id.home_but, R.id.home_merchants_info ,R.id.home_setup, R.id.home_message})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.home_but:  //扫码
                // true makes the scan result go to getOrderData, which opens the order details.
                isShow = true;
                startQrCode();
                break;

            case R.id.home_merchants_info:  //商家信息
                intent.setClass(this, MerchantsDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.home_setup:      //点击设置
                intent.setClass(this, SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.home_message:    //点击消息
                intent.setClass(this, MessageActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so profile edits made on other screens show
        // up when the user comes back here.
        getInfo();
    }

    /**
     * 获取商家信息
     */
    private void getInfo() {
        // Sends the stored token; a "0000" reply replaces the stored token with the one returned,
        // so later requests use the new value.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.merchant-server.example/Api/Dianpu/dianinfo")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MerchantsInfoBean bean = info.getRetDetail(MerchantsInfoBean.class);
                if ("0000".equals(bean.getCode())) {
                    MerchantsInfoBean.MerchantsInfoBeanX data = bean.getData();
                    SharedPreferencesUtil.setToken(HomeActivity.this, data.getUser_token());  //保存token
                    SharedPreferencesUtil.setUserId(HomeActivity.this, data.getDianpu_id());  //保存id
                    SharedPreferencesUtil.setMoney(HomeActivity.this, data.getUser_money());   //保存余额
                    SharedPreferencesUtil.setUserCode(HomeActivity.this, data.getUser_code());  //保存商户号
                    SharedPreferencesUtil.setUserName(HomeActivity.this, data.getDianpu_name());  //保存商户名称
                    SharedPreferencesUtil.setNiCheng(HomeActivity.this, data.getDianpu_lxname()); //保存昵称
                    SharedPreferencesUtil.setPhone(HomeActivity.this, data.getDianpu_dianhua());      //保存电话号码
                    SharedPreferencesUtil.setAddress(HomeActivity.this, data.getDianpu_dress());  //保存地址
                    SharedPreferencesUtil.setYaJin(HomeActivity.this, data.getUser_zyajing());   //保存总押金额
                    SharedPreferencesUtil.setKeYaJin(HomeActivity.this, data.getUser_yajing());  //保存可退瓶押金
                    // Any value other than "0" counts as set up, so "1" stores true and "0" stores
                    // false.
                    SharedPreferencesUtil.setIsSetup(HomeActivity.this, !data.getIf_txpwd().equals("0"));
                    // Title and number are read back from the preferences written just above
                    // rather than taken from the reply.
                    mTitle.setText(SharedPreferencesUtil.getUserName(HomeActivity.this));
                    mNumber.setText(SharedPreferencesUtil.getUserCode(HomeActivity.this));
                    // The placeholder shows until the logo loads, and DiskCacheStrategy.ALL caches
                    // both the source and the resized image on disk.
                    Glide.with(HomeActivity.this).load(data.getDianpu_logo())
                            .placeholder(R.mipmap.zanwutupian1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mIv);
                }else if("1000".equals(bean.getCode())){
                    // The login screen opens on top, and this activity stays in the back stack.
                    SharedPreferencesUtil.cleanData(HomeActivity.this);  //清空数据
                    Intent intent = new Intent(HomeActivity.this,MerchantsLoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(HomeActivity.this, bean.getMsg());
                }
            }

            // A failed request changes nothing, so the header keeps whatever it showed before.
            @Override
            public void onFailure(HttpInfo info) throws IOException {
            }

        });
    }



    /**
     * Adds entries each time it is called, so a second call would show duplicate tiles; initData
     * calls it once.
     */
    private void init() {
        HomeListBean bean = new HomeListBean();
        bean.setTitle("资金管理");
        bean.setImage(R.mipmap.zijinguanli);
        list.add(bean);
        HomeListBean bean1 = new HomeListBean();
        bean1.setTitle("我的订单");
        bean1.setImage(R.mipmap.dingdan_b);
        list.add(bean1);
        HomeListBean bean2 = new HomeListBean();
        bean2.setTitle("电池更换");
        bean2.setImage(R.mipmap.genghuan);
        list.add(bean2);
        HomeListBean bean3 = new HomeListBean();
        bean3.setTitle("采购电瓶");
        bean3.setImage(R.mipmap.caigoudianping);
        list.add(bean3);
        HomeListBean bean4 = new HomeListBean();
        bean4.setTitle("采购订单");
        bean4.setImage(R.mipmap.caigoudingdan);
        list.add(bean4);
        HomeListBean bean5 = new HomeListBean();
        bean5.setTitle("退还电瓶");
        bean5.setImage(R.mipmap.tuihuandianping);
        list.add(bean5);
        HomeListBean bean6 = new HomeListBean();
        bean6.setTitle("退还订单");
        bean6.setImage(R.mipmap.tuihuandingdan);
        list.add(bean6);
        HomeListBean bean7 = new HomeListBean();
        bean7.setTitle("结束订单");
        bean7.setImage(R.mipmap.jieshu);
        list.add(bean7);
    }


    /**
     * 打开二维码扫描
     */
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request code 11003 is matched in onRequestPermissionsResult, which calls
            // startQrCode again once the camera permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("type", 1);
            // The request code 11002 ties this launch to the branch in onActivityResult that reads
            // the scan result.
            startActivityForResult(intent, 11002);
        }
    }


    /**
     * Builds a new popup only when none exists or the current one is hidden, so repeated calls
     * never stack windows; the condition works the same as popupWindow == null ||
     * !popupWindow.isShowing().
     */
    private void showSure() {
        if (popupWindow == null || (popupWindow != null && !popupWindow.isShowing())) {
            // This inflated copy is only used to measure height; the builder inflates its own view
            // from the layout id.
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_sure, null);
            CommonPopupWindow.measureWidthAndHeight(upView);
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.popup_sure)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                    .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.AnimUp)
                    .setOutsideTouchable(false)
                    .setViewOnclickListener(this)
                    .create();
            // Shows the popup centred over the activity's content root.
            popupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Saved and restored across recreation, so a scan result that arrives after the activity was
     * rebuilt still goes to the right request.
     */
    private boolean isShow;//扫码用途：true查看订单，false结束订单

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isShow", isShow);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isShow = savedInstanceState.getBoolean("isShow");
    }



    @Override
    public void getChildView(View view, int layoutResId) {
        // Called by CommonPopupWindow with the layout it inflated; only popup_sure is handled
        // here.
        switch (layoutResId) {
            case R.layout.popup_sure: //确认
                final TextView sure_sure = view.findViewById(R.id.sure_sure);
                final TextView sure_cancel = view.findViewById(R.id.sure_cancel);
                sure_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only shows a toast and closes the popup.
                        ToastUtil.show(HomeActivity.this, "结束成功");
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                sure_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                // Any touch on the popup's root closes it, and returning true consumes the event.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        return true;
                    }
                });
                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the update flow's SD-card settings request returns, the update check runs again
        // through getData.
        if (requestCode == UpdateAppUtils.REQUEST_PERMISSION_SDCARD_SETTING) {  //检测有没有需要更新
            getData();
        }
        if (requestCode == 11002) {  //扫描跳转
            switch (resultCode) {
                case RESULT_OK:
                    // Only RESULT_OK reads the extras, so a cancelled scan or any other result
                    // code does nothing.
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("qr_scan_result");

                    // For example, a scan started from the header button has isShow true and goes
                    // to getOrderData, while one started from grid position 7 goes to
                    // setEndOrderData.
                    if (isShow) {
                        getOrderData(scanResult);
                    } else {
                        setEndOrderData(scanResult);
                    }
                    break;
                default:
                    break;

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed to UpdateAppUtils first; the switch below handles only
        // the camera request code.
        UpdateAppUtils.onActRequestPermissionsResult(requestCode, permissions, grantResults, this, null);
        switch (requestCode) {
            case 11003:
                // An empty grantResults array, such as from an interrupted request, is treated as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //allow-允许
                    startQrCode();

                } else {  //deny-禁止
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Exit needs two presses less than 2000 ms apart: presses at 10000 and 11500 give 1500 and
        // close every activity in the task through finishAffinity, while presses at 10000 and
        // 12500 give 2500, show the toast again and reset time to 12500.
        if (time <= 0) {
            ToastUtil.show(this, "再按一次退出");
            time = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now - time < 2000) {
                finishAffinity();
            } else {
                ToastUtil.show(this, "再按一次退出");
                time = now;
            }
        }
    }


    /**
     * 根据扫描的订单号获取订单详情
     */
    private void getOrderData(String code) {
        // With a "0000" reply, opens LeaseListActivity and passes the order id, the battery model
        // under the key "type", and the two old/new flags from the reply.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.merchant-server.example/Api/Dianpu/order_smxq")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_code", code)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                InstalledOrderBean bean = info.getRetDetail(InstalledOrderBean.class);
                if ("0000".equals(bean.getCode())) {
                    Intent intent = new Intent(HomeActivity.this, LeaseListActivity.class);
                    intent.putExtra("order_id", bean.getData().getOrder_id());
                    intent.putExtra("type", bean.getData().getDianchi_xinghao());
                    intent.putExtra("if_oldnew", bean.getData().getIf_oldnew());
                    intent.putExtra("ts_oldnew", bean.getData().getTs_oldnew());
                    startActivity(intent);
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(HomeActivity.this);  //清空数据
                    Intent intent = new Intent(HomeActivity.this, MerchantsLoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(HomeActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(HomeActivity.this, "网络异常，请检查网络连接");
            }

        });
    }


    /**
     * 扫码结束订单
     * @param endOrderData
     */
    private void setEndOrderData(String endOrderData) {
        // Posts the scanned code to the order-end endpoint; the success and error paths both show
        // the server's message, and only "1000" behaves differently.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.merchant-server.example/Api/Dianpu/order_end")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_code", endOrderData)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                InstalledOrderBean bean = info.getRetDetail(InstalledOrderBean.class);
                if ("0000".equals(bean.getCode())) {
                    ToastUtil.show(HomeActivity.this, bean.getMsg());
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(HomeActivity.this);  //清空数据
                    Intent intent = new Intent(HomeActivity.this, MerchantsLoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(HomeActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(HomeActivity.this, "网络异常，请检查网络连接");
            }

        });
    }



    /**
     * 获取版本号
     */
    private void getCodeNumber(){
        // Sent without a token; if the reply is not "0000", or the request fails, severCode stays
        // unchanged and no update check starts.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.merchant-server.example/Api/pass/version2")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                NumberBean bean = info.getRetDetail(NumberBean.class);
                if ("0000".equals(bean.getCode())) {
                    severCode = bean.getData();
                    getData();
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
            }

        });
    }


    /**
     * Delivered on the main thread, so finish() is called there; type 17 closes this screen and
     * type 18 stores the download flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitappEvent(EventMessage messageEvent) {
        if (messageEvent.getMessageType() == 17) {
            finish();
        } else if (messageEvent.getMessageType() == 18) {
            IsDownLoad = messageEvent.isDownLoading();
        }
    }


    private void getData() {
        String url = "https://app.merchant-server.example/Public/appdianchi.apk";  //这是去下载app的url
        String Version_name = AppUtils.getVersionName(this);    //得到的变量是：如1.0.1
        String info = "app更新"; //这里的变量，就是每次更新内容的expose，就是文字内容
        // Forced is always 1 and b is always true, so both flags reach UpdateApp as true.
        int Forced = 1; //是否强制更新的标志
        // Holds 0 if getData runs from onActivityResult before any version reply has been stored.
        int Version_no = severCode;     //服务器返回的版本号
        boolean b = true;
        // Passes the server version, the local version name, the text and the download url to
        // UpdateAppUtils.UpdateApp.
        UpdateAppUtils.UpdateApp(this, null, Version_no, Version_name, info, url, Forced == 1, b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 消息
     */
    private void getMessage(){
        // Called only from initData, so the message icon is not refreshed when the user returns
        // from another screen.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.merchant-server.example/Api/Dianpu/tx_info")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MessageDataBean bean = info.getRetDetail(MessageDataBean.class);
                if (bean.getCode().equals("0000")){
                    // "1" shows the xiaoxi_on icon, and any other value shows the plain one.
                    if (bean.getData().getIf_read().equals("1")){
                        mMessageIv.setImageResource(R.mipmap.xiaoxi_on);
                    }else {
                        mMessageIv.setImageResource(R.mipmap.xiaoxi);
                    }

                    // "1" shows the long notice text and "2" the short one; any other value shows
                    // no notice.
                    if (bean.getData().getIf_tishi().equals("1")){
                        ToastUtil.showCenter(HomeActivity.this,bean.getData().getTishi_maxinfo(),null);
                    }else if (bean.getData().getIf_tishi().equals("2")){
                        ToastUtil.showCenter(HomeActivity.this,bean.getData().getTishi_mininfo(),null);
                    }
                }else if("1000".equals(bean.getCode())){
                    SharedPreferencesUtil.cleanData(HomeActivity.this);  //清空数据
                    Intent intent = new Intent(HomeActivity.this,MerchantsLoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(HomeActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
            }

        });
    }
}
