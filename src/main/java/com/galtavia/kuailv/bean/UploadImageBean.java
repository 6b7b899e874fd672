/*
 * Wraps code, msg and a nested ImageBean with two image strings, baocun_img and zhanshi_img.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 上传图片
 */
public class UploadImageBean {

    private String code;
    private String msg;
    private ImageBean data;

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

    public ImageBean getData() {
        return data;
    }

    public void setData(ImageBean data) {
        this.data = data;
    }

    public static class ImageBean {

        /**
         * The two strings are independent; setting one never changes the other, so a caller that
         * needs both must read each and handle either being null.
         */
        private String baocun_img;
        private String zhanshi_img;

        public String getBaocun_img() {
            return baocun_img;
        }

        public void setBaocun_img(String baocun_img) {
            this.baocun_img = baocun_img;
        }

        public String getZhanshi_img() {
            return zhanshi_img;
        }

        public void setZhanshi_img(String zhanshi_img) {
            this.zhanshi_img = zhanshi_img;
        }
    }
}
