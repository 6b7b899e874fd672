/*
 * Shows the user's credit score, read from preferences, above a list of credit records fetched
 * from xinyu_jilu. Each onResume refreshes the score and requests the current page, and the
 * recycler stays hidden until a successful response carries at least one record. The server code
 * decides the outcome: 0000 fills the list, 0001 means no records for that page, 1000 sends the
 * user to login, and anything else shows the message.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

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

public class CreditActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {

    @BindView(R.id.credit_recycler)
    NRecyclerView mRecycler;
    @BindView(R.id.credit_number)
    TextView mNumber;

    /**
     * Backing list shared with CreditAdapter; it is changed in place and followed by
     * notifyDataSetChanged so the adapter sees each change.
     */
    private List<WalletListDataBean> list = new ArrayList<>();
    private CreditAdapter adapter;
    /**
     * Page number sent to the server; with the value 1 a successful response replaces the list
     * instead of appending to it.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.act_credit;
    }

    @Override
    protected void initData() {
        setNavigation();
        adapter = new CreditAdapter(CreditActivity.this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new MyItemDecoration(), 2);
        mRecycler.setOnRefreshAndLoadingListener(this);
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("信用度");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNumber.setText(SharedPreferencesUtil.getXinYu(this));
        getCreditList();
    }

    private void getCreditList() {
        // Hidden before every request; only a 0000 response with a non-empty data list makes it
        // visible again, so an empty first page leaves it hidden.
        mRecycler.setVisibility(View.GONE);
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.backend.example/Api/User/xinyu_jilu")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                WalletListBean bean = info.getRetDetail(WalletListBean.class);
                if ("0000".equals(bean.getCode())) {
                    if (bean.getData().size() != 0) {
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    // Clearing on page 1 means repeated onResume calls replace the records instead
                    // of duplicating them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Re-enables load-more and ends both the refresh and load-more indicators,
                    // whichever of them started the request.
                    mRecycler.setPullLoadEnable(true);
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();
                } else if ("0001".equals(bean.getCode())) {
                    // 0001 on the first page empties the list and disables both pull gestures; on
                    // later pages it only ends loading and disables further loading.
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
                    SharedPreferencesUtil.cleanData(CreditActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(CreditActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(CreditActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Listener callbacks registered in initData; neither sends a request, so the list is loaded
     * only from onResume.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }
}
