/*
 * Holds one record of five strings with plain get/set pairs and no validation; createtime is kept
 * as text, unparsed, and the getters keep the fields' underscored names.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 电池更换记录
 */
public class BatteryReplaceBean {

    /**
     * Each field is null until its setter runs; nothing here fills a default.
     */
    private String order_name;
    private String miaoshu;
    private String order_sn;
    private String createtime;
    private String dianchi_xinghao;

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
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

    public String getDianchi_xinghao() {
        return dianchi_xinghao;
    }

    public void setDianchi_xinghao(String dianchi_xinghao) {
        this.dianchi_xinghao = dianchi_xinghao;
    }
}
