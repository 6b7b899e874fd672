/*
 * Wraps a server answer: a code string, a message and one WeiXinBean as its data. The fields are
 * null until set.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 微信支付参数
 */
public class ZhiFuBean {

    private String code;
    private String msg;
    private WeiXinBean data;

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

    public WeiXinBean getData() {
        return data;
    }

    public void setData(WeiXinBean data) {
        this.data = data;
    }
}
