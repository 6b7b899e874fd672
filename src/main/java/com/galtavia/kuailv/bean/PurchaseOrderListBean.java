/*
 * Wraps a response of a String code, a String msg and a list of PurchaseOrderBean records in data.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 采购/退换订单列表
 */
public class PurchaseOrderListBean {

    private String code;
    private String msg;
    /**
     * getData returns this same list reference, null until set, so changes made through it alter
     * the bean.
     */
    private List<PurchaseOrderBean> data;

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

    public List<PurchaseOrderBean> getData() {
        return data;
    }

    public void setData(List<PurchaseOrderBean> data) {
        this.data = data;
    }
}
