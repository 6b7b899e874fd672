/*
 * Holds one record of nine text fields, used on its own by DepositDetailBean and as list items by
 * MyDepositListBean.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 押金
 */
public class DepositListBean {

    /**
     * Every field is a String with no parsing or checks, so values that may hold numbers or times,
     * such as yajing_price and createtime, stay text exactly as supplied and are null until set.
     */
    private String order_id;
    private String order_name;
    private String order_status;
    private String dianchi_xinghao;
    private String dianchi_yue;
    /**
     * yajing_price is text, so any arithmetic on it needs an explicit parse, which throws on null
     * or non-numeric input.
     */
    private String yajing_price;
    private String createtime;
    private String tixian_name;
    /**
     * if_tixian is a String, not a boolean, so callers compare its text; null means it was never
     * set.
     */
    private String if_tixian;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getDianchi_xinghao() {
        return dianchi_xinghao;
    }

    public void setDianchi_xinghao(String dianchi_xinghao) {
        this.dianchi_xinghao = dianchi_xinghao;
    }

    public String getDianchi_yue() {
        return dianchi_yue;
    }

    public void setDianchi_yue(String dianchi_yue) {
        this.dianchi_yue = dianchi_yue;
    }

    public String getYajing_price() {
        return yajing_price;
    }

    public void setYajing_price(String yajing_price) {
        this.yajing_price = yajing_price;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTixian_name() {
        return tixian_name;
    }

    public void setTixian_name(String tixian_name) {
        this.tixian_name = tixian_name;
    }

    public String getIf_tixian() {
        return if_tixian;
    }

    public void setIf_tixian(String if_tixian) {
        this.if_tixian = if_tixian;
    }
}
