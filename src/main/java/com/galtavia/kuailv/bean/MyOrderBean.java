/*
 * Holds one order record of nine text fields; MyOrderListBean carries a list of these.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 订单
 */
public class MyOrderBean {

    /**
     * order_id and order_sn are separate fields; the bean keeps both without relating them to each
     * other.
     */
    private String order_id;
    private String order_name;
    private String order_sn;
    private String createtime;
    /**
     * order_statusms is free text rather than an enum, so any branching on it relies on exact
     * string matches.
     */
    private String order_statusms;
    private String dianchi_xinghao;
    /**
     * dianchi_bianhao, dianchi_xinghao and dianchi_yue are each stored as given and are null until
     * set.
     */
    private String dianchi_bianhao;
    private String dianchi_yue;
    /**
     * user_tel is plain text with no format check.
     */
    private String user_tel;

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

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrder_statusms() {
        return order_statusms;
    }

    public void setOrder_statusms(String order_statusms) {
        this.order_statusms = order_statusms;
    }

    public String getDianchi_xinghao() {
        return dianchi_xinghao;
    }

    public void setDianchi_xinghao(String dianchi_xinghao) {
        this.dianchi_xinghao = dianchi_xinghao;
    }

    public String getDianchi_bianhao() {
        return dianchi_bianhao;
    }

    public void setDianchi_bianhao(String dianchi_bianhao) {
        this.dianchi_bianhao = dianchi_bianhao;
    }

    public String getDianchi_yue() {
        return dianchi_yue;
    }

    public void setDianchi_yue(String dianchi_yue) {
        this.dianchi_yue = dianchi_yue;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
