/*
 * Wraps a response made of a String code, a String msg and a list of CouponBean items held in
 * data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 优惠券列表
 */
public class CouponListBean {

    /**
     * The status code is text, not a number, so checks on it must use equals rather than ==; it is
     * null until set.
     */
    private String code;
    private String msg;
    private List<CouponBean> data;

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

    public List<CouponBean> getData() {
        return data;
    }

    public void setData(List<CouponBean> data) {
        this.data = data;
    }
}
