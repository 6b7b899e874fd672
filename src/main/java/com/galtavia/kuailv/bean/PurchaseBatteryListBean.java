/*
 * Wraps code, msg and a list of PurchaseBatteryBean groups. Each group has cid, class_title,
 * user_yajingzl and its own nested dianchi_list of PurchaseBatteryItemBean, so data is two levels
 * deep.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 采购电池列表
 */
public class PurchaseBatteryListBean {

    private String code;
    private String msg;
    private List<PurchaseBatteryBean> data;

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

    public List<PurchaseBatteryBean> getData() {
        return data;
    }

    public void setData(List<PurchaseBatteryBean> data) {
        this.data = data;
    }

    public static class PurchaseBatteryBean {

        private String cid;
        private String class_title;
        /**
         * The inner list is returned as held, not copied, and either level may be null, so walking
         * data means checking both the outer list and each dianchi_list.
         */
        private List<PurchaseBatteryItemBean> dianchi_list;
        /**
         * user_yajingzl is text kept at group level, so each group carries its own value.
         */
        private String user_yajingzl;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }

        public List<PurchaseBatteryItemBean> getDianchi_list() {
            return dianchi_list;
        }

        public void setDianchi_list(List<PurchaseBatteryItemBean> dianchi_list) {
            this.dianchi_list = dianchi_list;
        }

        public String getUser_yajingzl() {
            return user_yajingzl;
        }

        public void setUser_yajingzl(String user_yajingzl) {
            this.user_yajingzl = user_yajingzl;
        }
    }
}
