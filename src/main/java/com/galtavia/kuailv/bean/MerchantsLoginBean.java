/*
 * Wraps a code, a message and a nested MerchantsLoginBeanX with nine string fields, all read
 * through getters and set through setters with no checks; every field of the nested type reappears
 * by the same name in MerchantsInfoBeanX.
 */
package com.galtavia.kuailv.bean;

public class MerchantsLoginBean {

    private String code;
    private String msg;
    private MerchantsLoginBeanX data;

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

    /**
     * Returns the stored nested object, or null if setData has not run; callers must check before
     * reading fields from it.
     */
    public MerchantsLoginBeanX getData() {
        return data;
    }

    public void setData(MerchantsLoginBeanX data) {
        this.data = data;
    }

    /**
     * Non-static inner class: every instance keeps an implicit reference to an enclosing
     * MerchantsLoginBean, which must exist before one can be created.
     */
    public class MerchantsLoginBeanX {

        private String  dianpu_id;
        /**
         * user_token is held as a plain String; nothing here checks whether it is empty, and an
         * unset token reads as null.
         */
        private String user_token;
        /**
         * user_money is a String, so parse it before any arithmetic; parsing throws on null or
         * non-numeric text.
         */
        private String user_money;
        private String user_code;
        private String dianpu_name;
        private String dianpu_dianhua;
        private String dianpu_dress;
        private String dianpu_lat;
        private String dianpu_lng;

        public String getDianpu_id() {
            return dianpu_id;
        }

        public void setDianpu_id(String dianpu_id) {
            this.dianpu_id = dianpu_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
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
    }
}
