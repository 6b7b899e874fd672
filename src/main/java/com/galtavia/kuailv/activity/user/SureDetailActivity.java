/*
 * Loads the categories and yue options for the bId passed in the Intent, fetches batteries
 * filtered by the chosen category and yue, and hands the chosen yue and dianChiId to
 * SurePayActivity. initData wires the three lists and then calls getBatteryClass. Its success
 * preselects the first category and yue and calls getBatteryList. After that, each category or yue
 * tap stores the new value and fetches the batteries again, while a battery tap only records
 * dianChiId. The list fields are the same objects the adapters display, so responses refill them
 * in place and then notify.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.MapTopAdapter;
import com.galtavia.kuailv.adapter.SureDetailAdapter;
import com.galtavia.kuailv.adapter.SureDetailMothAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.BatteryBean;
import com.galtavia.kuailv.bean.BatteryListBean;
import com.galtavia.kuailv.bean.MapTopBean;
import com.galtavia.kuailv.bean.MonthBean;
import com.galtavia.kuailv.bean.SureDetailBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SureDetailActivity extends BaseActivity {


    @BindView(R.id.sure_detail_moth_recycler)
    RecyclerView mMothRecycler;
    @BindView(R.id.sure_detail_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.sure_detail_bottom_recycler)
    RecyclerView mBottomRecycler;
    @BindView(R.id.sure_detail_but)
    Button mBut;
    /**
     * title and bId come from Intent extras, and bId is sent with both requests.
     */
    private String title;
    private String bId;
    /**
     * These lists are handed to the adapters in initData, so they must be cleared and refilled
     * rather than reassigned, or the adapters would keep showing the old objects.
     */
    private List<MapTopBean> list = new ArrayList<>();
   private List<MonthBean> mothList = new ArrayList<>();
    private List<BatteryBean> bottomList = new ArrayList<>();
    private MapTopAdapter adapter;
    private SureDetailMothAdapter mothAdapter;
    private SureDetailAdapter bottomAdapter;
    /**
     * cId, dianChiId and yue hold the current selections, stay null until the first response or
     * tap, and feed getBatteryList and the pay screen.
     */
    private String cId;
    private String dianChiId;
    private String yue;

    @Override
    protected int initLayout() {
        return R.layout.act_detail;
    }

    @Override
    protected void initData() {
        // The extras are read before setNavigation because it shows title.
        title = getIntent().getStringExtra("title");
        bId = getIntent().getStringExtra("bId");
        setNavigation();
        adapter = new MapTopAdapter(SureDetailActivity.this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SureDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        // A category tap highlights that row, keeps its cid, and fetches the batteries again with
        // the current yue.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setBackgroundColor(position);
                cId=list.get(position).getCid();
                getBatteryList();
            }
        });

        mothAdapter = new SureDetailMothAdapter(SureDetailActivity.this,mothList);
        // The yue options are laid out three per row.
        mMothRecycler.setLayoutManager(new GridLayoutManager(SureDetailActivity.this, 3));
        mMothRecycler.setAdapter(mothAdapter);
        mothAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               mothAdapter.setType(position);
               // The new yue is combined with the current cId in the next request.
               yue=mothList.get(position).getValue();
                getBatteryList();
            }
        });

        bottomAdapter = new SureDetailAdapter(SureDetailActivity.this,bottomList);
        // Batteries are shown two per row, and a tap only changes the selection without making any
        // request.
        mBottomRecycler.setLayoutManager(new GridLayoutManager(SureDetailActivity.this,2));
        mBottomRecycler.setAdapter(bottomAdapter);
        bottomAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bottomAdapter.setBackgroundColor(position);
               dianChiId=  bottomList.get(position).getDianchi_id();
            }
        });
        // The first request is started last, after every adapter is attached, because its success
        // notifies them.
        getBatteryClass();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle(title);
    }

    @OnClick({R.id.sure_detail_but})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.sure_detail_but:
                intent.setClass(SureDetailActivity.this,SurePayActivity.class);
                // Both extras may still be null if no battery list has loaded yet.
                intent.putExtra("yue",yue);
                intent.putExtra("dianChiId",dianChiId);
                startActivity(intent);
                break;
        }
    }

    private void getBatteryClass() {
        // Fetches both the category list and the yue list in one call, keyed by the stored token
        // and bId.
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/dianchi/cate_list")
                        .addParam("token", SharedPreferencesUtil.getToken(SureDetailActivity.this))
                        .addParam("bid",bId)
                        .build(), new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        SureDetailBean bean = info.getRetDetail(SureDetailBean.class);
                        if ("0000".equals(bean.getCode())) {
                            list.clear();
                            list.addAll(bean.getData().getCate_list());
                            adapter.notifyDataSetChanged();

                            mothList.clear();
                            mothList.addAll(bean.getData().getYue_list());
                            mothAdapter.notifyDataSetChanged();

                            // The first entries are preselected only when both lists are
                            // non-empty; otherwise cId and yue keep their old values and no
                            // battery request is made.
                            if (list.size() > 0 && mothList.size() > 0) {
                                cId=list.get(0).getCid();
                                yue= mothList.get(0).getValue();
                                getBatteryList();
                            }

                        }else if("1000".equals(bean.getCode())){
                            // Code 1000 wipes the stored preferences and sends the user to
                            // LoginActivity, and any code other than 0000 and 1000 just shows the
                            // server message.
                            SharedPreferencesUtil.cleanData(SureDetailActivity.this);
                            Intent intent = new Intent(SureDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtil.show(SureDetailActivity.this, bean.getMsg());
                        }
                    }

                    // On failure the lists and selections are left exactly as they were.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                }

        );
    }

    /**
     * Sends the current cId and yue, so it must run after getBatteryClass or a tap has set them,
     * or null values go out.
     */
    private void getBatteryList() {
        doHttpAsync(HttpInfo.Builder().setUrl("https://app.example/Api/dianchi/dainchi_list")
                        .addParam("token", SharedPreferencesUtil.getToken(SureDetailActivity.this))
                        .addParam("bid",bId)
                        .addParam("cid",cId)
                        .addParam("yue",yue)
                        .build(), new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        BatteryListBean bean = info.getRetDetail(BatteryListBean.class);
                        if ("0000".equals(bean.getCode())) {
                            bottomList.clear();
                            bottomList.addAll(bean.getData());
                            bottomAdapter.notifyDataSetChanged();
                            // no battery selected when the list comes back empty
                            dianChiId=bottomList.isEmpty() ? null : bottomList.get(0).getDianchi_id();
                            // The first row is highlighted so the visible selection matches the
                            // default dianChiId set just above.
                            bottomAdapter.setBackgroundColor(0);
                        }else if("1000".equals(bean.getCode())){
                            SharedPreferencesUtil.cleanData(SureDetailActivity.this);
                            Intent intent = new Intent(SureDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtil.show(SureDetailActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                }

        );
    }
}
