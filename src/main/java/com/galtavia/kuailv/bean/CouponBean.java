/*
 * Flat holder for ten string fields, with a getter and setter per field and only the implicit
 * no-arg constructor, so a fresh instance has every field null.
 */
package com.galtavia.kuailv.bean;

public class CouponBean {

    /**
     * dikou_id, youhui_id and youhui_name carry the same names as fields in InstalledBean, but
     * nothing links the two types, so copying between them is manual.
     */
    private String dikou_id;
    private String youhui_id;
    private String youhui_type;
    private String youhui_name;
    private String youhui_price;
    private String kai_time;
    /**
     * kai_time, end_time and youxiaoqi are independent Strings; nothing here checks that they
     * parse as times or agree with one another.
     */
    private String end_time;
    private String youxiaoqi;
    private String miaoshu;
    private String leixing;

    public String getDikou_id() {
        return dikou_id;
    }

    public void setDikou_id(String dikou_id) {
        this.dikou_id = dikou_id;
    }

    public String getYouhui_id() {
        return youhui_id;
    }

    public void setYouhui_id(String youhui_id) {
        this.youhui_id = youhui_id;
    }

    public String getYouhui_type() {
        return youhui_type;
    }

    public void setYouhui_type(String youhui_type) {
        this.youhui_type = youhui_type;
    }

    public String getYouhui_name() {
        return youhui_name;
    }

    public void setYouhui_name(String youhui_name) {
        this.youhui_name = youhui_name;
    }

    public String getYouhui_price() {
        return youhui_price;
    }

    public void setYouhui_price(String youhui_price) {
        this.youhui_price = youhui_price;
    }

    public String getKai_time() {
        return kai_time;
    }

    public void setKai_time(String kai_time) {
        this.kai_time = kai_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getYouxiaoqi() {
        return youxiaoqi;
    }

    public void setYouxiaoqi(String youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }
}
