/*
 * Wraps a code, a msg and a single DepositListBean in data, the same item type that
 * MyDepositListBean carries as a list.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 押金详情
 */
public class DepositDetailBean {

    private String code;
    private String msg;
    /**
     * data stays null until setData runs, so readers must check it before calling its getters.
     */
    private DepositListBean data;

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

    public DepositListBean getData() {
        return data;
    }

    public void setData(DepositListBean data) {
        this.data = data;
    }
}
