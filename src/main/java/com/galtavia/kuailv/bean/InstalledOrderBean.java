/*
 * Wraps a code, a message and one nested InstalledBean holding thirteen strings. Data enters only
 * through setters and leaves through getters; the nested object is reachable only via getData and
 * is null until set. None of the methods validates or converts anything.
 */
package com.galtavia.kuailv.bean;

public class InstalledOrderBean {

    private String code;
    private String msg;
    /**
     * data stays null until setData runs, so chains like getData().getOrder_id() throw
     * NullPointerException when it was never set.
     */
    private InstalledBean data;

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

    public InstalledBean getData() {
        return data;
    }

    public void setData(InstalledBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every InstalledBean holds an implicit reference to its
     * InstalledOrderBean and needs one to be constructed, for example outer.new InstalledBean().
     */
    public class InstalledBean {

        /**
         * order_id, order_sn and order_code are three independent strings; none is derived from
         * another, and setting one leaves the rest unchanged.
         */
        private String order_id;
        private String order_sn;
        private String order_name;
        private String order_code;
        private String dianchi_xinghao;
        private String dianchi_yue;
        /**
         * youhui_id with youhui_name and dikou_id with dikou_name come in id-and-name pairs that
         * are set separately, so updating an id without its name leaves the pair out of step.
         */
        private String youhui_id;
        private String youhui_name;
        private String dikou_id;
        private String dikou_name;
        /**
         * if_oldnew and ts_oldnew are free text with no allowed set of values enforced here; any
         * check on them happens in callers.
         */
        private String if_oldnew;
        private String ts_oldnew;
        private String yajing_price;

        public String getDikou_id() {
            return dikou_id;
        }

        public void setDikou_id(String dikou_id) {
            this.dikou_id = dikou_id;
        }

        public String getDikou_name() {
            return dikou_name;
        }

        public void setDikou_name(String dikou_name) {
            this.dikou_name = dikou_name;
        }

        public String getIf_oldnew() {
            return if_oldnew;
        }

        public void setIf_oldnew(String if_oldnew) {
            this.if_oldnew = if_oldnew;
        }

        public String getTs_oldnew() {
            return ts_oldnew;
        }

        public void setTs_oldnew(String ts_oldnew) {
            this.ts_oldnew = ts_oldnew;
        }

        public String getYajing_price() {
            return yajing_price;
        }

        public void setYajing_price(String yajing_price) {
            this.yajing_price = yajing_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getDianchi_xinghao() {
            return dianchi_xinghao;
        }

        public void setDianchi_xinghao(String dianchi_xinghao) {
            this.dianchi_xinghao = dianchi_xinghao;
        }

        public String getDianchi_yue() {
            return dianchi_yue;
        }

        public void setDianchi_yue(String dianchi_yue) {
            this.dianchi_yue = dianchi_yue;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getYouhui_id() {
            return youhui_id;
        }

        public void setYouhui_id(String youhui_id) {
            this.youhui_id = youhui_id;
        }

        public String getYouhui_name() {
            return youhui_name;
        }

        public void setYouhui_name(String youhui_name) {
            this.youhui_name = youhui_name;
        }
    }
}
