/*
 * Holds one response envelope: a code string, a message and a list of WalletListDataBean entries.
 * Every field stays null until a setter or a JSON reader fills it.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 余额/信誉明细
 */
public class WalletListBean {

    private String code;
    private String msg;
    private List<WalletListDataBean> data;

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

    public List<WalletListDataBean> getData() {
        return data;
    }

    public void setData(List<WalletListDataBean> data) {
        this.data = data;
    }
}
