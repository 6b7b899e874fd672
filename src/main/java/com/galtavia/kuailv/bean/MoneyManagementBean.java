/*
 * Wraps code, msg and a nested MoneyManagementBeanX in data, which holds three money strings, a
 * weburl and a list of WalletListDataBean entries under jilu_list.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 商家资金管理
 */
public class MoneyManagementBean {

    private String code;
    private String msg;
    private MoneyManagementBeanX data;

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

    public MoneyManagementBeanX getData() {
        return data;
    }

    public void setData(MoneyManagementBeanX data) {
        this.data = data;
    }

    /**
     * Static nested type; its user_money and weburl mirror the two fields of
     * MyWalletBean.MyWalletBeanX, but the types are unrelated, so a change to one is not seen in
     * the other.
     */
    public static class MoneyManagementBeanX {

        /**
         * user_money, now_money and prev_money are all text; comparing them or taking a difference
         * needs an explicit parse first.
         */
        private String user_money;
        private String now_money;
        private String prev_money;
        private String weburl;
        private List<WalletListDataBean> jilu_list;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getNow_money() {
            return now_money;
        }

        public void setNow_money(String now_money) {
            this.now_money = now_money;
        }

        public String getPrev_money() {
            return prev_money;
        }

        public void setPrev_money(String prev_money) {
            this.prev_money = prev_money;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean; it is null until set.
         */
        public List<WalletListDataBean> getJilu_list() {
            return jilu_list;
        }

        public void setJilu_list(List<WalletListDataBean> jilu_list) {
            this.jilu_list = jilu_list;
        }
    }
}
