/*
 * Holds one wallet history entry: the amount changed, the resulting balance, a description and a
 * time, all as text exactly as received.
 */
package com.galtavia.kuailv.bean;

public class WalletListDataBean {

    /**
     * add_money : 0.05
     * createtime : 2022-05-13 17:09
     * miaoshu : 押金退还成功
     * old_money : 0.00
     */

    private String add_money; //变动金额
    private String old_money; //变动后金额
    private String miaoshu; //描述
    /**
     * The sample format is a date plus hour and minute, 2022-05-13 17:09.
     */
    private String createtime; //变动时间

    /**
     * Amount text such as "0.05" in the sample, so parse it as a decimal before summing entries.
     */
    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getOld_money() {
        return old_money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
