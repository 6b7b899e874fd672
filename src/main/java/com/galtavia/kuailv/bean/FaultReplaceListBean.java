/*
 * Wraps a response of a String code, a String msg and a list of FaultReplaceBean items in data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 故障更换扫码信息
 */
public class FaultReplaceListBean {

    private String code;
    private String msg;
    /**
     * getData returns this list itself, not a copy, so changes made through it alter the bean; it
     * is null until set.
     */
    private List<FaultReplaceBean> data;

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

    public List<FaultReplaceBean> getData() {
        return data;
    }

    public void setData(List<FaultReplaceBean> data) {
        this.data = data;
    }
}
