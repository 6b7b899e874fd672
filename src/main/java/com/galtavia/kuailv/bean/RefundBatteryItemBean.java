/*
 * Holds one refundable battery entry: its id, model and price as text, plus an int quantity that
 * reads 0 until set.
 */
package com.galtavia.kuailv.bean;

public class RefundBatteryItemBean {
    /**
     * buy_num : 0
     * dianchi_id : 76
     * dianchi_xinghao : 斯乐加工电池
     * dianchi_price : 2623.00
     */

    private int buy_num;
    private String dianchi_id;
    private String dianchi_xinghao;
    /**
     * Price text such as "2623.00" in the sample, so parse it as a decimal before multiplying by
     * buy_num.
     */
    private String dianchi_price;

    /**
     * Returns 0 when never set, as the sample's buy_num is.
     */
    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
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

    public String getDianchi_price() {
        return dianchi_price;
    }

    public void setDianchi_price(String dianchi_price) {
        this.dianchi_price = dianchi_price;
    }
}
