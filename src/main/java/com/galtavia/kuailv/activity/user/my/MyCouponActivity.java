/*
 * Lists the user's coupons and, in picker mode, returns the tapped one to the caller. The "type"
 * extra picks the endpoint. For 1 it uses youhui_list. For any other value it uses youhui_uselist,
 * sending the "sure_type" extra as the "type" parameter. Only type 0 makes item taps return a
 * result. The list is refetched in every onResume and replaced as a whole.
 */
package com.galtavia.kuailv.activity.user.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.CouponAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.CouponBean;
import com.galtavia.kuailv.bean.CouponListBean;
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

public class MyCouponActivity extends BaseActivity implements BaseLayout.RefreshAndLoadingListener {


    @BindView(R.id.coupon_recycler)
    NRecyclerView mRecycler;
    private List<CouponBean> list = new ArrayList<>();
    private CouponAdapter adapter;
    /**
     * 0 (the default) enables picking; 1 selects the full list and makes taps do nothing.
     */
    private int type = 0;
    private String Url;
    /**
     * Sent to the server as "type" for non-1 types and copied unchanged into the picker result.
     */
    private int sure_type = 0;

    @Override
    protected int initLayout() {
        return R.layout.act_coupon;
    }

    @Override
    protected void initData() {
        // A missing "type" extra gives 0, so the screen opens in picker mode.
        type = getIntent().getIntExtra("type", 0);
        sure_type = getIntent().getIntExtra("sure_type", 0);
        setNavigation();
        adapter = new CouponAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullLoadEnable(false);
        mRecycler.setPullRefreshEnable(false);
        // This activity is registered as the listener even though pull-to-refresh and pull-to-load
        // are turned off just above.
        mRecycler.setOnRefreshAndLoadingListener(this);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The result carries the coupon id and name, plus sure_type under the key "type".
                if (type == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", sure_type);
                    intent.putExtra("youhui_id", list.get(position).getYouhui_id());
                    intent.putExtra("name", list.get(position).getYouhui_name());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }


    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的卡券");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getListData();
    }


    /**
     * 获取列表数据
     */
    private void getListData() {
        // The URL is recomputed on every fetch from the current type.
        Url = type == 1 ? "https://app.shop-api.example/Api/User/youhui_list"
                : "https://app.shop-api.example/Api/User/youhui_uselist";
        doHttpAsync(HttpInfo.Builder().setUrl(Url)
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam(type == 1 ? "" : "type", type == 1 ? "" : sure_type + "")
                        .build(),
                new Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        CouponListBean bean = info.getRetDetail(CouponListBean.class);
                        if ("0000".equals(bean.getCode())) {
                            // Clearing before adding keeps repeated onResume fetches from stacking
                            // duplicate entries.
                            list.clear();
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else if (bean.getCode().equals("1000")) {
                            SharedPreferencesUtil.cleanData(MyCouponActivity.this);
                            Intent intent = new Intent(MyCouponActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(MyCouponActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }
}
