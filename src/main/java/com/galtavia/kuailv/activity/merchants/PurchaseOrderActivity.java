/*
 * Shows the merchant's purchase orders as a paged list with pull-to-refresh and load-more, and
 * lets each order be marked as received. The page field is shared by refresh, load, onResume and
 * the request callbacks. Each caller sets page first, then getOrderList requests that page and
 * either replaces or appends to list. The adapter's confirm button triggers setSureOrder, which on
 * success updates that order in place instead of reloading.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.PurchaseOrderAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.PurchaseOrderBean;
import com.galtavia.kuailv.bean.PurchaseOrderListBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {
    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;

    private PurchaseOrderAdapter adapter;
    private List<PurchaseOrderBean> list = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested. refresh and onResume reset it to 1, load
     * advances it, and a failed request rolls it back.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        setNavigation();
        adapter = new PurchaseOrderAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Registers this activity as the listener, so pull gestures call refresh and load below.
        mRecycler.setOnRefreshAndLoadingListener(this);
        adapter.setOnSureButClickListenter(new PurchaseOrderAdapter.OnSureButClickListenter() {
            @Override
            public void onButClick(View view, int position) {
                //确认收货
                setSureOrder(position);
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("采购订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume drops any pages loaded beyond the first and reloads
        // from the top.
        page = 1;
        getOrderList();
    }

    /**
     * position is final so the callback can update the same list entry once the server replies.
     */
    private void setSureOrder(final int position) {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.merchant.example/Api/Dianpu/order_cgshure")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("order_id", list.get(position).getOrder_id())
                .build();

        doHttpAsync(info, new com.galtavia.kuailv.okhttplib.callback.Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(PurchaseOrderActivity.this, "网络异常，请检查网络连接");
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    // On success the order is patched locally to state "2" with the received
                    // label, so the list shows the change without another request. Any other code
                    // only shows the server message.
                    list.get(position).setOrder_state("2");
                    list.get(position).setOrder_ztname("已收货");
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.show(PurchaseOrderActivity.this, bean.getMsg());
                }
            }
        });
    }

    private void getOrderList() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.merchant.example/Api/Dianpu/order_cglist")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build();

        doHttpAsync(info, new com.galtavia.kuailv.okhttplib.callback.Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Undoes the increment made by load, so the next load asks for the same page
                // again. Example: a failed load of page 3 leaves page at 2, and the next load
                // requests 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(PurchaseOrderActivity.this, "网络异常，请检查网络连接");
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                PurchaseOrderListBean bean = info.getRetDetail(PurchaseOrderListBean.class);
                if ("0000".equals(bean.getCode())) {
                    mRecycler.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and later pages append to it. Load-more is
                    // re-enabled after every success, because an earlier "0001" reply may have
                    // disabled it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    mRecycler.setPullLoadEnable(true);
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();

                } else if ("0001".equals(bean.getCode())) {
                    // "0001" on page 1 hides the list as empty. On later pages it means there is
                    // nothing further, so load-more stays off until a later success turns it back
                    // on.
                    if (page == 1) {
                        mRecycler.setVisibility(View.GONE);
                        ToastUtil.show(PurchaseOrderActivity.this, "暂无数据");

                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setPullLoadEnable(false);
                        ToastUtil.show(PurchaseOrderActivity.this, "没有更多了");
                    }
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(PurchaseOrderActivity.this);
                    Intent intent = new Intent(PurchaseOrderActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(PurchaseOrderActivity.this, bean.getMsg());
                }
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        getOrderList();
    }

    @Override
    public void load() {
        // Advances before requesting; onFailure reverses this if the request fails.
        page++;
        getOrderList();
    }
}
