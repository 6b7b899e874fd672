/*
 * Models the filter data for order statistics: code and msg report the outcome, and data holds a
 * category list and a month list used as filter choices.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 订单 统计 筛选数据
 */
public class SureDetailBean {

    /**
     * code : 1
     * data : {"cate_list":[{"cid":"3","cl_name":"全部"},{"cid":"0","cl_name":"12V"},{"cid":"1","cl_name":"24V"},{"cid":"2","cl_name":"36V"}],"yue_list":[{"yue_time":"2022-10"},{"yue_time":"2022-09"},{"yue_time":"2022-08"}]}
     * msg : 请求成功
     */

    private String code;
    private SureDetailBeanX data;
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

    public SureDetailBeanX getData() {
        return data;
    }

    public void setData(SureDetailBeanX data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so direct construction needs a SureDetailBean instance.
     */
    public class SureDetailBeanX {
        /**
         * In the sample, the "全部" entry has cid "3" while cids 0, 1 and 2 name voltages, so cid 0
         * is not the catch-all choice.
         */
        private List<MapTopBean> cate_list;
        /**
         * The sample months are year-month text ("2022-10") listed newest first.
         */
        private List<MonthBean> yue_list;

        public List<MapTopBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<MapTopBean> cate_list) {
            this.cate_list = cate_list;
        }

        public List<MonthBean> getYue_list() {
            return yue_list;
        }

        public void setYue_list(List<MonthBean> yue_list) {
            this.yue_list = yue_list;
        }

    }
}
