/*
 * Wraps a response with code, msg and a nested LoginBeanX in data. LoginBeanX carries ten text
 * values for a user, including user_token and kefu_tel, and shares its other eight field names
 * with UserInfoBean.InfoBean, which lacks only those two. Neither type refers to the other, so
 * keeping their values in step is up to callers.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 登录/注册/绑定手机
 */
public class LoginBean {

    private String code;
    private String msg;
    /**
     * data is null until set, so callers need a null check on getData() before reading user_token
     * or any other field.
     */
    private LoginBeanX data;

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

    public LoginBeanX getData() {
        return data;
    }

    public void setData(LoginBeanX data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without a LoginBean instance; all ten fields are Strings,
     * null until set.
     */
    public static class LoginBeanX {

        /**
         * user_token is stored as given; the bean neither checks nor clears it, so an old value
         * stays until setUser_token replaces it.
         */
        private String user_token;
        private String user_id;
        private String user_head;
        private String user_nicheng;
        /**
         * user_money is text; arithmetic on it needs a parse, which fails on null or non-numeric
         * values.
         */
        private String user_money;
        private String user_xingyu;
        private String user_code;
        private String user_codeimg;
        private String user_codeurl;
        private String kefu_tel;

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getUser_nicheng() {
            return user_nicheng;
        }

        public void setUser_nicheng(String user_nicheng) {
            this.user_nicheng = user_nicheng;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_xingyu() {
            return user_xingyu;
        }

        public void setUser_xingyu(String user_xingyu) {
            this.user_xingyu = user_xingyu;
        }

        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public String getUser_codeimg() {
            return user_codeimg;
        }

        public void setUser_codeimg(String user_codeimg) {
            this.user_codeimg = user_codeimg;
        }

        public String getUser_codeurl() {
            return user_codeurl;
        }

        public void setUser_codeurl(String user_codeurl) {
            this.user_codeurl = user_codeurl;
        }

        public String getKefu_tel() {
            return kefu_tel;
        }

        public void setKefu_tel(String kefu_tel) {
            this.kefu_tel = kefu_tel;
        }
    }
}
