/*
 * Groups refundable batteries under one category: its cid and title, a list of
 * RefundBatteryItemBean entries, and the user's total deposit. All are kept exactly as received.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * @Info: 差退电池
 */
public class RefundBatteryBean {

    /**
     * cid : 6
     * class_title : 12V叉车
     * dianchi_list : [{"buy_num":0,"dianchi_id":"76","dianchi_xinghao":"斯乐加工电池","dianchi_price":"2623.00"}]
     */

    private String cid;
    private String class_title;
    /**
     * The sample entries carry buy_num, dianchi_id, dianchi_xinghao and dianchi_price, the same
     * keys as RefundBatteryItemBean's fields; the list is null until set.
     */
    private List<RefundBatteryItemBean> dianchi_list;

    /**
     * Absent from the sample, so it stays null unless the response sends it.
     */
    private String user_yajingzl;//-用户总押金 0

    public String getUser_yajingzl() {
        return user_yajingzl;
    }

    public void setUser_yajingzl(String user_yajingzl) {
        this.user_yajingzl = user_yajingzl;
    }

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

    public List<RefundBatteryItemBean> getDianchi_list() {
        return dianchi_list;
    }

    public void setDianchi_list(List<RefundBatteryItemBean> dianchi_list) {
        this.dianchi_list = dianchi_list;
    }
}
