/*
 * Runs a withdrawal for one of two account kinds, chosen by the "type" extra. Type 0 uses the user
 * endpoints and LoginActivity, and any other value uses the shop endpoints and
 * MerchantsLoginActivity. initData loads the balance and a default bank card. The submit button
 * needs a selected card and opens WithdrawalPassWordInputActivity for a result, and that result
 * triggers the post of the card id, amount and password. Picking a card goes through
 * MyBankActivity for a result that replaces the selection. bank_id is the shared state: the info
 * response or the card picker writes it, and submit and the post read it.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.MerchantsLoginActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.MyBankBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.bean.TiXianInfoBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.wallet_all_number)
    TextView mAllNumber;
    @BindView(R.id.wallet_bank_rl)
    RelativeLayout bankRl;
    @BindView(R.id.wallet_no_bank_rl)
    RelativeLayout noBankRl;
    @BindView(R.id.wallet_number_ed)
    EditText mNumberEd;
    @BindView(R.id.withdrawal_bank_iv)
    ImageView mBankIv;
    @BindView(R.id.withdrawal_bank_number)
    TextView mBankNumber;


    private List<MyBankBean.BankListBean> list = new ArrayList<>();
    /**
     * This stays null until the info response or the card picker sets it, and submit is refused
     * while it is null.
     */
    private String bank_id;
    /**
     * Read from the intent once and used afterwards to pick endpoints and login screens. A missing
     * extra gives 0.
     */
    private int type;


    @Override
    protected int initLayout() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",0);

        setNavigation();
        if (type == 0){
            getTiXianInfo("https://app.shop.example/Api/user/user_txinfo");
        }else{
            getTiXianInfo("https://app.shop.example/Api/Dianpu/dianpu_txinfo");
            // For the shop case the field no longer takes focus on touch, so the amount can't be
            // typed. The wallet_all button can still fill it through setText.
            mNumberEd.setFocusableInTouchMode(false);
        }

    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("提现");
    }

    @OnClick({R.id.wallet_but, R.id.wallet_all, R.id.wallet_bank_rl,R.id.wallet_no_bank_rl})
    public void onViewClicked(View view) {
        // One Intent is shared by every case, and each branch sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.wallet_but:
                // Both a card id and non-blank card number text are required before the password
                // step opens.
                if (bank_id != null && !mBankNumber.getText().toString().trim().equals("")){
                    intent.setClass(WithdrawalActivity.this, WithdrawalPassWordInputActivity.class);
                    intent.putExtra("price",mNumberEd.getText().toString().trim());
                    intent.putExtra("bank_id", bank_id);
                    // Request code 10005 is matched in onActivityResult to start the withdrawal
                    // post.
                    startActivityForResult(intent, 10005);
                }else {
                    ToastUtil.showCenter(WithdrawalActivity.this,"请添加银行卡",null);
                }
                break;
            case R.id.wallet_no_bank_rl:
                intent.setClass(WithdrawalActivity.this, MyBankActivity.class);
                // This passes num 1 and the current type. The card-picker result comes back under
                // request code 10004.
                intent.putExtra("num",1);
                intent.putExtra("type",type);
                startActivityForResult(intent, 10004);
                break;
            case R.id.wallet_bank_rl:
                intent.setClass(WithdrawalActivity.this, MyBankActivity.class);
                intent.putExtra("num",1);
                intent.putExtra("type",type);
                startActivityForResult(intent, 10004);
                break;
            case R.id.wallet_all:
                // Copies the displayed balance into the amount field as text. For example, a
                // balance shown as "120.50" puts "120.50" in the field.
                mNumberEd.setText(mAllNumber.getText().toString().trim());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply replaces the card, so cancelling the picker keeps the current
        // selection. The reply carries the extras "bank_id", "image" and "num".
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            noBankRl.setVisibility(View.GONE);
            bankRl.setVisibility(View.VISIBLE);
            bank_id = data.getStringExtra("bank_id");
            Glide.with(this).load(data.getStringExtra("image")).into(mBankIv);
            mBankNumber.setText(data.getStringExtra("num"));
        }

        // The password from the input screen is posted to the user or shop endpoint according to
        // type.
        if (requestCode == 10005 && resultCode == RESULT_OK){
            if (type == 0){
                setTiXianData(data.getStringExtra("pwd"),"https://app.shop.example/Api/User/user_tixian");
            }else{
                setTiXianData(data.getStringExtra("pwd"),"https://app.shop.example/Api/Dianpu/dianpu_tixian");
            }
        }
    }

    /**
     * Fetches withdrawal info from the given url. On "0000" it shows the card panel, the balance
     * and the first returned card as the selection. On "0001" it shows the no-card panel instead.
     * On "1000" it clears stored data and opens the login screen that matches type.
     */
    private void getTiXianInfo(String url){
        doHttpAsync(HttpInfo.Builder()
                .setUrl(url)
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                TiXianInfoBean bean = info.getRetDetail(TiXianInfoBean.class);
                if (bean.getCode().equals("0000")){
                    noBankRl.setVisibility(View.GONE);
                    bankRl.setVisibility(View.VISIBLE);
                    mAllNumber.setText(bean.getData().getUser_money());
                    list.clear();
                    list.addAll(bean.getData().getBank_list());
                    // The first card in the response becomes the default selection, and bank_id is
                    // set to match it.
                    Glide.with(WithdrawalActivity.this).load(bean.getData().getBank_list().get(0).getBank_img()).into(mBankIv);
                    mBankNumber.setText(bean.getData().getBank_list().get(0).getBank_num());
                    bank_id = bean.getData().getBank_list().get(0).getBank_id();
                }else if ("1000".equals(bean.getCode())){
                    if (type == 0){
                        SharedPreferencesUtil.cleanData(WithdrawalActivity.this);
                        Intent intent = new Intent(WithdrawalActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        SharedPreferencesUtil.cleanData(WithdrawalActivity.this);
                        Intent intent = new Intent(WithdrawalActivity.this, MerchantsLoginActivity.class);
                        startActivity(intent);
                    }
                }else if (bean.getCode().equals("0001")){
                    noBankRl.setVisibility(View.VISIBLE);
                    bankRl.setVisibility(View.GONE);
                }else {
                    ToastUtil.show(WithdrawalActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Posts the withdrawal. The amount is read from the field again here, so the field's value
     * when the password result arrives is what gets sent, not the "price" copy shown on the input
     * screen.
     */
    private void setTiXianData(String pwd,String url){
        doHttpAsync(HttpInfo.Builder()
                .setUrl(url)
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("bank_id",bank_id)
                .addParam("tixian_price",mNumberEd.getText().toString().trim())
                .addParam("tixian_pwd",pwd)
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())){
                    ToastUtil.show(WithdrawalActivity.this,bean.getMsg());
                    // Closes the screen only on success. Other codes leave it open with a message,
                    // or redirect to login on "1000".
                    finish();
                }else if ("1000".equals(bean.getCode())){
                    if (type == 0){
                        SharedPreferencesUtil.cleanData(WithdrawalActivity.this);
                        Intent intent = new Intent(WithdrawalActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        SharedPreferencesUtil.cleanData(WithdrawalActivity.this);
                        Intent intent = new Intent(WithdrawalActivity.this, MerchantsLoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.show(WithdrawalActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
