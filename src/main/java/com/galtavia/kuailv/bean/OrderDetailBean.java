/*
 * Models the rental order detail response: code and msg describe the outcome, and data holds one
 * order's battery, dates, prices, coupon, insurance and status fields. Every value, ids and
 * amounts included, is a String. Screens must parse amounts and compare status codes as text.
 * Nothing is computed here; each getter returns what its setter stored, or null if it was never
 * set.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 租赁订单详情
 */
public class OrderDetailBean {

    /**
     * code : 1
     * data : {"baoxian_ordersn":"","baoxian_state":"0","createtime":"2022-03-07 15:11","dianchi_bianhao":"6002B2186010087","dianchi_xinghao":"丰电：10.5AH/60V","dianchi_yue":"60.0","end_time":"2022-03-18","fuwu_price":"1.11","order_code":"","order_id":"30","order_name":"Q100","order_sn":"LC030715111241250","order_status":"0","total_amount":"11.00","use_price":"0.24","yajing_price":"1.11","youhui_id":"0","youhui_name":"无优惠","youhui_price":"0.00"}
     * msg : 请求成功
     */

    private String code;
    /**
     * Null when not set; check it before reading any order field through getData().
     */
    private OrderDetailBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OrderDetailBeanX getData() {
        return data;
    }

    public void setData(OrderDetailBeanX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so constructing it directly needs an OrderDetailBean instance, as
     * in detail.new OrderDetailBeanX(). Each instance also keeps a reference to that outer object.
     */
    public class OrderDetailBeanX {
        /**
         * baoxian_ordersn :
         * baoxian_state : 0
         * createtime : 2022-03-07 15:11
         * dianchi_bianhao : 6002B2186010087
         * dianchi_xinghao : 丰电：10.5AH/60V
         * dianchi_yue : 60.0
         * end_time : 2022-03-18
         * fuwu_price : 1.11
         * order_code :
         * order_id : 30
         * order_name : Q100
         * order_sn : LC030715111241250
         * order_status : 0
         * total_amount : 11.00
         * use_price : 0.24
         * yajing_price : 1.11
         * youhui_id : 0
         * youhui_name : 无优惠
         * youhui_price : 0.00
         */

        private String baoxian_ordersn;
        /**
         * The sample pairs baoxian_state "0" with an empty baoxian_ordersn, so an empty insurance
         * order number is a normal value, not a missing field.
         */
        private String baoxian_state;
        /**
         * The sample format is a date plus hour and minute (2022-03-07 15:11), while end_time
         * carries only a date (2022-03-18), so the two need different date patterns.
         */
        private String createtime;
        private String dianchi_bianhao;
        private String dianchi_xinghao;
        /**
         * The sample value 60.0 has a decimal point, so parse it as a decimal rather than an
         * integer.
         */
        private String dianchi_yue;
        private String end_time;
        private String fuwu_price;
        private String order_code;
        /**
         * A numeric id kept as text ("30" in the sample); order_sn is the separate order number,
         * such as LC030715111241250.
         */
        private String order_id;
        private String order_name;
        private String order_sn;
        /**
         * A status code as text ("0" in the sample); compare it as a string.
         */
        private String order_status;
        /**
         * Decimal text with two places. The sample's 11.00 does not equal fuwu_price 1.11 +
         * use_price 0.24 + yajing_price 1.11 = 2.46, so read it as sent rather than rebuilding it
         * from those fields.
         */
        private String total_amount;
        private String use_price;
        private String yajing_price;
        /**
         * With youhui_id "0", the sample gives youhui_name "无优惠" and youhui_price "0.00", so a
         * zero id comes with a zero amount.
         */
        private String youhui_id;
        private String youhui_name;
        private String youhui_price;
        /**
         * Not in the sample response, so this field and the three after it stay null unless the
         * server sends them.
         */
        private String huan_state;//是否能续期
        private String dikou_id;  //电池id用于跳扣款
        private String dikou_name; //电池型号用于跳扣款
        private String order_statusms;

        public String getDikou_id() {
            return dikou_id;
        }

        public void setDikou_id(String dikou_id) {
            this.dikou_id = dikou_id;
        }

        public String getDikou_name() {
            return dikou_name;
        }

        public void setDikou_name(String dikou_name) {
            this.dikou_name = dikou_name;
        }

        public String getHuan_state() {
            return huan_state;
        }

        public void setHuan_state(String huan_state) {
            this.huan_state = huan_state;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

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

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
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

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getYouhui_id() {
            return youhui_id;
        }

        public void setYouhui_id(String youhui_id) {
            this.youhui_id = youhui_id;
        }

        public String getYouhui_name() {
            return youhui_name;
        }

        public void setYouhui_name(String youhui_name) {
            this.youhui_name = youhui_name;
        }

        public String getYajing_price() {
            return yajing_price;
        }

        public void setYajing_price(String yajing_price) {
            this.yajing_price = yajing_price;
        }

        public String getFuwu_price() {
            return fuwu_price;
        }

        public void setFuwu_price(String fuwu_price) {
            this.fuwu_price = fuwu_price;
        }

        public String getUse_price() {
            return use_price;
        }

        public void setUse_price(String use_price) {
            this.use_price = use_price;
        }

        public String getYouhui_price() {
            return youhui_price;
        }

        public void setYouhui_price(String youhui_price) {
            this.youhui_price = youhui_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * Compared as text; null here means the value was never set, which differs from the "0" in
         * the sample.
         */
        public String getBaoxian_state() {
            return baoxian_state;
        }

        public void setBaoxian_state(String baoxian_state) {
            this.baoxian_state = baoxian_state;
        }

        public String getBaoxian_ordersn() {
            return baoxian_ordersn;
        }

        public void setBaoxian_ordersn(String baoxian_ordersn) {
            this.baoxian_ordersn = baoxian_ordersn;
        }

        public String getDianchi_bianhao() {
            return dianchi_bianhao;
        }

        public void setDianchi_bianhao(String dianchi_bianhao) {
            this.dianchi_bianhao = dianchi_bianhao;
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
    }
}
