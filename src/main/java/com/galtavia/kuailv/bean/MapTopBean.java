/*
 * Pairs a cid string with a class_title string, each read and written through a plain getter and
 * setter; both start null.
 */
package com.galtavia.kuailv.bean;

public class MapTopBean {
    private String cid;
    private String class_title;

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

}
