/*
 * Started with WeChat's result Intent, which is handed to the WeChat SDK; the SDK reports back
 * through onReq or onResp. For a pay response, errCode 0 runs the static callback and any other
 * code shows a failure toast. The activity finishes after every response. The callback is held in
 * a static field, so it must be set before the payment returns, and it stays set until it is
 * replaced.
 */
package com.galtavia.kuailv.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：微信支付完成后由微信启动，成功（errCode 0）时通知设置的回调，否则提示支付失败，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static OnWeiXinCallBack onWeiXinCallBack;

    public interface OnWeiXinCallBack {
        void onWeiXinCallBack();
    }

    public static void setOnWeiXinCallBack(OnWeiXinCallBack callBack) {
        onWeiXinCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, but the page still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                if (onWeiXinCallBack != null) {
                    onWeiXinCallBack.onWeiXinCallBack();
                }
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
