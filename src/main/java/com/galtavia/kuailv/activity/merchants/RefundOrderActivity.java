/*
 * Shows the shop's return orders as a page-numbered list fetched from order_thlist. onResume calls
 * getListData with the current page and pageSize, which this class does not declare itself. The
 * callback either fills the shared list behind the adapter or handles the no-rows code "0001" by
 * hiding the list or stopping further loading. The activity registers itself with the recycler as
 * its RefreshAndLoadingListener.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.RefundOrderAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.PurchaseOrderBean;
import com.galtavia.kuailv.bean.PurchaseOrderListBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RefundOrderActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {


    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;
    private RefundOrderAdapter adapter;
    private List<PurchaseOrderBean> list = new ArrayList<>();
    /**
     * This page number is sent with each request; page 1 means the list is replaced rather than
     * added to.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        setNavigation();
        adapter = new RefundOrderAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Hands this activity to the recycler as its RefreshAndLoadingListener.
        mRecycler.setOnRefreshAndLoadingListener(this);

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("退还订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the current page value, so returning to the screen requests
        // that page again.
        getListData();
    }

    private void getListData() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop-api.example/Api/Dianpu/order_thlist")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                PurchaseOrderListBean bean = info.getRetDetail(PurchaseOrderListBean.class);
                if ("0000".equals(bean.getCode())) {
                    mRecycler.setVisibility(View.VISIBLE);
                    // On page 1 the old rows are dropped first, so a reload does not duplicate
                    // them; later pages are appended.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Both end calls run whichever gesture started the request, so neither the
                    // refresh nor the load indicator is left running.
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();
                } else if ("0001".equals(bean.getCode())) {
                    if (page == 1) {
                        mRecycler.setVisibility(View.GONE);
                        ToastUtil.show(RefundOrderActivity.this, "暂无数据");
                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setPullLoadEnable(false);
                        ToastUtil.show(RefundOrderActivity.this, "没有更多了");
                    }

                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(RefundOrderActivity.this);
                    Intent intent = new Intent(RefundOrderActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(RefundOrderActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }
}
