/*
 * Shows the merchant's fund totals and a paged list of fund records, and leads to the withdrawal
 * screens. One page counter is shared by onResume, pull-to-refresh and load-more. The first two
 * reset it to 1, load-more raises it, and getMoneyData reads it both to build the request and to
 * decide whether the reply replaces or extends the list. The withdrawal button requires a
 * withdrawal password to be set; otherwise a dialog offers the password setup screen. The help
 * link address comes from each successful reply.
 */
package com.galtavia.kuailv.activity.merchants;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.my.WithdrawalActivity;
import com.galtavia.kuailv.activity.user.my.WithdrawalPassWordActivity;
import com.galtavia.kuailv.adapter.MoneyManagementAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MoneyManagementBean;
import com.galtavia.kuailv.bean.WalletListDataBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MoneyManagementActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener{

    @BindView(R.id.management_number)
    TextView mNumber;
    @BindView(R.id.management_this_number)
    TextView mThisNumber;
    @BindView(R.id.management_last_number)
    TextView mLastNumber;
    @BindView(R.id.management_last_recycler)
    NRecyclerView mRecycler;

    /**
     * Help page address taken from the latest successful reply and passed to WebViewActivity by
     * the question-mark button.
     */
    private String url;

    private List<WalletListDataBean> list = new ArrayList<>();
    private MoneyManagementAdapter adapter;

    /**
     * Page number for the next request. On page 1 the reply replaces the list instead of appending
     * to it.
     */
    private int page = 1;

    @Override
    protected int initLayout() {
        return R.layout.act_money_management;
    }

    @Override
    protected void initData() {
        setNavigation();

        adapter = new MoneyManagementAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Registers this activity for the list's pull-to-refresh and load-more callbacks.
        mRecycler.setOnRefreshAndLoadingListener(this);
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("资金管理");
    }

    @OnClick({R.id.management_wenhao, R.id.management_but})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.management_wenhao:
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("title", "提现说明");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.management_but:
                // Withdrawal opens only when the stored setup flag is true. Otherwise the dialog
                // asks the user to set a withdrawal password first.
                if (SharedPreferencesUtil.getIsSetup(this) == true) {
                    intent.setClass(this, WithdrawalActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    showSure("请先设置提现密码");
                }
                break;
        }
    }

    /**
     * 提示先设置提现密码的弹窗
     */
    private void showSure(String message) {
        new CommomDialog(this, R.style.dialog, message, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirm tap starts the password screen and dismisses the dialog here.
                if (confirm) {
                    Intent intent = new Intent();
                    intent.setClass(MoneyManagementActivity.this, WithdrawalPassWordActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("前往").setTitle("提示").show();
    }

    /**
     * Data is reloaded from the first page on every resume, so the totals reflect changes made on
     * other screens such as withdrawal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getMoneyData();
    }

    @Override
    public void refresh() {
        page = 1;
        getMoneyData();
    }

    @Override
    public void load() {
        // Raises the page before the request. onFailure lowers it again, so a retry asks for the
        // same page.
        page++;
        getMoneyData();
    }

    private void getMoneyData() {
        // Sends the token, the page number and the page size.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.shop.example/Api/Dianpu/money_jilu")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("page", page + "")
                .addParam("page_size", pageSize + "")
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                MoneyManagementBean bean = info.getRetDetail(MoneyManagementBean.class);
                if ("0000".equals(bean.getCode())) {
                    // Redraws the totals from every successful reply, not only the first page.
                    mNumber.setText(bean.getData().getUser_money() + "元");
                    mThisNumber.setText(bean.getData().getNow_money() + "元");
                    mLastNumber.setText(bean.getData().getPrev_money() + "元");
                    url = bean.getData().getWeburl();
                    // Shows the list again once any page returns records, after an earlier empty
                    // first page hid it.
                    if (bean.getData().getJilu_list().size() != 0) {
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append. After a refresh the list
                    // holds page 1 only, and a following load adds page 2 after it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData().getJilu_list());
                    adapter.notifyDataSetChanged();
                    // Re-enables load-more, which a "0001" reply on a later page turns off, and
                    // stops both indicators.
                    mRecycler.setPullLoadEnable(true);
                    mRecycler.endRefresh();
                    mRecycler.endLoadingMore();
                } else if ("0001".equals(bean.getCode())) {
                    if (page == 1) {
                        mRecycler.setVisibility(View.GONE);
                        ToastUtil.show(MoneyManagementActivity.this, "暂无数据");
                    } else {
                        mRecycler.endLoadingMore();
                        mRecycler.setPullLoadEnable(false);
                        ToastUtil.show(MoneyManagementActivity.this, "没有更多了");
                    }
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(MoneyManagementActivity.this);
                    Intent intent = new Intent(MoneyManagementActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MoneyManagementActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                // Example: after page 2 has loaded, load() asks for page 3. If that fails, page
                // goes back to 2, so the next load asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mRecycler.endRefresh();
                mRecycler.endLoadingMore();
                ToastUtil.show(MoneyManagementActivity.this, "网络异常，请检查网络连接");
            }
        });
    }
}
