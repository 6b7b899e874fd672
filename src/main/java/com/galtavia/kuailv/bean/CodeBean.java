/*
 * Holds a code string and a type string, both null until set; the setters store whatever they are
 * given, null included.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 扫码电池编号
 */
public class CodeBean {

    private String code;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
