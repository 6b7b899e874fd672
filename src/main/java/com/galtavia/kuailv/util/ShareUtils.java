/*
 * Shares one web link to a single platform through the Umeng share SDK. A UMWeb carries the link,
 * title, description and thumbnail, and a ShareAction sends it with a listener that shows a toast
 * when the share finishes.
 */
package com.galtavia.kuailv.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * 分享链接。imageUrl 为空时用 imageResId 作缩略图。
     */
    public static void shareWeb(final Activity activity, String url, String title, String text,
                                String imageUrl, int imageResId, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // A null or empty imageUrl falls back to the drawable resource, so a thumbnail is set in
        // either case.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, imageResId) : new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Runs when the SDK reports a finished share; the toast uses the activity
                        // captured from the parameter, which is why that parameter is final.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
