/*
 * Wraps code, msg and a list of SetUpBeanX entries, each pairing an a_title string with a weburl
 * string.
 */
package com.galtavia.kuailv.bean;

import java.util.List;

/**
 * Info: 常见问题
 */
public class SetUpBean {

    private String code;
    private String msg;
    private List<SetUpBeanX> data;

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

    public List<SetUpBeanX> getData() {
        return data;
    }

    public void setData(List<SetUpBeanX> data) {
        this.data = data;
    }

    public static class SetUpBeanX {

        private String a_title;
        /**
         * weburl is kept as raw text; the bean does not check that it forms a valid URL before a
         * caller uses it.
         */
        private String weburl;

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }
}
