/*
 * Holds one battery purchase order row: quantity, creation time, battery id and model, order id
 * and number, and a status code paired with its display name. Every value is text as received, and
 * nothing is derived here.
 */
package com.galtavia.kuailv.bean;

public class PurchaseOrderBean {
    /**
     * caigou_num : 3
     * createtime : 2022-06-06 14:27
     * dianchi_id : 34
     * dianchi_xinghao : 雅瑞：40AH/72V
     * order_id : 49
     * order_sn : FQ060614270968460
     * order_state : 0
     * order_ztname : 已取消
     */

    private String caigou_num; //数量
    /**
     * The sample format is a date plus hour and minute, 2022-06-06 14:27.
     */
    private String createtime; //添加时间
    private String dianchi_id; //电池id
    private String dianchi_xinghao; //电池型号
    /**
     * A numeric id as text ("49" in the sample), separate from the display number held in
     * order_sn.
     */
    private String order_id;
    private String order_sn; //订单号
    /**
     * The sample pairs state "0" with the name "已取消", so the code and its label arrive together in
     * the response.
     */
    private String order_state; //订单状态
    private String order_ztname; //订单状态名称

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDianchi_id() {
        return dianchi_id;
    }

    public void setDianchi_id(String dianchi_id) {
        this.dianchi_id = dianchi_id;
    }

    public String getDianchi_xinghao() {
        return dianchi_xinghao;
    }

    public void setDianchi_xinghao(String dianchi_xinghao) {
        this.dianchi_xinghao = dianchi_xinghao;
    }

    /**
     * A quantity as text ("3" in the sample), so parse it before any arithmetic.
     */
    public String getCaigou_num() {
        return caigou_num;
    }

    public void setCaigou_num(String caigou_num) {
        this.caigou_num = caigou_num;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_ztname() {
        return order_ztname;
    }

    public void setOrder_ztname(String order_ztname) {
        this.order_ztname = order_ztname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
