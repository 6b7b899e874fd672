/*
 * Shows the user's nickname, phone and deduction-rule text, fetched from a server endpoint with
 * the stored token each time the screen resumes, and posts a claim request to a second endpoint
 * when the button is pressed. Both requests handle the reply the same way: code "0000" is success,
 * "1000" clears saved preferences and opens LoginActivity, and any other code shows the server
 * message as a toast. It can also open a bottom popup holding a picker of six fixed entries.
 * CommonPopupWindow calls back getChildView to wire the inflated popup layout, and the picker
 * listener only toasts the chosen item.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.bean.OldBatteryBean;
import com.galtavia.kuailv.bean.Pickers;
import com.galtavia.kuailv.bean.SuccessBean;
import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;
import com.galtavia.kuailv.util.CommonPopupWindow;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.PickerScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OldBatteryBackActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    /**
     * Holds the popup most recently created by showType. showType checks it to skip opening a
     * second popup, and the popup's button and touch handlers dismiss it.
     */
    private CommonPopupWindow popupWindow;
    private List<Pickers> list;
    /**
     * Parallel to name: entry i of each array forms one Pickers item, so both must keep equal
     * length.
     */
    private String[] id;
    private String[] name;
    @BindView(R.id.old_battery_name)
    TextView mName;
    @BindView(R.id.old_battery_phone)
    TextView mPhone;
    @BindView(R.id.old_battery_text)
    TextView mText;
    @BindView(R.id.old_battery_but)
    Button mBut;

    @Override
    protected int initLayout() {
        return R.layout.act_old_battery;
    }

    @Override
    protected void initData() {
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("旧电瓶回收");
    }

    @OnClick(R.id.old_battery_but)
    public void onViewClicked(View view) {
        // Only the one bound button id is handled; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.old_battery_but:
                setOldBattery();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the three fields each time the screen
        // returns to the foreground, for example after coming back from LoginActivity.
        getOldBattery();
    }

    private void getOldBattery() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.service-host.example/Api/dianchi/old_dkguize")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                final OldBatteryBean bean = info.getRetDetail(OldBatteryBean.class);
                // A "0000" reply fills the three text views from the bean's data object.
                if ("0000".equals(bean.getCode())) {
                    mName.setText(bean.getData().getUser_nicheng());
                    mPhone.setText(bean.getData().getUser_tel());
                    mText.setText(bean.getData().getDikou_guize());
                } else if (bean.getCode().equals("1000")) {
                    // LoginActivity is started without finishing this screen, so returning to it
                    // resumes it and repeats this request.
                    SharedPreferencesUtil.cleanData(OldBatteryBackActivity.this);
                    Intent intent = new Intent(OldBatteryBackActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(OldBatteryBackActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    private void setOldBattery() {
        HttpInfo info = HttpInfo.Builder()
                .setUrl("https://app.service-host.example/Api/dianchi/old_lingqu")
                .addParam("token", SharedPreferencesUtil.getToken(this))
                .build();
        doHttpAsync(info, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                final SuccessBean bean = info.getRetDetail(SuccessBean.class);
                if ("0000".equals(bean.getCode())) {
                    // On success a toast is shown and the screen closes, so the rule text is not
                    // reloaded afterwards.
                    ToastUtil.show(OldBatteryBackActivity.this, "租金抵用券已发放到卡券中");
                    finish();
                } else if ("1000".equals(bean.getCode())) {
                    SharedPreferencesUtil.cleanData(OldBatteryBackActivity.this);
                    Intent intent = new Intent(OldBatteryBackActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(OldBatteryBackActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {

            }
        });
    }

    /**
     * Only shows a toast with the selected item's text; the choice is not stored anywhere.
     */
    PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {
        @Override
        public void onSelect(Pickers pickers) {
            ToastUtil.show(OldBatteryBackActivity.this, "选择：" + pickers.getShowConetnt());
        }
    };

    public void showType(View anchorView) {
        //防止重复按按钮
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This inflated copy is used only to measure its height. The builder inflates the layout
        // again from its id, and the measured height lets the popup span the full width while
        // fitting its content.
        View view = LayoutInflater.from(OldBatteryBackActivity.this).inflate(R.layout.popup_type, null);
        //测量View的宽高
        CommonPopupWindow.measureWidthAndHeight(view);
        popupWindow = new CommonPopupWindow.Builder(OldBatteryBackActivity.this)
                .setView(R.layout.popup_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // The popup is anchored to the bottom of the activity's content root.
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popup_type:
                Button type_but = view.findViewById(R.id.type_but);
                PickerScrollView pickerScrollView = (PickerScrollView) view.findViewById(R.id.type_picker);
                // The list is rebuilt on every call from the two arrays, giving six entries, e.g.
                // name[0] paired with id "1".
                list = new ArrayList<>();
                id = new String[]{"1", "2", "3", "4", "5", "6"};
                name = new String[]{"中国银行", "农业银行", "招商银行", "工商银行", "建设银行", "民生银行"};
                for (int i = 0; i < name.length; i++) {
                    list.add(new Pickers(name[i], id[i]));
                }
                pickerScrollView.setData(list);
                // Preselects the first entry, index 0.
                pickerScrollView.setSelected(0);
                pickerScrollView.setOnSelectListener(pickerListener);
                type_but.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check guards a callback that arrives before the builder's
                        // result is assigned to popupWindow.
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    }
                });
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                        // Returning true consumes the touch, so any touch on the popup's root view
                        // closes it.
                        return true;
                    }
                });
                break;
        }
    }

}
