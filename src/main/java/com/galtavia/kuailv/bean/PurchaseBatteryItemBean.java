/*
 * Holds one battery choice for a purchase: its id, model and unit price as text, and a quantity as
 * an int.
 */
package com.galtavia.kuailv.bean;

public class PurchaseBatteryItemBean {
    /**
     * buy_num : 0
     * dianchi_id : 41
     * dianchi_price : 46.10
     * dianchi_xinghao : 国广加工电池
     */

    private int buy_num;
    private String dianchi_id; //电池id
    private String dianchi_xinghao;//电池型号
    /**
     * Price text with two decimals ("46.10" in the sample), so parse it as a decimal before
     * multiplying by buy_num.
     */
    private String dianchi_price;//电池价格

    /**
     * Returns 0 until setBuy_num is called, which matches the sample's starting quantity of 0.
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
