/*
 * Shows a title-less share panel whose three buttons send the same web link, title and
 * description, all read from SharedPreferencesUtil, to WeChat, WeChat Moments or QQ through
 * ShareUtils.shareWeb. Any touch on the background layout closes the panel. Results that come back
 * to this activity are passed on to UMShareAPI, and the UMShareAPI instance is released when the
 * activity is destroyed.
 */
package com.galtavia.kuailv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.util.ShareUtils;
import com.galtavia.kuailv.util.SharedPreferencesUtil;

public class ShareActivity extends Activity {

    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // Returning true consumes the touch, so the first event of any gesture that reaches the
        // background layout closes the panel at once, without waiting for a click.
        shareRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return true;
            }
        });
    }

    @OnClick({R.id.share_weixin, R.id.share_pengyou, R.id.share_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_weixin:
                // Only the platform argument differs between the three branches; the empty string
                // and R.mipmap.logo are passed to shareWeb the same way each time.
                ShareUtils.shareWeb(ShareActivity.this, SharedPreferencesUtil.getCodeUrl(ShareActivity.this)
                        , SharedPreferencesUtil.getShareTitle(ShareActivity.this), SharedPreferencesUtil.getShareInfo(ShareActivity.this)
                        , "", R.mipmap.logo, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_pengyou:
                ShareUtils.shareWeb(ShareActivity.this, SharedPreferencesUtil.getCodeUrl(ShareActivity.this)
                        , SharedPreferencesUtil.getShareTitle(ShareActivity.this), SharedPreferencesUtil.getShareInfo(ShareActivity.this)
                        , "", R.mipmap.logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq:
                ShareUtils.shareWeb(ShareActivity.this, SharedPreferencesUtil.getCodeUrl(ShareActivity.this)
                        , SharedPreferencesUtil.getShareTitle(ShareActivity.this), SharedPreferencesUtil.getShareInfo(ShareActivity.this)
                        , "", R.mipmap.logo, SHARE_MEDIA.QQ);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets UMShareAPI finish its share handling when the chosen app
        // returns to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what UMShareAPI holds for this activity once the activity is gone.
        UMShareAPI.get(this).release();
    }
}
