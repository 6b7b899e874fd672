// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory).
// Billing is not replaced, so no payment is ever made. sendReq(req) starts the app's
// <package>.wxapi.WXPayEntryActivity (by class name, through the context the api was created with) with a
// cancelled answer, as WeChat would after the user backs out. The intent format, which a test may also use to hand
// the entry activity another answer: int extra "_wxapi_command_type" (5 = pay) and int extra
// "_wxapi_baseresp_errcode" (0 ok, -1 error, -2 cancelled). handleIntent(intent, handler) reads them back into a
// PayResp (a missing errcode reads as -1) and calls handler.onResp(resp); an intent without a pay command type is
// not handled (returns false).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_COMMAND_TYPE, req.getType())
                        .putExtra(EXTRA_ERR_CODE, -2);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
