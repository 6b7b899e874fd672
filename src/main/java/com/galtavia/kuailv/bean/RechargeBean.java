/*
 * Wraps code, msg and a nested RechargeBeanX whose only field is order_id.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 提交订单
 */
public class RechargeBean {

    private String code;
    private String msg;
    private RechargeBeanX data;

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

    public RechargeBeanX getData() {
        return data;
    }

    public void setData(RechargeBeanX data) {
        this.data = data;
    }

    public static class RechargeBeanX {

        /**
         * order_id is the single value carried; if data is null, reading it through
         * getData().getOrder_id() throws NullPointerException.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
