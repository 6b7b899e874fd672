/*
 * Models the prompt-message response: code and msg report the outcome. The data holds read and
 * overdue counters, a prompt text, a list of PromptInfoBean entries and an unsigned-agreement
 * notice. Only the two counters are ints; the rest are strings or a list.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

public class PromptMessageDataBean {

    /**
     * code : 1
     * data : {"if_orderyq":1,"is_read":57,"order_info":[]}
     * msg : 请求成功
     */

    private String code;
    /**
     * Null until set; check it before reading any prompt field.
     */
    private PromptMessageDataBeanX data;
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

    public PromptMessageDataBeanX getData() {
        return data;
    }

    public void setData(PromptMessageDataBeanX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so direct construction needs an outer PromptMessageDataBean
     * instance.
     */
    public class PromptMessageDataBeanX {
        /**
         * if_orderyq : 1
         * is_read : 57
         * order_info : []
         */

        private int if_orderyq;
        /**
         * A plain int that reads 0 until set, so an unset value cannot be told apart from an
         * explicit 0; the sample sends 57.
         */
        private int is_read;
        private String tishi_info;
        /**
         * Empty in the sample and null if never set, so check for null before iterating.
         */
        private List<PromptInfoBean> order_info;


        /**
         * Unlike the int counters above, this flag is text, so compare it with "1" as a string.
         */
        private String is_xieyi;//	是否是未签的协议,0不是，1是  0
        private String xieyi_info;//	协议内容  asoidjaosj
        private String xieyi_title;//协议标题

        public String getXieyi_title() {
            return xieyi_title;
        }

        public void setXieyi_title(String xieyi_title) {
            this.xieyi_title = xieyi_title;
        }

        public String getIs_xieyi() {
            return is_xieyi;
        }

        public void setIs_xieyi(String is_xieyi) {
            this.is_xieyi = is_xieyi;
        }

        public String getXieyi_info() {
            return xieyi_info;
        }

        public void setXieyi_info(String xieyi_info) {
            this.xieyi_info = xieyi_info;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIf_orderyq() {
            return if_orderyq;
        }

        public void setIf_orderyq(int if_orderyq) {
            this.if_orderyq = if_orderyq;
        }

        public String getTishi_info() {
            return tishi_info;
        }

        public void setTishi_info(String tishi_info) {
            this.tishi_info = tishi_info;
        }

        public List<PromptInfoBean> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<PromptInfoBean> order_info) {
            this.order_info = order_info;
        }

    }
}
