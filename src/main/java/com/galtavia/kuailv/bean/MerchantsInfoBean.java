/*
 * Wraps a code, a message and a nested MerchantsInfoBeanX with fourteen string fields. The nested
 * set contains every field of MerchantsLoginBeanX plus dianpu_logo, dianpu_lxname, user_yajing,
 * user_zyajing and if_txpwd, yet the two types share no supertype, so moving values from one to
 * the other means copying each field. All members are plain getters and setters that store what
 * they are given without checks.
 */
package com.galtavia.kuailv.bean;

public class MerchantsInfoBean {

    private String code;
    private String msg;
    /**
     * data is null until setData is called; reading nested fields without a null check throws
     * NullPointerException.
     */
    private MerchantsInfoBeanX data;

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

    public MerchantsInfoBeanX getData() {
        return data;
    }

    public void setData(MerchantsInfoBeanX data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each instance holds an implicit reference to its
     * MerchantsInfoBean and needs one to be created.
     */
    public class MerchantsInfoBeanX {

        private String user_token;
        /**
         * user_money, user_yajing and user_zyajing are Strings, so any arithmetic on them needs
         * parsing, which throws on null or non-numeric text.
         */
        private String user_money;
        private String user_code;
        private String dianpu_name;
        private String dianpu_dianhua;
        private String dianpu_dress;
        /**
         * To turn this into a MarketBean, pass dianpu_lat, dianpu_lng, dianpu_name, dianpu_dianhua
         * and dianpu_dress to its constructor in that order, since that constructor is the only
         * one MarketBean declares.
         */
        private String dianpu_lat;
        private String dianpu_lng;
        private String dianpu_id;
        private String dianpu_logo;
        private String dianpu_lxname;
        private String user_yajing;
        private String user_zyajing;
        /**
         * if_txpwd is text, not a boolean, so a flag test must compare strings with equals.
         */
        private String if_txpwd;

        public String getIf_txpwd() {
            return if_txpwd;
        }

        public void setIf_txpwd(String if_txpwd) {
            this.if_txpwd = if_txpwd;
        }

        public String getUser_yajing() {
            return user_yajing;
        }

        public void setUser_yajing(String user_yajing) {
            this.user_yajing = user_yajing;
        }

        public String getUser_zyajing() {
            return user_zyajing;
        }

        public void setUser_zyajing(String user_zyajing) {
            this.user_zyajing = user_zyajing;
        }

        public String getDianpu_lxname() {
            return dianpu_lxname;
        }

        public void setDianpu_lxname(String dianpu_lxname) {
            this.dianpu_lxname = dianpu_lxname;
        }

        public String getDianpu_logo() {
            return dianpu_logo;
        }

        public void setDianpu_logo(String dianpu_logo) {
            this.dianpu_logo = dianpu_logo;
        }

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
