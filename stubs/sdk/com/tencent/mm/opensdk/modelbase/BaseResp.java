// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase.BaseResp).
// WeChat's answer; errCode 0 ok, -1 error, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
