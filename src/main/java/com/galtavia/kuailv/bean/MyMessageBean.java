/*
 * Wraps code, msg and a list of MessageBean items; each item holds five text fields: xiaoxi_id,
 * title, content, createtime and touxiang.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 我的消息
 */
public class MyMessageBean {

    private String code;
    private String msg;
    /**
     * getData returns this list itself, not a copy, and it is null until set, so callers must
     * handle null before iterating.
     */
    private List<MessageBean> data;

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

    public List<MessageBean> getData() {
        return data;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }

    /**
     * Static nested so items can be created on their own, without an outer MyMessageBean.
     */
    public static class MessageBean {

        private String xiaoxi_id;
        private String title;
        private String content;
        /**
         * createtime is text with no parsing; sorting or date display must parse it, since string
         * order matches time order only for a fixed-width format.
         */
        private String createtime;
        private String touxiang;

        public String getXiaoxi_id() {
            return xiaoxi_id;
        }

        public void setXiaoxi_id(String xiaoxi_id) {
            this.xiaoxi_id = xiaoxi_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }
    }
}
