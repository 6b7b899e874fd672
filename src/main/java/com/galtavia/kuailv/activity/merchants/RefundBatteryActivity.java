/*
 * Shows the shop's returnable battery groups, lets the user set a count for each battery, and
 * submits the chosen counts. onResume calls getRefundBatteryList, which replaces the shared list
 * with the server's groups, fills the deposit label from the first group, and recomputes the
 * totals through setNumberAndPrice. The adapter's plus and minus callbacks change one item's
 * buy_num in that same list, redraw it and recompute the totals. The refund button turns every
 * nonzero count into an id-count string with getNumberAndPrice, and setSubmit posts it and closes
 * the screen on code "0000".
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.adapter.RefundBatteryAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.RefundBatteryBean;
import com.galtavia.kuailv.bean.RefundBatteryItemBean;
import com.galtavia.kuailv.bean.RefundBatteryListBean;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.NRecyclerView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundBatteryActivity extends BaseActivity {


    @BindView(R.id.refund_recycler)
    NRecyclerView mRecycler;
    @BindView(R.id.refund_price)
    TextView mPrice;
    @BindView(R.id.refund_num)
    TextView mNum;
    @BindView(R.id.refund_all_price)
    TextView mAllPrice;
    @BindView(R.id.refund_top)
    LinearLayout mTop;

    /**
     * Holds the last response's group list, which is read only to take the first group's deposit
     * value.
     */
    private List<RefundBatteryBean> data;
    /**
     * The adapter draws from this list. It is cleared and refilled in place so the adapter keeps
     * the same reference, and the buy_num counts in each group's dianchi_list are what the totals
     * and the submit string read.
     */
    private List<RefundBatteryBean> list = new ArrayList<>();
    private RefundBatteryAdapter adapter;


    @Override
    protected int initLayout() {
        return R.layout.act_refund;
    }

    @Override
    protected void initData() {
        setNavigation();
        mTop.setVisibility(View.GONE);

        // The adapter is handed the shared list, so later in-place changes to it only show after
        // notifyDataSetChanged.
        adapter = new RefundBatteryAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Pull-to-load and pull-to-refresh are both off, so the list is reloaded only from
        // onResume.
        mRecycler.setPullLoadEnable(false);
        mRecycler.setPullRefreshEnable(false);
        // area indexes the group in list and item indexes the battery inside that group's
        // dianchi_list. The count is raised in place, the list is redrawn, and the footer totals
        // are recomputed so they match.
        adapter.setOnAddNumberClickListener(new RefundBatteryAdapter.OnAddNumberClickListener() {
            @Override
            public void OnAddNumber(View view, int area, int item) {
                int number = list.get(area).getDianchi_list().get(item).getBuy_num();
                number++;
                list.get(area).getDianchi_list().get(item).setBuy_num(number);
                adapter.notifyDataSetChanged();
                setNumberAndPrice();
            }
        });
        // Mirrors the plus callback, lowering buy_num by one in place before redrawing and
        // recomputing the totals.
        adapter.setOnSubtractNumberClickListener(new RefundBatteryAdapter.OnSubtractNumberClickListener() {
            @Override
            public void OnSubtractNumber(View view, int area, int item) {
                int number = list.get(area).getDianchi_list().get(item).getBuy_num();
                number--;
                list.get(area).getDianchi_list().get(item).setBuy_num(number);
                adapter.notifyDataSetChanged();
                setNumberAndPrice();
            }
        });
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("退还电瓶");
    }

    @OnClick({R.id.refund_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_but:
                // The string is built from the counts on screen at the moment of the click and
                // posted as it is.
                setSubmit(getNumberAndPrice());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so any counts set before leaving the screen are replaced by the
        // server's values.
        getRefundBatteryList();
    }

    /**
     * Joins each nonzero item as dianchi_id-buy_num, comma separated, across all groups in list
     * order; for example, ids 5, 7 and 9 with counts 2, 0 and 1 give "5-2,9-1".
     */
    private String getNumberAndPrice() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            List<RefundBatteryItemBean> data = list.get(i).getDianchi_list();
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getBuy_num() == 0) continue;

                // An empty s means no pair has been added yet, so the first pair goes in without a
                // leading comma.
                if (s.equals("")) {
                    s = data.get(j).getDianchi_id() + "-" + data.get(j).getBuy_num();
                } else {
                    s = s + "," + data.get(j).getDianchi_id() + "-" + data.get(j).getBuy_num();
                }

            }
        }
        return s;
    }

    /**
     * Posts the token and the id-count string to tuihuan_sub. Code "0000" shows the server message
     * centred and closes the screen, "1000" calls SharedPreferencesUtil.cleanData and opens
     * LoginActivity, and any other code shows the server message.
     */
    private void setSubmit(String s) {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop-api.example/Api/Dianpu/tuihuan_sub")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .addParam("dianchi_substr", s)
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    ToastUtil.showCenter(RefundBatteryActivity.this, bean.getMsg(), null);
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(RefundBatteryActivity.this);
                    Intent intent = new Intent(RefundBatteryActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(RefundBatteryActivity.this, bean.getMsg());
                }

            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Sums the counts, and each count times its price, over all items and writes both to the
     * footer; for example, price 12.5 with count 2 plus price 3 with count 1 gives num 3 and
     * "28.00".
     */
    private void setNumberAndPrice() {
        int num = 0;
        float price = 0;

        for (int i = 0; i < list.size(); i++) {
            List<RefundBatteryItemBean> data = list.get(i).getDianchi_list();
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getBuy_num() == 0) continue;
                num = num + data.get(j).getBuy_num();
                // Both price and count are converted to float, so the total is float arithmetic
                // and can carry rounding error until it is formatted.
                price = price + Float.valueOf(data.get(j).getDianchi_price()) * Float.valueOf(data.get(j).getBuy_num());
            }
        }

        // The pattern "0.00" always prints two decimals and at least one integer digit, so a zero
        // total shows as "0.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String priceString = decimalFormat.format(price);//format 返回的是字符串
        mNum.setText("共" + num + "组");
        mAllPrice.setText("￥" + priceString);

    }

    /**
     * Fetches the returnable groups for the stored token. On "0000" it replaces the list contents,
     * redraws and recomputes the totals; on "1000" it calls cleanData and opens LoginActivity;
     * otherwise it shows the server message.
     */
    private void getRefundBatteryList() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.shop-api.example/Api/Dianpu/tuihuan_list")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                RefundBatteryListBean bean = info.getRetDetail(RefundBatteryListBean.class);
                if ("0000".equals(bean.getCode())) {
                    data = bean.getData();
                    // The deposit label is set only when at least one group came back; with an
                    // empty result it keeps whatever text it had.
                    if (data.size() > 0) {
                        mPrice.setText("￥" + data.get(0).getUser_yajingzl());
                    }
                    // Clearing before addAll keeps the same list object the adapter holds while
                    // dropping the previous load and its counts.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Totals are recomputed here because the new items bring their own buy_num
                    // values.
                    setNumberAndPrice();

                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(RefundBatteryActivity.this);
                    Intent intent = new Intent(RefundBatteryActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(RefundBatteryActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });

    }
}
