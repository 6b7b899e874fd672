/*
 * Wraps a code, a message and a nested BuyUseSureBeanX of seven strings; getData returns null
 * until setData is called, so callers reading nested values must check it first.
 */
package com.galtavia.kuailv.bean;

public class BuyUseSureBean {

    private String code;
    private String msg;
    private BuyUseSureBeanX data;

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

    public BuyUseSureBeanX getData() {
        return data;
    }

    public void setData(BuyUseSureBeanX data) {
        this.data = data;
    }

    /**
     * Being a non-static inner class, each instance is tied to an enclosing BuyUseSureBean and
     * cannot be created from a static context without one.
     */
    public class BuyUseSureBeanX {

        private String order_name;
        private String dianchi_xinghao;
        private String zuling_yue;
        /**
         * user_price, youhui_price and all_price are separate Strings; nothing here keeps any
         * relation among them, so a value derived from the others must be computed and set by the
         * caller.
         */
        private String user_price;
        private String youhui_price;
        private String all_price;
        /**
         * fuwu_weburl is stored as an unchecked String; whatever opens it must handle null or
         * malformed text.
         */
        private String fuwu_weburl;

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

        public String getZuling_yue() {
            return zuling_yue;
        }

        public void setZuling_yue(String zuling_yue) {
            this.zuling_yue = zuling_yue;
        }

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        public String getYouhui_price() {
            return youhui_price;
        }

        public void setYouhui_price(String youhui_price) {
            this.youhui_price = youhui_price;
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
