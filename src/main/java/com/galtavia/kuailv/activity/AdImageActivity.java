/*
 * Shows a splash banner loaded without disk caching, then counts down five seconds and opens the
 * next screen from saved login state. If the stored state is "success", users go to the map screen
 * and others go to the home screen; any other state goes to the login screen. Tapping the
 * countdown label takes the same route at once, cancels the timer and closes the splash. The
 * shared countDownTimer is cancelled on skip and on destroy, so the timed route does not fire
 * after either one.
 */
package com.galtavia.kuailv.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.StatusBarUtil;

public class AdImageActivity extends BaseActivity {

    @BindView(R.id.ad_image_iv)
    ImageView mIv;
    @BindView(R.id.ad_image_tv)
    TextView mTv;
    private CountDownTimer countDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.act_ad_image;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(this);
        // Disk caching is off, so the banner is fetched again on every launch rather than read
        // from an earlier copy.
        Glide.with(this)
                .load("http://app.example/Public/ggbanner.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIv);
        // Runs for 5000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer reports a little under a whole second, so one second is added before
                // dividing. For example, 4990 ms gives (4990+1000)/1000 = 5, shown as "5s跳过".
                mTv.setText((millisUntilFinished + 1000) / 1000 + "s跳过");
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                // Calls equals on the returned state, so getState must not return null here.
                if (SharedPreferencesUtil.getState(AdImageActivity.this).equals("success")) {
                    if (SharedPreferencesUtil.getIsUser(AdImageActivity.this)) {
                        intent.setClass(AdImageActivity.this, MapActivity.class);
                    } else {
                        intent.setClass(AdImageActivity.this, HomeActivity.class);
                    }
                } else {
                    intent.setClass(AdImageActivity.this, LoginActivity.class);
                }
                startActivity(intent);
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.ad_image_tv)
    public void onViewClicked() {
        Intent intent = new Intent();
        if (SharedPreferencesUtil.getState(this).equals("success")) {
            if (SharedPreferencesUtil.getIsUser(this)) {
                intent.setClass(this, MapActivity.class);
            } else {
                intent.setClass(this, HomeActivity.class);
            }
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        // Stops the timer, so onFinish cannot start the next screen a second time after the skip.
        countDownTimer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending tick or finish from touching the label or starting a
        // screen after the activity is gone.
        countDownTimer.cancel();
    }
}
