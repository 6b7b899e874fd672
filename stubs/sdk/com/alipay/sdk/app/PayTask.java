// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask).
// Billing is not replaced, so every payment answers "user cancelled" (resultStatus 6001) at once, without UI;
// nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
