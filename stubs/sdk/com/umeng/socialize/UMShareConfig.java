// Stand-in for the UMeng social SDK (com.umeng.socialize.UMShareConfig).
// Sign-in options; ignored.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
