/*
 * Holds a response made of a code, a message and a list of BatteryBean entries, as plain get/set
 * pairs with no checks or defaults, so data stays null until setData runs.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 电池列表
 */
public class BatteryListBean {

    private String code;
    private String msg;
    private List<BatteryBean> data;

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

    public List<BatteryBean> getData() {
        return data;
    }

    public void setData(List<BatteryBean> data) {
        this.data = data;
    }
}
