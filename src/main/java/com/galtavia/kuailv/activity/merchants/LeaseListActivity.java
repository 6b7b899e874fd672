/*
 * Collects battery codes for one order and sends them together to bind them to that order. Codes
 * come from a camera scan or from a 16-character manual entry popup. The order id, entry type and
 * old/new notice arrive through the launching Intent in initData. Scanned and typed codes both
 * become CodeBean items in one shared list, which the adapter displays and the cancel callback
 * shrinks. The submit button joins all codes with commas and sends them in one request, and a
 * successful reply closes the screen. The camera opens only after the permission check, and a
 * granted request resumes through onRequestPermissionsResult.
 */
package com.galtavia.kuailv.activity.merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.LeaseListAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.CodeBean;
import com.galtavia.kuailv.bean.InstalledOrderBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LeaseListActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.lease_list_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.lease_list_title)
    TextView mTitle;

    /**
     * Order id from the launching Intent, sent with the codes when binding.
     */
    private String order_id;
    /**
     * Type from the Intent, copied onto every CodeBean added by a scan or by manual entry.
     */
    private String type;

    /**
     * Shared backing list. The adapter shows it, scan and manual entry append to it, cancel
     * removes from it, and submit reads it in order.
     */
    private List<CodeBean> list = new ArrayList<>();
    private LeaseListAdapter adapter;

    private CommonPopupWindow popupWindow;

    private String if_oldnew;
    /**
     * Notice text from the Intent, shown in the title view whenever that view is visible.
     */
    private String ts_oldnew;

    @Override
    protected int initLayout() {
        return R.layout.act_lease_list;
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        if_oldnew = getIntent().getStringExtra("if_oldnew");
        ts_oldnew = getIntent().getStringExtra("ts_oldnew");
        setNavigation();

        adapter = new LeaseListAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Removes the tapped row by its adapter position and redraws the whole list.
        adapter.setOnCancelClickListener(new LeaseListAdapter.OnCancelClickListener() {
            @Override
            public void onCancelClick(View v, int position) {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Expects the Intent to carry if_oldnew. A value of "0" hides the notice, and any other
        // value shows it.
        if (if_oldnew.equals("0")) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
        mTitle.setText(ts_oldnew);
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationHideRightImage(false);
        setNavigationTitle("电瓶租赁");
    }

    @OnClick({R.id.lease_list_but, R.id.lease_list_input})
    public void onViewClicked(View view) {
        // Codes are joined in list order with no leading comma: for codes A, B and C the first
        // pass sets "A", then "A,B", then "A,B,C".
        String code = "";
        switch (view.getId()) {
            case R.id.lease_list_but:
                // With an empty list the button does nothing and no request is sent.
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (code.equals("")) {
                            code = list.get(i).getCode();
                        } else {
                            code = code + "," + list.get(i).getCode();
                        }

                    }
                    getOrderData(code);
                }
                break;
            case R.id.lease_list_input:
                // The scanner is reached only through the camera permission check in startQrCode.
                startQrCode();
                break;
        }
    }

    /**
     * 显示popupWindow
     */
    private void showAll() {
        // A new popup is built only when none exists or the current one is hidden, so repeated
        // triggers don't stack popups.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // This inflated copy is used only to measure the content height. The popup inflates
            // its own view from the same layout id, and getChildView wires that view.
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
            // Full width, anchored at the bottom of the activity's content view.
            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 打开二维码扫描
     */
    private void startQrCode() {
        // Without camera permission the request is made and this call returns. Request code 11003
        // brings the flow back through onRequestPermissionsResult, which calls this method again
        // once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        // 二维码扫码
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11002 is matched in onActivityResult to handle what the scanner returns.
        startActivityForResult(intent, 11002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries the scanned text under "qr_scan_result" and adds it as a new code.
        // Result code 1 opens the manual entry popup instead, and other result codes are ignored.
        if (requestCode == 11002) {
            switch (resultCode) {
                case RESULT_OK:
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString("qr_scan_result");
                    CodeBean bean = new CodeBean();
                    bean.setCode(scanResult);
                    bean.setType(type);
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    showAll();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 摄像头权限打开
        switch (requestCode) {
            case 11003:
                // An empty grantResults array counts as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Receives the popup's own inflated view. Only the popup_input layout is handled.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popup_input:
                final EditText input_ed = view.findViewById(R.id.input_ed);
                Button input_but = view.findViewById(R.id.input_but);
                input_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepts only a trimmed length of exactly 16. A 16-character code with
                        // surrounding spaces passes after trimming, while 15 or 17 characters show
                        // the error toast and leave the popup open. The content itself is not
                        // checked.
                        if (input_ed.getText().toString().trim().length() == 16) {
                            CodeBean bean = new CodeBean();
                            bean.setCode(input_ed.getText().toString().trim());
                            bean.setType(type);
                            list.add(bean);
                            adapter.notifyDataSetChanged();
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        } else {
                            ToastUtil.show(LeaseListActivity.this, "编号输入不正确");
                        }
                    }
                });
                // Any touch on the popup's root view dismisses it, and returning true consumes the
                // event.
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

    private void getOrderData(String code) {
        // Sends the stored login token, the order id and the comma-joined codes to the binding
        // endpoint.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.shop.example/Api/Dianpu/order_bangding")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", order_id)
                .addParam("bianhao_codes", code)
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                InstalledOrderBean bean = info.getRetDetail(InstalledOrderBean.class);
                // "0000" closes this screen. "1000" clears the stored session and opens merchant
                // login. Any other code shows the server message.
                if ("0000".equals(bean.getCode())) {
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(LeaseListActivity.this);
                    Intent intent = new Intent(LeaseListActivity.this, MerchantsLoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(LeaseListActivity.this, bean.getMsg());
                }
            }

            // On network failure the list is kept, so the user can submit again.
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(LeaseListActivity.this, "网络异常，请检查网络连接");
            }
        });
    }
}
