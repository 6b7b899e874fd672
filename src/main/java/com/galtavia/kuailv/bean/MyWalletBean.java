/*
 * Wraps code, msg and a nested MyWalletBeanX holding user_money and weburl as text.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 我的钱包
 */
public class MyWalletBean {

    private String code;
    private String msg;
    private MyWalletBeanX data;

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

    public MyWalletBeanX getData() {
        return data;
    }

    public void setData(MyWalletBeanX data) {
        this.data = data;
    }

    /**
     * Uses the same two field names as MoneyManagementBean.MoneyManagementBeanX but is a separate
     * type, so a value must be copied by hand to move between them.
     */
    public static class MyWalletBeanX {

        private String user_money;
        private String weburl;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }
}
