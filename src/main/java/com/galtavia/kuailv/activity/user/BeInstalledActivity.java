/*
 * Shows the details of an order waiting for installation. initData reads the order id from the
 * intent, and every onResume requests the order from the server with that id and the stored token.
 * On success, six text fields are filled from the response and a code image is loaded from the
 * order_code value into an ImageView. Code "1000" clears stored data and opens login; other codes
 * show the server message.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.InstalledOrderBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;

import java.io.IOException;

public class BeInstalledActivity extends BaseActivity {
    @BindView(R.id.installed_order_number)
    TextView mOrderNumber;
    @BindView(R.id.installed_type)
    TextView mType;
    @BindView(R.id.installed_number)
    TextView mNumber;
    @BindView(R.id.installed_cycle)
    TextView mCycle;
    @BindView(R.id.installed_use_card)
    TextView mUseCard;
    @BindView(R.id.installed_di_card)
    TextView mDiCard;
    @BindView(R.id.installed_ewm)
    ImageView mEwm;
    /**
     * Set from the "order_id" extra in initData and sent with each request; if the extra is
     * missing, null is passed as the parameter.
     */
    private String order_id;

    @Override
    protected int initLayout() {
        return R.layout.act_installed;
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("待安装订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means the screen shows the order's current details when the
        // user returns.
        getOrderInstalled();
    }

    private void getOrderInstalled() {
        doHttpAsync(HttpInfo.Builder().setUrl("https://api.backend.example/Api/User/order_wxq")
                        .addParam("token", SharedPreferencesUtil.getToken(this))
                        .addParam("order_id", order_id)
                        .build()
                , new com.galtavia.kuailv.okhttplib.callback.Callback() {
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        InstalledOrderBean bean = info.getRetDetail(InstalledOrderBean.class);
                        // Putting the literal first ("0000".equals) means a missing code falls
                        // through to the else branches instead of throwing.
                        if ("0000".equals(bean.getCode())) {
                            InstalledOrderBean.InstalledBean data = bean.getData();
                            mOrderNumber.setText(data.getOrder_sn());
                            mType.setText(data.getDianchi_xinghao());
                            mNumber.setText(data.getYajing_price());
                            mCycle.setText(data.getDianchi_yue());
                            mUseCard.setText(data.getYouhui_name());
                            mDiCard.setText(data.getDikou_name());
                            // Glide shows the zanwutupian1 placeholder until the image at
                            // order_code loads; DiskCacheStrategy.ALL keeps it in the disk cache,
                            // so later resumes can reuse it.
                            Glide.with(BeInstalledActivity.this).load(data.getOrder_code())
                                    .placeholder(R.mipmap.zanwutupian1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mEwm);
                        } else if ("1000".equals(bean.getCode())) {
                            SharedPreferencesUtil.cleanData(BeInstalledActivity.this);
                            // LoginActivity opens on top without finishing this screen.
                            Intent intent = new Intent(BeInstalledActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(BeInstalledActivity.this, bean.getMsg());
                        }
                    }

                    // A network failure changes nothing, so the fields keep their earlier or empty
                    // values.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {

                    }
                });
    }
}
