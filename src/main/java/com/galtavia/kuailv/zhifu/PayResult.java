/*
 * Parses an Alipay result string into its resultStatus, result and memo values. Any value that is
 * not found stays null, and all three stay null for a null or empty input.
 */
package com.galtavia.kuailv.zhifu;

import android.text.TextUtils;

/**
 * Alipay result string: resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // split only before the three keys, so a ';' inside a value stays in it
        for (String param : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
            int eq = param.indexOf("={");
            // Pieces that are not of the form key={...} are skipped.
            if (eq < 0 || !param.endsWith("}")) {
                continue;
            }
            String key = param.substring(0, eq);
            // Strips the "={" and the closing "}", so "resultStatus={9000}" gives key resultStatus
            // and value 9000.
            String value = param.substring(eq + 2, param.length() - 1);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
