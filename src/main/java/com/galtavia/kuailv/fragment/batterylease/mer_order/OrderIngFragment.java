/*
 * Shows a paged list of orders from the order_list endpoint with type "2", and lets the user call
 * the phone number of the row they tap. initData connects the adapter, the refresh and load-more
 * listener, the row click and the activity's in-use search callback. onResume, refresh, load and
 * search all set page before calling getOrderList, whose callback replaces the rows on page 1 and
 * appends on later pages. Each successful response sends three counts to onSetStringListener,
 * which is called without a null check and so must be set before the first response.
 */
package com.galtavia.kuailv.fragment.batterylease.mer_order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.MyOrderActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.MerchantsOrderAdapter;
import com.galtavia.kuailv.base.BaseFragment;
import com.galtavia.kuailv.bean.MyOrderBean;
import com.galtavia.kuailv.bean.MyOrderMListBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.listener.OnSetStringListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用中
 */
public class OrderIngFragment extends BaseFragment implements BaseLayout.RefreshAndLoadingListener {

    @BindView(R.id.order_recycler)
    NRecyclerView mRecycler;

    /**
     * Rows given to the adapter when it is built; getOrderList clears or appends to this same list
     * and then calls notifyDataSetChanged.
     */
    private List<MyOrderBean> list = new ArrayList<>();
    private MerchantsOrderAdapter adapter;

    /**
     * Page number sent with each request. It is reset to 1 by onResume, refresh and search, raised
     * by load, and stepped back by onFailure.
     */
    private int page = 1;
    private OnSetStringListener onSetStringListener;

    @Override
    protected int initLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initData(View view) {
        adapter = new MerchantsOrderAdapter(getActivity(), list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setOnRefreshAndLoadingListener(this);

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is stored so that onRequestPermissionsResult can find the row again
                // after the permission dialog closes.
                telPosition = position;
                // From Android M, CALL_PHONE must be granted at run time; on earlier versions the
                // call starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1234 must match the case in onRequestPermissionsResult,
                        // where the call is placed if the permission is granted.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1234);
                    } else {
                        callPhone(list.get(position).getUser_tel());
                    }
                } else {
                    callPhone(list.get(position).getUser_tel());
                }
            }
        });

        // Keeps the chosen range in start and end, so later refresh, load and onResume requests
        // also use it, and resets page so the result replaces the list.
        MyOrderActivity.setOnSearchIngClickListener(new MyOrderActivity.OnSearchIngClickListener() {
            @Override
            public void SearchIngClick(String start_time, String end_time) {
                start = start_time;
                end = end_time;
                page = 1;
                getOrderList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the shown rows are rebuilt rather than added to.
        page = 1;
        getOrderList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1234:
                // Only one permission was asked for, so only the first result matters; a denial
                // makes no call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(list.get(telPosition).getUser_tel());
                }
                break;
        }
    }

    private void callPhone(String phone) {
        Intent tel = new Intent();
        tel.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI places the call without the dialer screen, which is why
        // CALL_PHONE is needed.
        tel.setData(Uri.parse("tel:" + phone));
        startActivity(tel);
    }

    public void setOnSetStringListener(OnSetStringListener onSetStringListener) {
        this.onSetStringListener = onSetStringListener;
    }


    /**
     * Both are null until the first search and are sent as ktime and etime.
     */
    private String start, end;

    private void getOrderList() {
        // Sends the stored token, the fixed type "2", the date range, the page and pageSize from
        // the base class.
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://api.example/Api/Dianpu/order_list")
                .addParam("token", SharedPreferencesUtil.getToken(getActivity()))
                .addParam("type", "2")
                .addParam("ktime", start)
                .addParam("etime", end)
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build(), new Callback() {

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MyOrderMListBean bean = info.getRetDetail(MyOrderMListBean.class);
                if ("0000".equals(bean.getCode())) {

                    // Three counts from the response reach the listener on every successful page,
                    // before the rows change.
                    onSetStringListener.onSetString(bean.getData().getAll_num(),bean.getData().getUse_num(),bean.getData().getEnd_num());

                    mRecycler.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows, later pages append. For example, a load that
                    // raises page from 1 to 2 adds the new rows below the existing ones.
                    if (page == 1) {
                        list.clear();
                    }

                    list.addAll(bean.getData().getOrder_list());
                    adapter.notifyDataSetChanged();
                    // Turns load-more back on, in case a 0001 reply turned it off.
                    mRecycler.setPullLoadEnable(true);
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();

                } else if ("0001".equals(bean.getCode())) {
                    // For code 0001 on page 1, the list is emptied and load-more is turned off. On
                    // a later page the rows are kept and load-more is stopped.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mRecycler.endRefresh();
                        mRecycler.setPullRefreshEnable(true);
                        mRecycler.setPullLoadEnable(false);

                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setOverScrollEnable(true);
                        mRecycler.setPullLoadEnable(false);
                    }
                } else if ("1000".equals(bean.getCode())) {
                    // For code 1000, the stored data is cleared and LoginActivity is started.
                    SharedPreferencesUtil.cleanData(getActivity());
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // For any other code, the server's msg text is shown.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Reverts the increment from load so the next attempt asks for the same page: 3
                // falls back to 2 after a failure, while page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(getActivity(), "网络异常，请检查网络连接");
            }
        });
    }

    @Override
    public void refresh() {
        // Pull-to-refresh restarts from the first page.
        page = 1;
        getOrderList();
    }

    @Override
    public void load() {
        // The page is raised before the request and lowered again by onFailure.
        page++;
        getOrderList();
    }

    /**
     * Index into list of the last tapped row.
     */
    private int telPosition;

}
