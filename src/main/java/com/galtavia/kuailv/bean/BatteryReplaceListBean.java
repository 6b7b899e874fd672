/*
 * Wraps a code, a message and a list of BatteryReplaceBean records in plain get/set pairs, with no
 * checks, so getData returns null until setData runs.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 电池更换列表
 */
public class BatteryReplaceListBean {

    private String code;
    private String msg;
    private List<BatteryReplaceBean> data;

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

    public List<BatteryReplaceBean> getData() {
        return data;
    }

    public void setData(List<BatteryReplaceBean> data) {
        this.data = data;
    }
}
