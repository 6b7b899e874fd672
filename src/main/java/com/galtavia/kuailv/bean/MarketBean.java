/*
 * Holds five strings for one place, filled by a single constructor and changeable afterwards
 * through setters.
 */
package com.galtavia.kuailv.bean;

public class MarketBean {
    /**
     * dianpu_lat and dianpu_lng are Strings, so placing a point requires parsing them, which
     * throws on null or non-numeric text.
     */
    private String dianpu_lat;
    private String dianpu_lng;
    private String dianpu_name;
    private String dianpu_dianhua;
    private String dianpu_dress;

    public String getDianpu_lat() {
        return dianpu_lat;
    }

    public void setDianpu_lat(String dianpu_lat) {
        this.dianpu_lat = dianpu_lat;
    }

    public String getDianpu_lng() {
        return dianpu_lng;
    }

    public void setDianpu_lng(String dianpu_lng) {
        this.dianpu_lng = dianpu_lng;
    }

    public String getDianpu_name() {
        return dianpu_name;
    }

    public void setDianpu_name(String dianpu_name) {
        this.dianpu_name = dianpu_name;
    }

    public String getDianpu_dianhua() {
        return dianpu_dianhua;
    }

    public void setDianpu_dianhua(String dianpu_dianhua) {
        this.dianpu_dianhua = dianpu_dianhua;
    }

    public String getDianpu_dress() {
        return dianpu_dress;
    }

    public void setDianpu_dress(String dianpu_dress) {
        this.dianpu_dress = dianpu_dress;
    }

    /**
     * The only constructor takes all five values; with it declared, Java supplies no no-arg
     * constructor, and since every argument is a String, swapping lat and lng still compiles.
     */
    public MarketBean(String dianpu_lat, String dianpu_lng, String dianpu_name, String dianpu_dianhua, String dianpu_dress) {

        this.dianpu_lat = dianpu_lat;
        this.dianpu_lng = dianpu_lng;
        this.dianpu_name = dianpu_name;
        this.dianpu_dianhua = dianpu_dianhua;
        this.dianpu_dress = dianpu_dress;
    }
}
