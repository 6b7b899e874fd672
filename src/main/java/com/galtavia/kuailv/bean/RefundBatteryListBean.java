/*
 * Wraps a response of a String code, a String msg and a list of RefundBatteryBean records in data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 退换电池列表
 */
public class RefundBatteryListBean {

    private String code;
    private String msg;
    /**
     * The list is returned without copying and stays null until set, so callers must check before
     * iterating.
     */
    private List<RefundBatteryBean> data;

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

    public List<RefundBatteryBean> getData() {
        return data;
    }

    public void setData(List<RefundBatteryBean> data) {
        this.data = data;
    }
}
