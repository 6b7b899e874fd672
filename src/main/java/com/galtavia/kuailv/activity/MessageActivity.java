/*
 * Lists the signed-in account's messages ten per page and lets the user open or delete them. The
 * "type" extra chooses user endpoints (0) or shop endpoints (1). Pull to refresh resets page to 1
 * and loading more increments it. Both then call getMessageList, whose callback replaces or
 * appends to the shared list. A tap passes the message's fields to the detail screen. A long press
 * asks for confirmation and then deletes the message on the server and from the list. Code "1000"
 * from either request clears stored data and sends the user to the login screen for that type.
 */
package com.galtavia.kuailv.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.MessageAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MyMessageBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.listener.OnRecyclerViewItemLongClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.MyItemDecoration;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {

    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;
    private List<MyMessageBean.MessageBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * One-based page counter shared by refresh, load and the list callback.
     */
    private int page = 1;
    private String listUrl, delUrl;
    /**
     * 0 selects the user endpoints and login, and 1 selects the shop endpoints and merchant login.
     */
    private int type;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        // Missing extra defaults to 0, the user endpoints.
        type = getIntent().getIntExtra("type", 0);
        setNavigation();
        adapter = new MessageAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new MyItemDecoration(), 2);
        mRecycler.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("content", list.get(position).getContent());
                intent.putExtra("time", list.get(position).getCreatetime());
                intent.putExtra("image", list.get(position).getTouxiang());
                startActivity(intent);
            }
        });
        mRecycler.setOnRefreshAndLoadingListener(this);
        adapter.setOnRecyclerViewItemLongClickListener(new OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showSure("是否删除", position);
            }
        });
        // Any type other than 0 or 1 leaves both URLs null.
        if (type == 0) {
            listUrl = "https://app.example/Api/User/my_xiaoxi";
            delUrl = "https://app.example/Api/User/del_xiaoxi";
        } else if (type == 1) {
            listUrl = "https://app.example/Api/Dianpu/my_xiaoxi";
            delUrl = "https://app.example/Api/Dianpu/del_xiaoxi";
        }
        getMessageList(listUrl);
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("消息");
    }

    private void getMessageList(String url) {
        // The list is hidden while a request is out and shown again by the callback.
        mRecycler.setVisibility(View.GONE);
        doHttpAsync(HttpInfo.Builder().setUrl(url)
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page", page + "")
                .addParam("page_size", "10")
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MyMessageBean bean = info.getRetDetail(MyMessageBean.class);
                // "0000" means data arrived. On page 1 the list is replaced; on a later page the
                // batch is appended, so page 3 adds the third set of ten.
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
                        mRecycler.setVisibility(View.VISIBLE);
                        mRecycler.endLoadingMore();
                        mRecycler.setOverScrollEnable(true);
                        mRecycler.setPullLoadEnable(false);
                    }
                } else if ("1000".equals(bean.getCode())) {
                    // Code "1000" clears saved login data before sending the user to the login
                    // screen for this type.
                    SharedPreferencesUtil.cleanData(MessageActivity.this);
                    Intent intent = new Intent();
                    if (type == 0) {
                        intent.setClass(MessageActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MessageActivity.this, MerchantsLoginActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.show(MessageActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Undoes the increment from load(). For example, page 3 failing drops back to 2,
                // so the next load asks for page 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                mRecycler.setVisibility(View.VISIBLE);
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(MessageActivity.this, "网络异常，请检查网络连接");
            }
        });
    }

    private void showSure(String title, int position) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, title,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed answer deletes the message and closes the dialog.
                        if (confirm) {
                            setDelMessage(delUrl, position);
                            dialog.dismiss();
                        }
                    }
                });
        dialog.setTitle("提示").show();
    }

    /**
     * The position is taken when the request starts and used to remove the row when it succeeds,
     * so it assumes the list has not changed in between.
     */
    private void setDelMessage(String url, final int position) {
        doHttpAsync(HttpInfo.Builder().setUrl(url)
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("xiaoxi_id", list.get(position).getXiaoxi_id())
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")) {
                    // Removes the row locally only after the server reports success.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(MessageActivity.this);
                    Intent intent = new Intent();
                    if (type == 0) {
                        intent.setClass(MessageActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MessageActivity.this, MerchantsLoginActivity.class);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.show(MessageActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    @Override
    public void refresh() {
        // Refresh always restarts from the first page, which makes the callback replace the list.
        page = 1;
        getMessageList(listUrl);
    }

    @Override
    public void load() {
        // Advances first, so the request asks for the next page. A failure rolls this back.
        page++;
        getMessageList(listUrl);
    }
}
