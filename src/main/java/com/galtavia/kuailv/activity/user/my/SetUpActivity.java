/*
 * Shows a settings screen with a server-supplied list of entries and a logout button. initData
 * attaches an adapter over the list field, makes each item click open WebViewActivity with that
 * entry's title and url, and then requests the entries. Both requests send the stored token and
 * branch on the response code the same way. On "0000" they go ahead, on "1000" they clear stored
 * data and open LoginActivity, and on any other code they show the server message.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.WebViewActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.SetUpAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.SetUpBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetUpActivity extends BaseActivity {
    @BindView(R.id.setup_recycler)
    RecyclerView mRecycler;

    private SetUpAdapter adapter;
    /**
     * This is the list handed to the adapter. The fetch callback clears and refills it before
     * notifying the adapter, and item clicks index into it by adapter position.
     */
    private List<SetUpBean.SetUpBeanX> list = new ArrayList<>();
    @Override
    protected int initLayout() {
        return R.layout.act_setup;
    }

    @Override
    protected void initData() {
        setNavigation();
        adapter = new SetUpAdapter(this,list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(SetUpActivity.this, WebViewActivity.class);
                // The position comes from the adapter, so it indexes the same entries the adapter
                // is showing. Title and url travel as the "title" and "url" extras.
                intent.putExtra("title",list.get(position).getA_title());
                intent.putExtra("url",list.get(position).getWeburl());
                startActivity(intent);
            }
        });

        // This is called after the adapter is set, so the success callback always has an adapter
        // to notify.
        getSetUpUrl();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("设置");
    }

    @OnClick({R.id.setup_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_but:
                setOutLogin();
                break;
        }
    }

    /**
     * Posts the stored token to the logout endpoint. On "0000" it clears stored data, opens
     * LoginActivity with type 1 and finishes this screen, so Back does not return here. The "1000"
     * branch also clears data and opens login, but without the type extra and without finishing.
     */
    private void setOutLogin() {
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/User/login_out")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if (bean.getCode().equals("0000")){
                    SharedPreferencesUtil.cleanData(SetUpActivity.this);
                    Intent intent = new Intent();
                    intent.setClass(SetUpActivity.this, LoginActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }else if ("1000".equals(bean.getCode())){
                    SharedPreferencesUtil.cleanData(SetUpActivity.this);
                    Intent intent = new Intent(SetUpActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(SetUpActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Loads the settings entries with the stored token and fills the list that the adapter and
     * click handler share.
     */
    private void getSetUpUrl(){
        doHttpAsync(HttpInfo.Builder()
                .setUrl("https://app.shop.example/Api/User/wenti_list")
                .addParam("token",SharedPreferencesUtil.getToken(this))
                .build(), new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SetUpBean bean = info.getRetDetail(SetUpBean.class);
                if (bean.getCode().equals("0000")){
                    // Clearing before addAll makes each successful load replace the entries
                    // instead of appending to them.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }else if ("1000".equals(bean.getCode())){
                    SharedPreferencesUtil.cleanData(SetUpActivity.this);
                    Intent intent = new Intent(SetUpActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(SetUpActivity.this,bean.getMsg());
                }
            }
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }
}
