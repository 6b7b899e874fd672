/*
 * Pairs a title string with an int image value.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 商家首页菜单
 */
public class HomeListBean {

    private String title;
    /**
     * image is a primitive int, so it reads 0 until set rather than null.
     */
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
