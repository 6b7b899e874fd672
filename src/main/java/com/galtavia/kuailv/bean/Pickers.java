/*
 * Pairs a display string, showConetnt, with an id string, showId.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 选择器条目 (显示内容 + id)
 */
public class Pickers {

    private String showConetnt;
    private String showId;

    /**
     * The only constructor takes both values, so there is no no-argument way to build one; either
     * argument may be null, and the setters can change both later.
     */
    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public void setShowConetnt(String showConetnt) {
        this.showConetnt = showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }
}
