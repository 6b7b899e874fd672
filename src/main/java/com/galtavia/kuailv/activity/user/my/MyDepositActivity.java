/*
 * Shows the signed-in user's deposit records as a paged list with pull-to-refresh and load-more,
 * and opens DepositDetailActivity for a tapped row. The page counter is the shared state: onResume
 * and refresh reset it to 1, load advances it, and getDepositList sends it with the stored token.
 * On page 1 the response handler replaces the list, and on later pages it appends; then it
 * notifies the adapter and closes the refresh or loading indicator. A failed request steps the
 * counter back.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.DepositAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.DepositListBean;
import com.galtavia.kuailv.bean.MyDepositListBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的押金
 */
public class MyDepositActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {

    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;

    /**
     * Built over the same list object declared below, so rows change by clearing or appending to
     * list and then calling notifyDataSetChanged.
     */
    private DepositAdapter adapter;
    private List<DepositListBean> list = new ArrayList<>();
    /**
     * Page sent with the next request; when it is 1 the list is rebuilt rather than appended to.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        setNavigation();

        adapter = new DepositAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setOnRefreshAndLoadingListener(this);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                Intent intent = new Intent(MyDepositActivity.this, DepositDetailActivity.class);

                // pos is used as an index straight into list, the same object the adapter was
                // given.
                intent.putExtra("if_back", list.get(pos).getIf_tixian());
                intent.putExtra("order_status", list.get(pos).getOrder_status());
                intent.putExtra("yajin_id", list.get(pos).getOrder_id());
                startActivity(intent);
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的押金");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page whenever the screen comes back to the foreground, for
        // example on returning from the detail screen, so rows shown earlier are replaced.
        page = 1;
        getDepositList();
    }

    /**
     * 我的押金列表
     */
    private void getDepositList() {

        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/User/yajing_list")//
                .addParam("token", SharedPreferencesUtil.getToken(this))//
                .addParam("page", "" + page)//
                .addParam("page_size", "" + pageSize).build(), new com.galtavia.kuailv.okhttplib.callback.Callback() {

            @Override
            public void onSuccess(HttpInfo info) throws IOException {

                MyDepositListBean bean = info.getRetDetail(MyDepositListBean.class);
                // Rows are added only in this branch, and clearing happens only on page 1, so
                // loading page 3 keeps the rows from pages 1 and 2 and appends after them.
                if ("0000".equals(bean.getCode())) {
                    if (bean.getData().size() != 0) {
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    mRecycler.setPullLoadEnable(true); // 上拉加载更多
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();

                } else if ("0001".equals(bean.getCode())) {
                    // On the first page this branch hides the list and turns off both pull
                    // gestures; on a later page it only stops further loading and keeps the rows
                    // already shown.
                    if (page == 1) {
                        mRecycler.setVisibility(View.GONE);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mRecycler.endRefresh();
                        mRecycler.setPullRefreshEnable(false);
                        mRecycler.setPullLoadEnable(false);

                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setOverScrollEnable(true);// 开启滑动
                        mRecycler.setPullLoadEnable(false);
                    }

                } else if ("1000".equals(bean.getCode())) {
                    // Wipes the stored user data and opens LoginActivity; the list itself is left
                    // as it was.
                    SharedPreferencesUtil.cleanData(MyDepositActivity.this);

                    Intent intent = new Intent();
                    intent.setClass(MyDepositActivity.this, LoginActivity.class);
                    startActivity(intent);

                } else {
                    // Any other code hides the list and shows the message returned with the
                    // response.
                    mRecycler.setVisibility(View.GONE);
                    ToastUtil.show(MyDepositActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Undoes the ++page from load so the next load asks for the same page again: if
                // page 3 fails, the counter returns to 2 and the next load retries 3. On page 1
                // there is nothing to undo.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(MyDepositActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        getDepositList();
    }

    @Override
    public void load() {
        // Incremented before the request is sent; onFailure reverts it if the request fails.
        ++page;
        getDepositList();
    }
}
