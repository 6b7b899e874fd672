/*
 * Holds the red-dot flag and popup texts for a non-member user's system message. Each value passes
 * through a plain getter and setter pair with no checks.
 */
package com.galtavia.kuailv.bean;

/**
 * Info: 非会员系统消息
 */
public class MessageDataBeanX {
    /**
     * if_read : 0
     * if_tishi : 1
     * tishi_maxinfo : 完善资料可享加快审批、极速租赁、提高经验值
     * tishi_mininfo : 您的押金额度已审批通过，请5日内完成支付(5/18)
     */

    private String if_read; //0  1是否显示消息红点
    /**
     * Sent as the text "0" or "1", like if_read in the sample, so callers compare strings rather
     * than numbers; it stays null until set.
     */
    private String if_tishi;//是否显示弹框弹框
    private String tishi_mininfo; //弹框副标题
    private String tishi_maxinfo;  //弹框大标题

    public String getIf_read() {
        return if_read;
    }

    public void setIf_read(String if_read) {
        this.if_read = if_read;
    }

    public String getIf_tishi() {
        return if_tishi;
    }

    public void setIf_tishi(String if_tishi) {
        this.if_tishi = if_tishi;
    }

    public String getTishi_mininfo() {
        return tishi_mininfo;
    }

    public void setTishi_mininfo(String tishi_mininfo) {
        this.tishi_mininfo = tishi_mininfo;
    }

    public String getTishi_maxinfo() {
        return tishi_maxinfo;
    }

    public void setTishi_maxinfo(String tishi_maxinfo) {
        this.tishi_maxinfo = tishi_maxinfo;
    }
}
