/*
 * Lists battery replacement orders in two tabs, a fault list (type 1) and a normal list (type 0),
 * loaded page by page from the server into a pull-to-refresh NRecyclerView. onResume, tab taps,
 * refresh and load all set page and then call getReplaceList, whose callback replaces list when
 * page is 1 and extends it otherwise. The two action buttons record isFault, check camera
 * permission and start CaptureActivity. A scanned code, or a 16-character code typed into a popup
 * when the scanner returns result 1, is sent with isFault to FaultReplaceActivity.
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
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.BatteryReplaceAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.BatteryReplaceBean;
import com.galtavia.kuailv.bean.BatteryReplaceListBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;
import com.galtavia.kuailv.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BatteryReplaceActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener, CommonPopupWindow.ViewInterface {

    @BindView(R.id.battery_list_fault_tv)
    TextView mFaultTv;
    @BindView(R.id.battery_list_fault_v)
    View mFaultV;
    @BindView(R.id.battery_list_normal_tv)
    TextView mNormalTv;
    @BindView(R.id.battery_list_normal_v)
    View mNormalV;
    @BindView(R.id.battery_list_recycler)
    NRecyclerView mRecycler;
    private BatteryReplaceAdapter adapter;
    /**
     * Owned by this activity and shared with the adapter, which is notified after each in-place
     * change instead of being given a new list.
     */
    private List<BatteryReplaceBean> list = new ArrayList<>();
    /**
     * Server filter: 1 for the fault tab, which is the starting tab, and 0 for the normal tab.
     */
    private int type = 1;
    /**
     * Page number starting at 1 and sent with each request; when it is 1, the response replaces
     * the list instead of being added to it.
     */
    private int page = 1;
    private CommonPopupWindow popupWindow;
    /**
     * Kept between the button tap and the scan result so FaultReplaceActivity learns which button
     * started the flow; it is saved with the instance state because this activity may be recreated
     * while the scanner is in front.
     */
    private boolean isFault;

    @Override
    protected int initLayout() {
        return R.layout.act_battery_replace;
    }

    @Override
    protected void initData() {
        setNavigation();
        adapter = new BatteryReplaceAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setOnRefreshAndLoadingListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page of the current type on every resume, so returning from
        // FaultReplaceActivity shows fresh data.
        page = 1;
        getReplaceList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFault", isFault);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isFault = savedInstanceState.getBoolean("isFault");
    }

    // 获取列表
    private void getReplaceList() {
        // Sends token, type, page and page size; the callback uses bean.getCode() to decide
        // whether to show the data, stop paging, go to login or show the server message.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.shop-server.example/Api/Dianpu/order_huanlist")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("type", type + "")
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                BatteryReplaceListBean bean = info.getRetDetail(BatteryReplaceListBean.class);
                // On success, page 1 clears the list first: for example, page 1 with 10 rows gives
                // 10 items, and page 2 with 10 more gives 20. Both the refresh and load-more
                // indicators are ended because either one may have started the request.
                if ("0000".equals(bean.getCode())) {
                    mRecycler.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    mRecycler.setPullLoadEnable(true);
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();
                } else if ("0001".equals(bean.getCode())) {
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mRecycler.endRefresh();
                        mRecycler.setPullRefreshEnable(false);
                        mRecycler.setPullLoadEnable(false);
                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setOverScrollEnable(true);
                        mRecycler.setPullLoadEnable(false);
                    }
                } else if ("1000".equals(bean.getCode())) {
                    // Code 1000 clears the stored login data and opens LoginActivity; this
                    // activity is not finished, so it stays in the back stack.
                    SharedPreferencesUtil.cleanData(BatteryReplaceActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(BatteryReplaceActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(BatteryReplaceActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Undoes the increment made by load, so the next load asks for the same page
                // again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(BatteryReplaceActivity.this, "网络异常，请检查网络连接");
            }


        });

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("电瓶更换");
    }


    @OnClick({R.id.battery_list_fault_rl, R.id.battery_list_fault_but, R.id.battery_list_normal_rl, R.id.battery_list_normal_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.battery_list_fault_rl:
                setTabColor(0);
                // Switching tabs starts again at page 1 of the new type; the old items stay on
                // screen until that response clears them.
                type = 1;
                page = 1;
                getReplaceList();
                break;
            case R.id.battery_list_fault_but:
                // isFault is set before the permission check, so it still holds when the scan
                // finishes, even if a permission dialog came in between.
                isFault = true;
                startQrCode();
                break;
            case R.id.battery_list_normal_rl:
                setTabColor(1);
                type = 0;
                page = 1;
                getReplaceList();
                break;
            case R.id.battery_list_normal_but:
                isFault = false;
                startQrCode();
                break;

        }
    }

    private void showAll() {
        // Returns early if the popup is already open, so a second result 1 does not stack another
        // popup on top.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // upView is inflated only to measure its height; the popup inflates its own copy from
        // R.layout.popup_input, and getChildView sets up that copy.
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
        //弹出PopupWindow
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private void startQrCode() {
        // 申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
        } else {
            // 有权限了，去放肆吧。
            Intent intent = new Intent(this, CaptureActivity.class);
            // The scan is started with request code 11002, which onActivityResult matches before
            // it reads the result.
            intent.putExtra("type", 1);
            startActivityForResult(intent, 11002);
        }
    }

    private void setTabColor(int indexColor) {
        mFaultTv.setTextColor(getResources().getColor(indexColor == 0 ? R.color.blue : R.color.dark2));
        mFaultV.setVisibility(indexColor == 0 ? View.VISIBLE : View.GONE);
        mNormalTv.setTextColor(getResources().getColor(indexColor == 1 ? R.color.blue : R.color.dark2));
        mNormalV.setVisibility(indexColor == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh() {
        page = 1;
        getReplaceList();
    }

    @Override
    public void load() {
        // Load-more asks for the next page; onFailure undoes this increment if the request fails.
        page++;
        getReplaceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11002:
                switch (resultCode) {
                    case RESULT_OK:
                        // RESULT_OK carries the decoded text in the extra qr_scan_result; any
                        // result code other than RESULT_OK or 1 is ignored.
                        String scanResult = data.getExtras().getString("qr_scan_result");
                        Intent intent = new Intent(BatteryReplaceActivity.this, FaultReplaceActivity.class);
                        intent.putExtra("isFault", isFault);
                        intent.putExtra("code", scanResult);
                        startActivity(intent);
                        break;
                    // Result code 1 from the scanner opens the popup for typing the code by hand
                    // instead.
                    case 1:
                        showAll();
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11003:
                // 摄像头权限申请
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    // 被禁止授权
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            // Receives the popup's view for R.layout.popup_input, and the input field and button
            // are set up here.
            case R.layout.popup_input:
                EditText input_ed = view.findViewById(R.id.input_ed);
                Button input_but = view.findViewById(R.id.input_but);
                input_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a trimmed code of exactly 16 characters is accepted; for example, a
                        // 15-character entry shows the toast and leaves the popup open.
                        if (input_ed.getText().toString().trim().length() == 16) {
                            Intent intent = new Intent(BatteryReplaceActivity.this, FaultReplaceActivity.class);
                            intent.putExtra("isFault", isFault);
                            intent.putExtra("code", input_ed.getText().toString().trim());
                            startActivity(intent);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        } else {
                            ToastUtil.show(BatteryReplaceActivity.this, "编号输入不正确");
                        }
                    }
                });
                // Any touch that reaches the popup's root view without being consumed by a child
                // closes the popup.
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
}
