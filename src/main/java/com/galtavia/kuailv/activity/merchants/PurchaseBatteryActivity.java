/*
 * Lets a merchant pick battery quantities across grouped lists and submit them as one purchase.
 * Each onResume fetches the groups from the server into the shared list, which
 * PurchaseBatteryAdapter renders. The adapter's plus and minus callbacks change an item's buy_num
 * in that list, and setNumberAndPrice then recomputes the count and total shown at the bottom. The
 * purchase button joins every nonzero quantity into one string with getNumberAndPrice and posts it
 * with setSubmit, which closes the screen on success. Because each resume replaces the list with
 * server data, quantities edited before leaving the screen are not kept when the user returns.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.PurchaseBatteryAdapter;
import com.galtavia.kuailv.adapter.RefundBatteryAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.PurchaseBatteryItemBean;
import com.galtavia.kuailv.bean.PurchaseBatteryListBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PurchaseBatteryActivity extends BaseActivity {
    @BindView(R.id.refund_recycler)
    NRecyclerView mRecycler;

    @BindView(R.id.refund_price)
    TextView mPrice;
    @BindView(R.id.refund_num)
    TextView mNum;//要采购的电瓶数量
    @BindView(R.id.refund_all_price)
    TextView mAllPrice;//要采购的电瓶总金额
    @BindView(R.id.refund_but)
    Button mBut;//采购

    private PurchaseBatteryAdapter adapter;
    /**
     * Groups as returned by the server, each holding a dianchi_list of items. It is cleared and
     * refilled in place, never reassigned, and notifyDataSetChanged follows each change.
     */
    private List<PurchaseBatteryListBean.PurchaseBatteryBean> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.act_refund;
    }

    @Override
    protected void initData() {
        setNavigation();
        // The layout is act_refund, so the button label is replaced with the purchase text here.
        mBut.setText("采购");
        adapter = new PurchaseBatteryAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Both pull gestures are off because getBatteryList returns the whole list in one request,
        // so there is no paging.
        mRecycler.setPullLoadEnable(false);
        mRecycler.setPullRefreshEnable(false);

        //数量加
        adapter.setOnAddNumberClickListener(new RefundBatteryAdapter.OnAddNumberClickListener() {
            @Override
            public void OnAddNumber(View v, int groupPosition, int childPosition) {
                // The listener types come from RefundBatteryAdapter. groupPosition indexes a group
                // in list and childPosition an item in its dianchi_list, and the new count is
                // written back to that bean before the adapter and the totals are refreshed.
                int buy_num = list.get(groupPosition).getDianchi_list().get(childPosition).getBuy_num();
                buy_num++;
                list.get(groupPosition).getDianchi_list().get(childPosition).setBuy_num(buy_num);
                adapter.notifyDataSetChanged();
                setNumberAndPrice();
            }
        });
        //数量减
        adapter.setOnSubtractNumberClickListener(new RefundBatteryAdapter.OnSubtractNumberClickListener() {
            @Override
            public void OnSubtractNumber(View v, int groupPosition, int childPosition) {
                int buy_num = list.get(groupPosition).getDianchi_list().get(childPosition).getBuy_num();
                buy_num--;
                list.get(groupPosition).getDianchi_list().get(childPosition).setBuy_num(buy_num);
                adapter.notifyDataSetChanged();
                setNumberAndPrice();
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("采购电瓶");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including first display, so the list and totals are always
        // rebuilt from the server.
        getBatteryList();
    }

    @OnClick({R.id.refund_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the purchase button is wired to this handler, so the switch has a single case.
            case R.id.refund_but:
                //采购
                setSubmit(getNumberAndPrice());
                break;
        }
    }

    /*拼接所选电瓶，格式为 id-数量,id-数量*/
    private String getNumberAndPrice() {
        // Pairs are appended in list order and zero counts are skipped; the empty-string check
        // decides whether a comma goes before the next pair. Example: item 3 with 2, item 5 with 0
        // and item 7 with 1 give "3-2,7-1". With nothing selected the result is an empty string.
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            List<PurchaseBatteryItemBean> listBean = list.get(i).getDianchi_list();
            for (int j = 0; j < listBean.size(); j++) {
                if (listBean.get(j).getBuy_num() != 0) {
                    if (str.equals("")) {
                        str = listBean.get(j).getDianchi_id() + "-" + listBean.get(j).getBuy_num();
                    } else {
                        str = str + "," + listBean.get(j).getDianchi_id() + "-" + listBean.get(j).getBuy_num();
                    }
                }
            }
        }
        return str;
    }

    /*确认采购*/
    private void setSubmit(String str) {
        // Sends the stored token and the joined selection as dianchi_substr.
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.merchant.example/Api/Dianpu/caigou_sub")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("dianchi_substr", str)
                .build();

        doHttpAsync(info, new com.galtavia.kuailv.okhttplib.callback.Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {
                ToastUtil.show(PurchaseBatteryActivity.this, "网络异常，请检查网络连接");
            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                // Code "0000" shows the server message centered and closes the screen. "1000"
                // clears stored preferences and opens LoginActivity. Any other code shows the
                // server message as a toast.
                if ("0000".equals(bean.getCode())) {
                    ToastUtil.showCenter(PurchaseBatteryActivity.this, bean.getMsg(),null);
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(PurchaseBatteryActivity.this);
                    Intent intent = new Intent(PurchaseBatteryActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(PurchaseBatteryActivity.this, bean.getMsg());
                }
            }
        });
    }

    private void getBatteryList() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://api.merchant.example/Api/Dianpu/caigou_list")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build();

        doHttpAsync(info, new com.galtavia.kuailv.okhttplib.callback.Callback() {
            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }

            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                PurchaseBatteryListBean bean = info.getRetDetail(PurchaseBatteryListBean.class);
                // The list is replaced wholesale rather than merged.
                if ("0000".equals(bean.getCode())) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // mPrice shows the first group's getUser_yajingzl value and keeps its previous
                    // text when no groups come back.
                    if (list.size() > 0) {
                        mPrice.setText("￥" + list.get(0).getUser_yajingzl());
                    }
                    // Totals are recomputed from the fresh data, so they reflect the buy_num
                    // values sent by the server rather than earlier edits.
                    setNumberAndPrice();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(PurchaseBatteryActivity.this);
                    Intent intent = new Intent(PurchaseBatteryActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(PurchaseBatteryActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * The count is the sum of buy_num over every item, and the total is the sum of buy_num times
     * dianchi_price, a string parsed as a float, formatted to two decimals. Example: 2 items
     * priced "12.5" and 1 priced "30" give 3 and 55.0, shown as 共3组 and ￥55.00.
     */
    private void setNumberAndPrice() {
        int number = 0;
        float allPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            List<PurchaseBatteryItemBean> listBean = list.get(i).getDianchi_list();
            for (int j = 0; j < listBean.size(); j++) {
                if (listBean.get(j).getBuy_num() != 0) {
                    number = number + listBean.get(j).getBuy_num();
                    float price = Float.valueOf(listBean.get(j).getDianchi_price());
                    allPrice = allPrice + Float.valueOf(listBean.get(j).getBuy_num()) * price;
                }
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String ps = df.format(allPrice);
        mNum.setText("共" + number + "组");
        mAllPrice.setText("￥" + ps);
    }
}
