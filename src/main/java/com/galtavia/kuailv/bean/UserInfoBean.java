/*
 * Wraps code, msg and a nested InfoBean that holds twenty-two text fields for one user. InfoBean
 * shares eight field names with LoginBean.LoginBeanX, such as user_id, user_money and
 * user_codeurl, but the two types are separate and neither updates the other. All values,
 * including the if_ fields, are Strings, so callers compare flags and parse amounts as text.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 用户信息
 */
public class UserInfoBean {

    private String code;
    private String msg;
    /**
     * getData() returns null until setData runs, so chains like getData().getUser_id() need a null
     * check.
     */
    private InfoBean data;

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

    public InfoBean getData() {
        return data;
    }

    public void setData(InfoBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built on its own; it has no constructor arguments and no
     * defaults beyond null.
     */
    public static class InfoBean {

        private String user_id;
        private String user_name;
        private String user_head;
        private String user_nicheng;
        private String user_code;
        private String user_codeimg;
        private String user_codeurl;
        /**
         * Holds its own value, separate from the user_money in LoginBeanX, so the two may
         * disagree; any arithmetic needs a parse that fails on null or non-numeric text.
         */
        private String user_money;
        private String user_xingyu;
        /**
         * card_zimg, card_fimg and card_simg are three separate strings, each null until set;
         * nothing in the bean ties them together.
         */
        private String card_zimg;
        private String card_fimg;
        private String card_simg;
        /**
         * province, city and area are stored independently; the bean does not check that they
         * belong together.
         */
        private String province;
        private String city;
        private String area;
        private String user_tel;
        /**
         * if_rengzheng and if_rzname are Strings rather than booleans, so callers compare their
         * text, and null means never set.
         */
        private String if_rengzheng;
        private String if_rzname;
        /**
         * share_title and share_info are plain text fields stored exactly as given.
         */
        private String share_title;
        private String share_info;
        /**
         * if_txpwd and if_new follow the same text-flag pattern; calling equals on a constant
         * string with the field as argument avoids a NullPointerException when the field is null.
         */
        private String if_txpwd;
        private String if_new;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getCard_zimg() {
            return card_zimg;
        }

        public void setCard_zimg(String card_zimg) {
            this.card_zimg = card_zimg;
        }

        public String getCard_fimg() {
            return card_fimg;
        }

        public void setCard_fimg(String card_fimg) {
            this.card_fimg = card_fimg;
        }

        public String getCard_simg() {
            return card_simg;
        }

        public void setCard_simg(String card_simg) {
            this.card_simg = card_simg;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getIf_rengzheng() {
            return if_rengzheng;
        }

        public void setIf_rengzheng(String if_rengzheng) {
            this.if_rengzheng = if_rengzheng;
        }

        public String getIf_rzname() {
            return if_rzname;
        }

        public void setIf_rzname(String if_rzname) {
            this.if_rzname = if_rzname;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_info() {
            return share_info;
        }

        public void setShare_info(String share_info) {
            this.share_info = share_info;
        }

        public String getIf_txpwd() {
            return if_txpwd;
        }

        public void setIf_txpwd(String if_txpwd) {
            this.if_txpwd = if_txpwd;
        }

        public String getIf_new() {
            return if_new;
        }

        public void setIf_new(String if_new) {
            this.if_new = if_new;
        }
    }
}
