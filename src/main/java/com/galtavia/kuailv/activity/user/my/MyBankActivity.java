/*
 * Shows the saved bank cards for either a user account or a shop account and lets the user add,
 * delete or pick one. The "type" extra selects the account kind. For 0, it uses the User list and
 * delete endpoints and LoginActivity on a "1000" response. Any other value uses the Dianpu
 * endpoints and MerchantsLoginActivity, and a value of 1 also turns off deletion and limits adding
 * to one card. The "num" extra set to 1 turns the screen into a picker that returns the tapped
 * card. The list is refetched in every onResume, so cards added on other screens appear on return.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.BankAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MyBankBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.listener.OnRecyclerViewItemLongClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommomDialog;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyBankActivity extends BaseActivity{


    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;
    /**
     * Shared with the adapter: every change is made here and then followed by
     * notifyDataSetChanged().
     */
    private List<MyBankBean.BankListBean> list = new ArrayList<>();
    private BankAdapter adapter;
    /**
     * 0 means user account; any other value means shop account, and 1 additionally blocks deletion
     * and allows at most one card.
     */
    private int type;
    /**
     * 1 means picker mode; any other value makes item taps do nothing.
     */
    private int num = 0;
    /**
     * Both URLs are set in initData, before onResume makes the first list request.
     */
    private String listUrl;
    private String delUrl;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        // Both extras default to 0, which gives the user-account screen without picking.
        type = getIntent().getIntExtra("type",0);
        num = getIntent().getIntExtra("num",0);
        setNavigation();
        adapter = new BankAdapter(this,list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Pulling is turned off, so the list only changes through onResume and deletion.
        mRecycler.setPullLoadEnable(false);
        mRecycler.setPullRefreshEnable(false);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In picker mode the result reuses the key "num" for the card number, so the same
                // key is an input flag here and an output value for the caller.
                if (num==1){
                    Intent intent = new Intent();
                    intent.putExtra("bank_id",list.get(position).getBank_id());
                    intent.putExtra("image",list.get(position).getBank_img());
                    intent.putExtra("num",list.get(position).getBank_num());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        adapter.setOnRecyclerViewItemLongClickListener(new OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Long-press deletion is offered for every type except 1.
                if (type != 1){
                    showSure("是否删除",position);
                }
            }
        });
        // Only exactly 0 selects the user endpoints. For example, type 2 also goes to the Dianpu
        // endpoints.
        if (type == 0) {
            listUrl = "https://app.shop-api.example/Api/User/bank_list";
            delUrl = "https://app.shop-api.example/Api/User/bank_del";
        } else {
            listUrl = "https://app.shop-api.example/Api/Dianpu/bank_list";
            delUrl = "https://app.shop-api.example/Api/Dianpu/bank_del";
        }
    }

    /**
     * 选择删除
     */
    private void showSure(String title, final int position) {
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    setDelBank(position);
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    //删除银行卡
    private void setDelBank(final int position){
        // Sends the token with the id of the card at position. On "0000" it removes that same
        // index locally instead of refetching the list.
        doHttpAsync(
                HttpInfo.Builder().setUrl(delUrl)
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("bank_id", list.get(position).getBank_id())
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SuccessBean bean = info.getRetDetail(SuccessBean.class);
                        if (bean.getCode().equals("0000")) {
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        } else if ("1000".equals(bean.getCode())) {//未登录
                            SharedPreferencesUtil.cleanData(MyBankActivity.this);
                            // The login screen depends on type: LoginActivity for 0,
                            // MerchantsLoginActivity otherwise.
                            Intent intent = new Intent();
                            if (type == 0){
                                intent.setClass(MyBankActivity.this, LoginActivity.class);
                            }else {
                                intent.setClass(MyBankActivity.this, MerchantsLoginActivity.class);
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.show(MyBankActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    /**
     * Fetches the card list for the current token and, on "0000", replaces the local list as a
     * whole.
     */
    private void getBankList(){
        doHttpAsync(
                HttpInfo.Builder().setUrl(listUrl)
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        MyBankBean bean = info.getRetDetail(MyBankBean.class);
                        if (bean.getCode().equals("0000")) {
                           // Clearing first keeps repeated onResume calls from adding the same
                           // cards again.
                           list.clear();
                           list.addAll(bean.getData());
                           adapter.notifyDataSetChanged();
                        } else if ("1000".equals(bean.getCode())) {//未登录
                            SharedPreferencesUtil.cleanData(MyBankActivity.this);
                            Intent intent = new Intent();
                            if (type == 0){
                                intent.setClass(MyBankActivity.this, LoginActivity.class);
                            }else {
                                intent.setClass(MyBankActivity.this, MerchantsLoginActivity.class);
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.show(MyBankActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    private void setNavigation(){
        navigation();
        setNavigationBackClick();
        setNavigationHideRightText(false);
        setNavigationRightText("添加");
        setNavigationRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types other than 1 go to AddBankActivity only when the stored certification
                // state is "认证通过" (certification passed); otherwise they go to
                // CertificationActivity first. Both receive the type.
                if (type != 1) {
                    if (SharedPreferencesUtil.getIfRenZhengName(MyBankActivity.this).equals("认证通过")) {
                        Intent intent = new Intent(MyBankActivity.this, AddBankActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyBankActivity.this, CertificationActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                }else {
                    // For type 1 the one-card limit is checked against the list from the last
                    // successful fetch.
                    if (list.size() != 0){
                        ToastUtil.showWithCenter(MyBankActivity.this,"只能添加一张银行卡");
                    }else {
                        Intent intent = new Intent(MyBankActivity.this, AddBankActivity.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                }
            }
        });
        setNavigationTitle("我的银行卡");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here picks up cards added in AddBankActivity once this screen returns to the
        // front.
        getBankList();
    }
}
