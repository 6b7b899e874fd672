/*
 * Wraps code, msg and a list of BankListBean entries, each holding bank_id, bank_img and bank_num
 * as text.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 我的银行卡
 */
public class MyBankBean {

    private String code;
    private String msg;
    private List<BankListBean> data;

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

    public List<BankListBean> getData() {
        return data;
    }

    public void setData(List<BankListBean> data) {
        this.data = data;
    }

    /**
     * Static nested so TiXianInfoBean can reuse it for its bank_list; a field added here appears
     * in both responses.
     */
    public static class BankListBean {

        private String bank_id;
        private String bank_img;
        /**
         * bank_num is stored exactly as given; the bean does no masking or formatting.
         */
        private String bank_num;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_img() {
            return bank_img;
        }

        public void setBank_img(String bank_img) {
            this.bank_img = bank_img;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }
    }
}
