/*
 * Shows the battery rows of one order fetched from the server and lets the user replace each row's
 * battery code, either by QR scan or by a typed 16-character code. When the button is pressed, all
 * codes and ids are joined with commas and posted back to the server. The isFault intent flag
 * picks the title and the "type" parameter ("1" or "0") sent on both requests. Tapping a row
 * stores its index in position_c. The scan result or the popup input is later written to that row.
 * Both requests handle responses the same way: "0000" is success, "1000" clears stored preferences
 * and opens the merchant login, and any other code toasts the server message.
 */
package com.galtavia.kuailv.activity.merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.FaultReplaceAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.FaultReplaceBean;
import com.galtavia.kuailv.bean.FaultReplaceListBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.MyItemDecoration;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommonPopupWindow.ViewInterface so that the popup built in showAll calls back
 * getChildView with its inflated view, where the input and its button are wired up.
 */
public class FaultReplaceActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.fault_recycler)
    NRecyclerView mRecycler;

    /**
     * This is the same list instance the adapter shows, so every change to it here is followed by
     * notifyDataSetChanged to refresh the rows.
     */
    private List<FaultReplaceBean> list = new ArrayList<>();
    private FaultReplaceAdapter adapter;
    private CommonPopupWindow popupWindow;
    /**
     * Index of the row last tapped. It stays 0 until a tap happens, so scan or input results land
     * on the first row by default.
     */
    private int position_c;
    /**
     * order_id is set either by a row tap or by the submit button, which takes it from the first
     * row. The two bianhao strings are rebuilt on each submit.
     */
    private String bianhao_codes, bianhao_ids, order_code, order_id;
    /**
     * getBooleanExtra defaults to true, so a missing extra means fault mode. The boxed value is
     * unboxed in each ternary below.
     */
    private Boolean isFault;

    @Override
    protected int initLayout() {
        return R.layout.act_fault;
    }

    @Override
    protected void initData() {
        // If the "code" extra is absent, this is null and is sent to the server as it is.
        order_code = getIntent().getStringExtra("code");
        isFault = getIntent().getBooleanExtra("isFault", true);
        // Runs after isFault is read because the title depends on it.
        setNavigation();
        // The adapter receives the list itself, so the clear and addAll calls in the fetch
        // callback show up in it.
        adapter = new FaultReplaceAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setPullRefreshEnable(false);
        mRecycler.setPullLoadEnable(false);
        mRecycler.addItemDecoration(new MyItemDecoration(), 2);
        mRecycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Order id and index are saved before scanning because the result arrives later in
                // onActivityResult, which needs to know which row to update.
                order_id = list.get(position).getOrder_id();
                position_c = position;
                startQrCode();
            }
        });
        // Fetches last, after the adapter exists, because the success callback notifies it.
        getFaultReplaceList();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(isFault ? "故障电瓶更换" : "正常电瓶更换");
    }

    @OnClick({R.id.fault_button})
    public void onViewClicked() {
        // Nothing is sent while no row is loaded; the order id comes from the first row.
        if (list.isEmpty()) return;
        order_id = list.get(0).getOrder_id();
        bianhao_codes = "";
        bianhao_ids = "";
        for (FaultReplaceBean bean : list) {
            // The first row starts the strings and later rows get a comma prefix, so codes A, B, C
            // become "A,B,C". Ids are joined in the same pass, so the two strings stay aligned by
            // position.
            if (bean == list.get(0)) {
                bianhao_codes = bean.getDianchi_bianhao();
                bianhao_ids = bean.getBianhao_id();
            } else {
                bianhao_codes = bianhao_codes + "," + bean.getDianchi_bianhao();
                bianhao_ids = bianhao_ids + "," + bean.getBianhao_id();
            }
        }
        // setFaultReplace reads the order_id and joined strings set just above, so this order must
        // hold.
        setFaultReplace();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getFaultReplaceList() {
        // Asks for the rows of order_code; type is "1" in fault mode and "0" otherwise.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/Dianpu/order_sminfo")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_code", order_code)
                .addParam("type", isFault ? "1" : "0")
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                FaultReplaceListBean bean = info.getRetDetail(FaultReplaceListBean.class);
                // On "0000" the whole list is replaced, not appended to. On "1000" the login
                // screen is opened and this activity stays on the back stack.
                if ("0000".equals(bean.getCode())) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(FaultReplaceActivity.this);
                    Intent intent = new Intent(FaultReplaceActivity.this, MerchantsLoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(FaultReplaceActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(FaultReplaceActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    private void showAll() {
        // Returns early while a popup is already showing, so a second one is never stacked on top.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This inflated copy is used only to measure height. The builder inflates popup_input
        // again through setView and uses that measured height with full width.
        View upView = LayoutInflater.from(this).inflate(R.layout.popup_input, null);
        //测量View的宽高
        CommonPopupWindow.measureWidthAndHeight(upView);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_input)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, upView.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the bottom of the activity's content root.
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission, this asks for it and stops. onRequestPermissionsResult
            // with 11003 calls startQrCode again once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(this, CaptureActivity.class);
        // 11002 is the request code matched in onActivityResult.
        startActivityForResult(intent, 11002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the scan request are handled. Other request codes fall through without
        // any action.
        if (requestCode == 11002) {

            switch (resultCode) {
                // The scanned code replaces the code of the row that was tapped.
                case RESULT_OK:
                    String scanResult = data.getExtras().getString("qr_scan_result");
                    list.get(position_c).setDianchi_bianhao(scanResult);
                    adapter.notifyDataSetChanged();
                    break;
                // Result code 1 from the scan screen opens the manual input popup instead of
                // taking a scanned value.
                case 1:
                    showAll();
                    break;
            }

        }
    }

    /**
     * Posts the comma-joined codes and ids together with order_id, with the same type value used
     * for the fetch.
     */
    private void setFaultReplace() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/Dianpu/order_huan")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("type", isFault ? "1" : "0")
                .addParam("order_id", order_id)
                .addParam("bianhao_ids", bianhao_ids)
                .addParam("bianhao_codes", bianhao_codes)
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                // The screen closes only when the server confirms with "0000". Other codes leave
                // the user here to retry.
                if ("0000".equals(bean.getCode())) {
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(FaultReplaceActivity.this);
                    Intent intent = new Intent(FaultReplaceActivity.this, MerchantsLoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(FaultReplaceActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(FaultReplaceActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11003: {
                // Android returns an empty grantResults array when the request is interrupted, so
                // the length check treats that case as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            // Only popup_input is wired. Any other layout passed to this callback is ignored.
            case R.layout.popup_input:
                final EditText input_ed = view.findViewById(R.id.input_ed);
                Button input_but = view.findViewById(R.id.input_but);
                input_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a trimmed code of exactly 16 characters is accepted. For example,
                        // 15 characters shows the error toast and the popup stays open for
                        // correction.
                        if (input_ed.getText().toString().trim().length() == 16) {
                            // The typed code overwrites the code of the row at position_c, just as
                            // a scan result would.
                            list.get(position_c).setDianchi_bianhao(input_ed.getText().toString().trim());
                            adapter.notifyDataSetChanged();
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        } else {
                            ToastUtil.show(FaultReplaceActivity.this, "编号输入不正确");
                        }
                    }
                });
                // A touch that reaches the popup's root view dismisses the popup. Returning true
                // consumes the event.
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
            default:
                break;
        }
    }
}
