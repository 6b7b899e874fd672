/*
 * Wraps the old-battery trade-in response: a result code and message around a nested data object.
 * That object holds the trade-in rules text and the user's nickname and phone, all as strings
 * exactly as received.
 */
package com.galtavia.kuailv.bean;

public class OldBatteryBean {

    /**
     * code : 1
     * data : {"dikou_guize":"1.非100%全新品，建议在100%电量情况下使用\n2.结算价格根据电芯厂家给出的价格为准。\n3.长期积累4000线以上电池，有稳定销售渠道","user_nicheng":"","user_tel":""}
     * msg : 请求成功
     */

    private String code;
    /**
     * Null until set, so check it before dereferencing the result of getData().
     */
    private OldBatteryBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OldBatteryBeanX getData() {
        return data;
    }

    public void setData(OldBatteryBeanX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so code that builds one directly needs an existing OldBatteryBean,
     * as in outer.new OldBatteryBeanX().
     */
    public class OldBatteryBeanX {
        /**
         * dikou_guize : 1.非100%全新品，建议在100%电量情况下使用
         2.结算价格根据电芯厂家给出的价格为准。
         3.长期积累4000线以上电池，有稳定销售渠道
         * user_nicheng : 用户昵称
         * user_tel : 用户电话
         */

        private String user_nicheng;
        private String user_tel;
        /**
         * Multi-line rules text whose numbered items are separated by \n in the sample, so a view
         * showing it must keep the line breaks.
         */
        private String dikou_guize;

        public String getUser_nicheng() {
            return user_nicheng;
        }

        public void setUser_nicheng(String user_nicheng) {
            this.user_nicheng = user_nicheng;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getDikou_guize() {
            return dikou_guize;
        }

        public void setDikou_guize(String dikou_guize) {
            this.dikou_guize = dikou_guize;
        }
    }
}
