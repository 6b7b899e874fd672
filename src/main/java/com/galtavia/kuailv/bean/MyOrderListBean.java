/*
 * Wraps a response of a String code, a String msg and a list of MyOrderBean records in data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 用户订单列表
 */
public class MyOrderListBean {

    private String code;
    private String msg;
    /**
     * A list, unlike MyOrderMListBean whose data is a single object; it is null until set.
     */
    private List<MyOrderBean> data;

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

    public List<MyOrderBean> getData() {
        return data;
    }

    public void setData(List<MyOrderBean> data) {
        this.data = data;
    }
}
