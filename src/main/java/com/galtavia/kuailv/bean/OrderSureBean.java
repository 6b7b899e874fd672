/*
 * Models the rental order confirmation response: code and msg report the outcome, and data holds
 * the battery model, rental period and price breakdown. Every value is a string exactly as
 * received, and no totals are computed here.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 租赁订单确认页
 */
public class OrderSureBean {

    /**
     * code : 1
     * data : {"all_price":"67.40","dianchi_xinghao":"永动：80AH/60V","fuwu_price":"8.00","fuwu_weburl":"","user_price":"59.40","yajing_price":"70.00","youhui_price":"无优惠","zuling_yue":"1.00"}
     * msg : 请求成功
     */

    private String code;
    /**
     * Null until set; check it before calling methods on the result of getData().
     */
    private OrderSureBeanX data;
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

    public OrderSureBeanX getData() {
        return data;
    }

    public void setData(OrderSureBeanX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so direct construction needs an OrderSureBean instance, as in
     * sure.new OrderSureBeanX().
     */
    public class OrderSureBeanX {
        /**
         * all_price : 67.40
         * dianchi_xinghao : 永动：80AH/60V
         * fuwu_price : 8.00
         * fuwu_weburl :
         * user_price : 59.40
         * yajing_price : 70.00
         * youhui_price : 无优惠
         * zuling_yue : 1.00
         */

        private String all_price;
        private String dianchi_xinghao;
        private String fuwu_price;
        /**
         * Empty in the sample, so code that opens this link must handle an empty string as well as
         * null.
         */
        private String fuwu_weburl;
        /**
         * In the sample, user_price 59.40 plus fuwu_price 8.00 gives all_price 67.40, while
         * yajing_price 70.00 stays outside that total.
         */
        private String user_price;
        private String yajing_price;
        /**
         * Holds either an amount or text: the sample sends "无优惠", so check the value before
         * parsing it as a number.
         */
        private String youhui_price;
        /**
         * The sample value 1.00 is decimal text, so parse it as a decimal.
         */
        private String zuling_yue;

        public String getYouhui_price() {
            return youhui_price;
        }

        public void setYouhui_price(String youhui_price) {
            this.youhui_price = youhui_price;
        }

        public String getDianchi_xinghao() {
            return dianchi_xinghao;
        }

        public void setDianchi_xinghao(String dianchi_xinghao) {
            this.dianchi_xinghao = dianchi_xinghao;
        }

        public String getZuling_yue() {
            return zuling_yue;
        }

        public void setZuling_yue(String zuling_yue) {
            this.zuling_yue = zuling_yue;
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

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public String getFuwu_weburl() {
            return fuwu_weburl;
        }

        public void setFuwu_weburl(String fuwu_weburl) {
            this.fuwu_weburl = fuwu_weburl;
        }
    }
}
