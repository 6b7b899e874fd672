/*
 * Carries the order counts and the order list for the user's orders screen. The counts are
 * strings, so parse them before any arithmetic; nothing here recomputes them from order_list.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

public class MyOrderListBeanX {
    /**
     * all_num : 5
     * end_num : 3
     * order_list : []
     * use_num : 2
     */

    private String all_num; //全部订单数量
    /**
     * In the sample, use_num 2 plus end_num 3 gives all_num 5, but no code here keeps that sum
     * true.
     */
    private String use_num;//使用中订单数量
    private String end_num;//已结束订单数量
    private List<MyOrderBean> order_list;


    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getUse_num() {
        return use_num;
    }

    public void setUse_num(String use_num) {
        this.use_num = use_num;
    }

    public String getEnd_num() {
        return end_num;
    }

    public void setEnd_num(String end_num) {
        this.end_num = end_num;
    }

    public List<MyOrderBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<MyOrderBean> order_list) {
        this.order_list = order_list;
    }
}
