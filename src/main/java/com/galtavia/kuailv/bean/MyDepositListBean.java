/*
 * Wraps a response of a String code, a String msg and a list of DepositListBean records in data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 押金列表
 */
public class MyDepositListBean {

    private String code;
    private String msg;
    /**
     * The list is handed back as held and is null until set, so callers must handle null before
     * iterating.
     */
    private List<DepositListBean> data;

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

    public List<DepositListBean> getData() {
        return data;
    }

    public void setData(List<DepositListBean> data) {
        this.data = data;
    }
}
