/*
 * Wraps a code, a message and a data part that pairs a list of MapTopBean entries with a list of
 * MarketBean entries plus two strings; callers reach both lists through getData, which is null
 * until set.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

public class MapMarkeListBean {

    private String code;
    private String msg;
    private MapMarkeListBeanX data;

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

    public MapMarkeListBeanX getData() {
        return data;
    }

    public void setData(MapMarkeListBeanX data) {
        this.data = data;
    }

    public class MapMarkeListBeanX {
        /**
         * is_tanceng is text, so a flag check must compare strings with equals.
         */
        private String is_tanceng;
        private String tanceng_adlist;
        /**
         * Both list getters return the stored reference, not a copy, so changes made through the
         * returned list show up in this bean; a list that was never set reads as null rather than
         * empty.
         */
        private List<MapTopBean> cate_list;
        private List<MarketBean> dianpu_list;

        public String getIs_tanceng() {
            return is_tanceng;
        }

        public void setIs_tanceng(String is_tanceng) {
            this.is_tanceng = is_tanceng;
        }

        public List<MapTopBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<MapTopBean> cate_list) {
            this.cate_list = cate_list;
        }

        public List<MarketBean> getDianpu_list() {
            return dianpu_list;
        }

        public void setDianpu_list(List<MarketBean> dianpu_list) {
            this.dianpu_list = dianpu_list;
        }

        public String getTanceng_adlist() {
            return tanceng_adlist;
        }

        public void setTanceng_adlist(String tanceng_adlist) {
            this.tanceng_adlist = tanceng_adlist;
        }
    }
}
