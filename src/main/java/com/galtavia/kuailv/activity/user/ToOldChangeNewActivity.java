/*
 * Offers two next steps. The now button opens SureDetailActivity with the bId extra passed through
 * and a fixed title; the new button opens OldBatteryBackActivity with no extras. Both choices
 * finish this screen, so pressing back on the next screen skips it.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;

public class ToOldChangeNewActivity extends BaseActivity {

    @BindView(R.id.old_new_now)
    Button mNow;
    @BindView(R.id.old_new_new)
    Button mNew;

    /**
     * Taken from the launching intent and only passed on to SureDetailActivity; it is null if the
     * extra was absent.
     */
    private String bId;

    @Override
    protected int initLayout() {
        return R.layout.act_old_new;
    }

    @Override
    protected void initData() {
        bId = getIntent().getStringExtra("bId");
        setNavigation();
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("我要租赁");
    }

    @OnClick({R.id.old_new_now, R.id.old_new_new})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.old_new_now:
                intent.setClass(this, SureDetailActivity.class);
                intent.putExtra("bId",bId);
                intent.putExtra("title", "汽车电瓶");
                startActivity(intent);
                finish();
                break;
            case R.id.old_new_new:
                intent.setClass(this, OldBatteryBackActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

}
