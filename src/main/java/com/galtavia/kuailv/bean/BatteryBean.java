/*
 * Flat holder for nine string fields, each read and written through a plain getter and setter pair
 * with no validation or defaults, so an unset field reads as null.
 */
package com.galtavia.kuailv.bean;

public class BatteryBean {

    /**
     * dianchi_xinghao shares its name with fields in FaultReplaceBean, InstalledBean and
     * BuyUseSureBeanX, but the types are unrelated, so values are moved between them by hand.
     */
    private String dianchi_id;
    private String dianchi_xinghao;
    /**
     * The buy_price fields, yajing_price, dianchi_price and day_price are all Strings; any sum or
     * comparison must parse them first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String buy_pricey;
    private String buy_pricem6;
    private String buy_pricem3;
    private String yajing_price;
    private String dianchi_price;
    private String day_price;
    private String dainchi_title;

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

    public String getBuy_pricey() {
        return buy_pricey;
    }

    public void setBuy_pricey(String buy_pricey) {
        this.buy_pricey = buy_pricey;
    }

    public String getBuy_pricem6() {
        return buy_pricem6;
    }

    public void setBuy_pricem6(String buy_pricem6) {
        this.buy_pricem6 = buy_pricem6;
    }

    public String getBuy_pricem3() {
        return buy_pricem3;
    }

    public void setBuy_pricem3(String buy_pricem3) {
        this.buy_pricem3 = buy_pricem3;
    }

    public String getYajing_price() {
        return yajing_price;
    }

    public void setYajing_price(String yajing_price) {
        this.yajing_price = yajing_price;
    }

    public String getDianchi_price() {
        return dianchi_price;
    }

    public void setDianchi_price(String dianchi_price) {
        this.dianchi_price = dianchi_price;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getDainchi_title() {
        return dainchi_title;
    }

    public void setDainchi_title(String dainchi_title) {
        this.dainchi_title = dainchi_title;
    }
}
