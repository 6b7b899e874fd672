/*
 * Holds one text value that Gson can fill from either a value key or a yue_time key.
 */
package com.galtavia.kuailv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Info: 月份 (yue_list)
 */
public class MonthBean {

    /**
     * Either JSON key fills this same field on reading; on writing Gson uses the key value.
     */
    @SerializedName(value = "value", alternate = {"yue_time"})
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
