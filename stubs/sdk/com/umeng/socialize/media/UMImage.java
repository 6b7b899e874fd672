// Stand-in for the UMeng social SDK (com.umeng.socialize.media.UMImage).
// A share thumbnail; nothing is sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
