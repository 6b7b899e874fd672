/*
 * Wraps a response of a String code, a String msg and one MyOrderListBeanX object in data.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 商家订单列表
 */
public class MyOrderMListBean {

    private String code;
    private String msg;
    /**
     * Unlike MyOrderListBean, data here is a single object rather than a list, and it is null
     * until set.
     */
    private MyOrderListBeanX data;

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

    public MyOrderListBeanX getData() {
        return data;
    }

    public void setData(MyOrderListBeanX data) {
        this.data = data;
    }
}
