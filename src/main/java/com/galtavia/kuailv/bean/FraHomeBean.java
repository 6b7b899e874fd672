/*
 * Holds a single title string, null until set, as a one-field entry object.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 首页菜单
 */
public class FraHomeBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
