/*
 * Describes one order entry in the prompt list: the battery, its overdue day count, and the daily
 * and overdue prices. It also holds the order's start and end times, total fee and ids. All values
 * are text. The sample carries only the first six fields, so the rest stay null unless the
 * response includes them.
 */
package com.galtavia.kuailv.bean;

public class PromptInfoBean {
    /**
     * cha_day : 1
     * chao_price : 2
     * day_price : 2
     * dianchi_id : 41
     * dianchi_xinghao : 国广加工电池
     * dianchi_yue : 62
     */

    private String cha_day; //超多少天
    /**
     * In the sample, cha_day is 1 and both day_price and chao_price are 2, all as text, so parse
     * them before any fee arithmetic.
     */
    private String day_price; //每天多少钱
    private String chao_price; //超出部分单价
    /**
     * A numeric id kept as text ("41" in the sample).
     */
    private String dianchi_id;
    private String dianchi_xinghao; //电池型号
    /**
     * The sample value 62 is integer text, unlike the "60.0" form of dianchi_yue in
     * OrderDetailBean, so parse it as a decimal to accept both.
     */
    private String dianchi_yue; //电池容量

    /**
     * Missing from the sample response, so this field and the four after it are null until set.
     */
    private String kai_time;//开始时间
    private String end_time;//结束时间
    private String use_price;//总使用费用
    private String order_id;//订单id
    private String order_sn;//订单号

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

    public String getUse_price() {
        return use_price;
    }

    public void setUse_price(String use_price) {
        this.use_price = use_price;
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

    public String getDianchi_yue() {
        return dianchi_yue;
    }

    public void setDianchi_yue(String dianchi_yue) {
        this.dianchi_yue = dianchi_yue;
    }

    public String getCha_day() {
        return cha_day;
    }

    public void setCha_day(String cha_day) {
        this.cha_day = cha_day;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getChao_price() {
        return chao_price;
    }

    public void setChao_price(String chao_price) {
        this.chao_price = chao_price;
    }
}
