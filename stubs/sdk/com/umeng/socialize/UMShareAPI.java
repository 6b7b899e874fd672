// Stand-in for the UMeng social SDK (com.umeng.socialize.UMShareAPI).
// Sign-in with QQ/WeChat without the platform apps: getPlatformInfo() calls onStart and then onComplete with a
// fixed test identity of the platform (uid "qq-openid-1" or "wx-openid-1", name, iconurl "", gender).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        boolean qq = platform == SHARE_MEDIA.QQ;
        Map<String, String> data = new HashMap<>();
        data.put("uid", qq ? "qq-openid-1" : "wx-openid-1");
        data.put("name", qq ? "QQ测试用户" : "微信测试用户");
        data.put("iconurl", "");
        data.put("gender", "男");
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
