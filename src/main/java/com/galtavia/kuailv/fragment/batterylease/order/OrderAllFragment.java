/*
 * Shows the user's orders in a pull-to-refresh, load-more recycler and opens an order's details
 * when a row is tapped. initData connects the adapter to the shared list field and registers the
 * fragment as the recycler's refresh and load listener. onResume, refresh and load then set page
 * and call getOrderList. getOrderList posts the token, a fixed type of "0", page and the inherited
 * pageSize, and applies the reply to list and to the recycler's indicators. The page field is the
 * only paging state, and the callback reads it again when the reply arrives.
 */
package com.galtavia.kuailv.fragment.batterylease.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.OrderDetailsActivity;
import com.galtavia.kuailv.adapter.LeaseListAdapter;
import com.galtavia.kuailv.adapter.OrderAdapter;
import com.galtavia.kuailv.base.BaseFragment;
import com.galtavia.kuailv.bean.MyOrderBean;
import com.galtavia.kuailv.bean.MyOrderListBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment implements BaseLayout.RefreshAndLoadingListener {
    @BindView(R.id.order_recycler)
    NRecyclerView mRecycler;

    /**
     * Renders list by reference, so every change to list needs a notify call before it shows on
     * screen.
     */
    private OrderAdapter adapter;
    /**
     * Page-1 replies replace the contents of this list and later pages append to it.
     */
    private List<MyOrderBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. onResume and refresh reset it to 1, load
     * raises it, and a failed request lowers it again.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initData(View view) {
        // The adapter receives this same list instance, which is why the callbacks below change
        // list in place instead of replacing it.
        adapter = new OrderAdapter(getActivity(), list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        // A pull-down gesture calls refresh() and reaching the bottom calls load().
        mRecycler.setOnRefreshAndLoadingListener(this);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // position indexes into list, so the extra carries the order_id of the tapped row.
                intent.putExtra("order_id", list.get(position).getOrder_id());
                startActivity(intent);
            }
        });
        adapter.setCancelClickListener(new LeaseListAdapter.OnCancelClickListener() {
            @Override
            public void onCancelClick(View view, int position) {
                // Only the local row is removed here. The whole list is redrawn because the
                // positions after the removed row shift down by one.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again from page 1 on every resume, as refresh() does.
        page = 1;
        getOrderList();
    }

    private void getOrderList() {
        // The reply is parsed into MyOrderListBean, and its code string selects one of the
        // branches below.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.lease-service.example/Api/User/order_list")
                .addParam("token", SharedPreferencesUtil.getToken(getActivity()))
                .addParam("type", "0")
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MyOrderListBean bean = info.getRetDetail(MyOrderListBean.class);
                if ("0000".equals(bean.getCode())) {
                    mRecycler.setVisibility(View.VISIBLE);
                    // Page 1 replaces the old rows, while later pages append. For example, a
                    // page-2 reply with 10 rows after 10 existing rows gives 20.
                    if (page == 1) list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Load-more is switched back on here because an earlier "0001" reply may have
                    // turned it off.
                    mRecycler.setPullLoadEnable(true);
                    // Both indicators are ended because refresh and load share this callback.
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();
                } else if ("0001".equals(bean.getCode())) {
                    // "0001" is handled as the end of results. On page 1 the list is emptied and
                    // load-more is disabled, pull-to-refresh stays on. On later pages only
                    // load-more stops.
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
                    // Code "1000" clears stored data through SharedPreferencesUtil and opens
                    // LoginActivity. The list is left unchanged.
                    SharedPreferencesUtil.cleanData(getActivity());
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Any other code shows the server's own message as a toast.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }

            // On failure, the page a load-more advanced is given back and both indicators end.
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if (page > 1) {
                    // For example, load moved page from 2 to 3. A failure sets it back to 2, so
                    // the next load asks for 3 again. Page 1 is never lowered.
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
        // Restarts from the first page, and a successful reply then clears list.
        page = 1;
        getOrderList();
    }

    @Override
    public void load() {
        // The page is advanced before the request. The callbacks use that value to decide between
        // appending and rolling back.
        page++;
        getOrderList();
    }
}
