/*
 * Wraps a String code, a String msg and data typed as Object.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 通用返回 (data 可为字符串、数组或对象)
 */
public class SuccessBean {

    private String code;
    private String msg;
    /**
     * Because data is Object, callers must test its runtime type with instanceof before casting; a
     * wrong cast throws ClassCastException.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
