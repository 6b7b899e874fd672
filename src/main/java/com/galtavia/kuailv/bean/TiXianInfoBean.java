/*
 * Wraps code, msg and a nested TiXianInfoBeanX holding user_money as text and a bank_list of
 * MyBankBean.BankListBean entries.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 提现信息
 */
public class TiXianInfoBean {

    private String code;
    private String msg;
    private TiXianInfoBeanX data;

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

    public TiXianInfoBeanX getData() {
        return data;
    }

    public void setData(TiXianInfoBeanX data) {
        this.data = data;
    }

    public static class TiXianInfoBeanX {

        private String user_money;
        /**
         * Reuses MyBankBean's item type, so bank entries from this response and from MyBankBean
         * can share handling code; the list is returned without copying and is null until set.
         */
        private List<MyBankBean.BankListBean> bank_list;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public List<MyBankBean.BankListBean> getBank_list() {
            return bank_list;
        }

        public void setBank_list(List<MyBankBean.BankListBean> bank_list) {
            this.bank_list = bank_list;
        }
    }
}
