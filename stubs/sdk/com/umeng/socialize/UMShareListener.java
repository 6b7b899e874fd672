// Stand-in for the UMeng social SDK (com.umeng.socialize.UMShareListener).
// The share result (the stand-in always succeeds).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);
}
