/*
 * Carries the fields a payment request needs as plain strings, including the timestamp, with a
 * getter and setter for each. The fields are null until set.
 */
package com.galtavia.kuailv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Info: 微信支付参数
 */
public class WeiXinBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * "package" is a Java keyword and cannot be a field name, so Gson maps the JSON key "package"
     * to packageX when reading and writing.
     */
    @SerializedName("package")
    private String packageX;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
