/*
 * Shows a paged list of wallet records fetched with the stored token, with pull-to-refresh and
 * load-more. onResume and refresh reset page to 1, load increments it, and each then calls
 * getWalletList. The callback clears the shared list only for page 1, then appends results and
 * notifies the adapter, which keeps list, page and adapter in step. The server code decides
 * between showing data, an empty or end-of-list notice, sending the user to login, or showing the
 * server message.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.CreditAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.WalletListBean;
import com.galtavia.kuailv.bean.WalletListDataBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.MyItemDecoration;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener{

    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;
    /**
     * The adapter is given this same list instance, so every change has to be followed by
     * notifyDataSetChanged.
     */
    private List<WalletListDataBean> list = new ArrayList<>();
    private CreditAdapter adapter;
    /**
     * A 1-based page index, sent to the server as a string.
     */
    private int page = 1;
    private String title;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        setNavigation();
        adapter = new CreditAdapter(this,list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new MyItemDecoration(),2);
        mRecycler.setOnRefreshAndLoadingListener(this);
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from the first page on every resume replaces what was shown, for example after
        // coming back from another screen.
        page = 1;
        getWalletList();
    }

    private void getWalletList() {
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/User/money_jilu")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page",page+"")
                .addParam("page_size",pageSize+"")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                WalletListBean bean = info.getRetDetail(WalletListBean.class);
                if ("0000".equals(bean.getCode())){//成功
                    mRecycler.setVisibility(View.VISIBLE);
                   // Page 1 replaces the list and later pages append to it: a refresh followed by
                   // two loads fetches pages 1, 2 and 3, and the list then holds all three in
                   // order.
                   if (page==1){
                       list.clear();
                   }
                   list.addAll(bean.getData());
                   adapter.notifyDataSetChanged();
                   // Load-more is enabled again after any successful page, undoing an earlier
                   // end-of-list.
                   mRecycler.setPullLoadEnable(true);
                   mRecycler.endRefresh();
                   mRecycler.endLoadingMore();
                }else if ("0001".equals(bean.getCode())){//无数据
                    // On page 1 an empty result hides the list. On a later page it stops load-more
                    // instead, for example when a load asking for page 4 gets "0001".
                    if (page==1){
                        mRecycler.setVisibility(View.GONE);
                        ToastUtil.show(BalanceDetailActivity.this,"暂无数据");
                    }else {
                        mRecycler.endLoadingMore();
                        mRecycler.setPullLoadEnable(false);
                        ToastUtil.show(BalanceDetailActivity.this,"没有更多了");
                    }
                }else if ("1000".equals(bean.getCode())){//登陆过期
                    SharedPreferencesUtil.cleanData(BalanceDetailActivity.this);
                    Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(BalanceDetailActivity.this,bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Failure rolls page back so the next load asks for the same page again: a failed
                // page 3 sets page to 2, and the next load requests 3 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(BalanceDetailActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        getWalletList();
    }

    @Override
    public void load() {
        page++;
        getWalletList();
    }
}
