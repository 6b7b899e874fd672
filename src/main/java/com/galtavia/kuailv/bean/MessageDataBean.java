/*
 * Wraps a response of a String code, a String msg and a single MessageDataBeanX object in data.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 提现提示信息
 */
public class MessageDataBean {

    private String code;
    private String msg;
    /**
     * data is null until set, so reading through getData() needs a null check first.
     */
    private MessageDataBeanX data;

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

    public MessageDataBeanX getData() {
        return data;
    }

    public void setData(MessageDataBeanX data) {
        this.data = data;
    }
}
