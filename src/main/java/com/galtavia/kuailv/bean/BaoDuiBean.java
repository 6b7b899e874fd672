/*
 * Holds a code string, a message string and one nested BaoDuiBeanX carrying four more strings;
 * every field starts null and changes only through its setter, which stores the value with no
 * checks.
 */
package com.galtavia.kuailv.bean;

public class BaoDuiBean {

    /**
     * The code is a String, not a number, so callers must compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    private BaoDuiBeanX data;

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

    public BaoDuiBeanX getData() {
        return data;
    }

    public void setData(BaoDuiBeanX data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing BaoDuiBean, so code
     * outside needs outer.new BaoDuiBeanX() to build one.
     */
    public class BaoDuiBeanX {

        private String lx_name;
        private String lx_qq;
        private String lx_weixin;
        private String lx_shouji;

        public String getLx_name() {
            return lx_name;
        }

        public void setLx_name(String lx_name) {
            this.lx_name = lx_name;
        }

        public String getLx_qq() {
            return lx_qq;
        }

        public void setLx_qq(String lx_qq) {
            this.lx_qq = lx_qq;
        }

        public String getLx_weixin() {
            return lx_weixin;
        }

        public void setLx_weixin(String lx_weixin) {
            this.lx_weixin = lx_weixin;
        }

        public String getLx_shouji() {
            return lx_shouji;
        }

        public void setLx_shouji(String lx_shouji) {
            this.lx_shouji = lx_shouji;
        }
    }
}
