/*
 * Holds four string fields for one record, each behind a plain getter and setter with no checks,
 * so unset fields read as null.
 */
package com.galtavia.kuailv.bean;

public class FaultReplaceBean {

    private String order_id;
    /**
     * bianhao_id and dianchi_bianhao are separate fields; setting one never updates the other, so
     * a caller changing one must set both.
     */
    private String bianhao_id;
    private String dianchi_bianhao;
    private String dianchi_xinghao;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBianhao_id() {
        return bianhao_id;
    }

    public void setBianhao_id(String bianhao_id) {
        this.bianhao_id = bianhao_id;
    }

    public String getDianchi_bianhao() {
        return dianchi_bianhao;
    }

    public void setDianchi_bianhao(String dianchi_bianhao) {
        this.dianchi_bianhao = dianchi_bianhao;
    }

    public String getDianchi_xinghao() {
        return dianchi_xinghao;
    }

    public void setDianchi_xinghao(String dianchi_xinghao) {
        this.dianchi_xinghao = dianchi_xinghao;
    }
}
