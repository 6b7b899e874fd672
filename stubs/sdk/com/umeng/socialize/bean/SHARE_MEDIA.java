// Stand-in for the UMeng social SDK (com.umeng.socialize.bean.SHARE_MEDIA).
// The platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
